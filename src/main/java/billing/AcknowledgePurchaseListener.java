package billing;

import com.android.billingclient.api.Purchase;
import com.melvoto.memo.common.PremiumType;
import com.melvoto.memo.common.SharedPreferencesHelper;

/**
 * Receives the result of acknowledging a purchase: once the store has accepted it, the pupil has
 * premium rights, of the plan the purchase's product id names.
 */
public final class AcknowledgePurchaseListener implements c2.l_2 {
    public final Purchase purchase;

    public AcknowledgePurchaseListener(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void b(c2.f_2 billingResult) {
        if (billingResult.a == 0) {
            String productId = purchase.c.optString("productId");
            // Premium is granted even when no PremiumType matches the product id; the type is then
            // left as it was.
            SharedPreferencesHelper.INSTANCE.setPremium(true);
            // Every value is checked with no break, so if two shared a value, the last one would
            // win.
            for (PremiumType premiumType : PremiumType.values()) {
                if (premiumType.getValue().equals(productId)) {
                    SharedPreferencesHelper.INSTANCE.setPremiumType(premiumType);
                }
            }
        }
    }
}
