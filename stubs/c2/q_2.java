// Stand-in for Play Billing's PurchasesUpdatedListener.
package c2;

import java.util.List;

public interface q_2 {
    void onPurchasesUpdated(f_2 billingResult, List purchases);
}
