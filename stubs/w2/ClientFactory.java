// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package w2;

import android.content.Context;

import com.google.android.gms.common.internal.b_2;

import u2.ServiceName;

public final class ClientFactory extends b_2 {
    public ClientFactory(Context context, ServiceName serviceName) {
    }
}
