/*
 * Combines Closeable, a lifecycle observer and ClientApi so that close runs when the observed
 * lifecycle reaches ON_DESTROY.
 */
package app.text;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import api.ClientApi;

import java.io.Closeable;

public interface ClosableOwner extends Closeable, LifecycleObserver, ClientApi {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
