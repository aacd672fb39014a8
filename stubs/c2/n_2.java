// Stand-in for Play Billing's PurchasesResponseListener, under the method name the app gives it.
package c2;

import java.util.List;

public interface n_2 {
    void handlePurchases(f_2 billingResult, List purchases);
}
