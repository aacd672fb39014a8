// Stand-in for Play Billing's BillingResult (obfuscated c2.f_2): a response code and a debug message.
package c2;

public final class f_2 {
    public int a;
    public String b;
}
