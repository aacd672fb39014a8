// Stand-in for Play Billing's AcknowledgePurchaseResponseListener, under the method name the app calls.
package c2;

public interface l_2 {
    void b(f_2 billingResult);
}
