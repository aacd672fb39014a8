// Stand-in for Play Billing's timeout callbacks (obfuscated c2.j_2): a call that took too long is
// reported to its listener as a service timeout.
package c2;

import java.util.ArrayList;

public final class j_2 implements Runnable {
    private final Object listener;
    private final boolean productDetails;

    /** Timeout of an acknowledge or purchases query. */
    public j_2(Object listener) {
        this.listener = listener;
        this.productDetails = false;
    }

    /** Timeout of a product details query. */
    public j_2(Object listener, Object unused) {
        this.listener = listener;
        this.productDetails = true;
    }

    @Override
    public void run() {
        if (productDetails) {
            ((m_2) listener).launchBillingFlow(p_2.k, new ArrayList());
        } else if (listener instanceof l_2) {
            ((l_2) listener).b(p_2.k);
        } else {
            ((n_2) listener).handlePurchases(p_2.k, m3.b_2.i);
        }
    }
}
