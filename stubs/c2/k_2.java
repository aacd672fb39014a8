// Stand-in for Play Billing's buy-intent-with-extra-params call (obfuscated c2.k_2). The stand-in
// store sells nothing, so the answer is "billing unavailable".
package c2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class k_2 implements Callable<Bundle> {
    public k_2(c_2 client, int apiVersion, String productId, String productType, e_2 flowParams, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", p_2.c.a);
        bundle.putString("DEBUG_MESSAGE", p_2.c.b);
        return bundle;
    }
}
