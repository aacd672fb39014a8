// Stand-in for Play Billing's BillingClientStateListener (obfuscated c2.d_2).
package c2;

public interface d_2 {
    /** Setup finished with the given result. */
    void a(f_2 billingResult);

    /** The billing service disconnected. */
    void b();
}
