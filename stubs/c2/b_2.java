// Stand-in for Play Billing's BillingClient base class (obfuscated c2.b_2); Play Billing is not served
// by any registry here.
package c2;

public abstract class b_2 {
}
