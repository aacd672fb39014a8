// Stand-in for Play Billing's service calls (obfuscated c2.i_2), run by c2.c_2.f off the main thread:
// acknowledge a purchase, query product details, query purchases, get a buy intent. The stand-in
// store has no catalog and sells nothing; it knows only the purchases announced to the client.
package c2;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class i_2 implements Callable<Object> {
    private final c_2 client;
    private final Object params;
    private final Object listener;

    /** Acknowledges the purchase with the params' token. */
    public i_2(c_2 client, a_2 params, Object listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    /** Queries the details of the params' products. */
    public i_2(c_2 client, h_2 params, Object listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    /** Queries the purchases of a product type. */
    public i_2(c_2 client, String productType, Object listener) {
        this.client = client;
        this.params = productType;
        this.listener = listener;
    }

    /** Asks for a buy intent for a product. */
    public i_2(c_2 client, String productId, String productType) {
        this.client = client;
        this.params = productId;
        this.listener = null;
    }

    @Override
    public Object call() throws Exception {
        if (params instanceof a_2) {
            f_2 result = p_2.result(8, "Item is not owned by the user.");
            synchronized (client.owned) {
                for (Purchase purchase : client.owned) {
                    if (((a_2) params).a.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                        // Acknowledged only in this client's memory; Play Billing records the
                        // acknowledgement with the store.
                        purchase.c.put("acknowledged", true);
                        result = p_2.i;
                    }
                }
            }
            final f_2 acknowledgeResult = result;
            client.c.post(() -> ((l_2) listener).b(acknowledgeResult));
        } else if (params instanceof h_2) {
            // Always OK with an empty list; Play Billing asks the store for the details.
            client.c.post(() -> ((m_2) listener).launchBillingFlow(p_2.i, new ArrayList()));
        } else if (listener instanceof n_2) {
            final List<Purchase> purchases;
            synchronized (client.owned) {
                purchases = new ArrayList<>(client.owned);
            }
            client.c.post(() -> ((n_2) listener).handlePurchases(p_2.i, purchases));
        } else {
            return k_2.unavailable();
        }
        return null;
    }
}
