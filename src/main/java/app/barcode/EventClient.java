package app.barcode;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class EventClient {

    public final com.google.android.gms.common.internal.b_2 client;

    public final AtomicLong lastEventTime;

    public EventClient(Context context, String tag) {
        u2.ServiceName defaultServiceName = u2.ServiceName.DEFAULT;
        // Starts at -1 so that no event has yet been recorded.
        this.lastEventTime = new AtomicLong(-1L);
        // The client is always bound to the "mlkit:vision" service; the tag argument is not used.
        this.client = new w2.ClientFactory(context, new u2.ServiceName("mlkit:vision"));
    }
}
