// Stand-in for Play Billing's billing service connection (obfuscated c2.o_2). The stand-in speaks no
// billing protocol, so a service that binds is reported unavailable.
package c2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class o_2 implements ServiceConnection {
    private final c_2 client;
    private final d_2 listener;

    public o_2(c_2 client, d_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        m3.i_2.f("BillingClient", "Billing service connected, but no billing protocol is available.");
        client.e.unbindService(this);
        client.a = 0;
        listener.a(p_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        m3.i_2.f("BillingClient", "Billing service disconnected.");
        client.a = 0;
        listener.b();
    }
}
