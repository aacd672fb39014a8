// Stand-in for Play Billing's broadcast manager (obfuscated; the app reaches it as c2.c_2.d): the
// context and the receiver for the store's purchase broadcasts.
package c2;

import android.content.Context;

public final class r_2 {
    public final Context f;
    public final s_2 g;
    final c_2 client;

    r_2(Context context, c_2 client) {
        this.f = context;
        this.client = client;
        this.g = new s_2(this);
    }
}
