// Stand-in for Play Billing's ProductDetailsResponseListener, under the method name the app gives it.
package c2;

import java.util.List;

public interface m_2 {
    void launchBillingFlow(f_2 billingResult, List productDetailsList);
}
