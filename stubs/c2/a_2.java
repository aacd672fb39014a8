// Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated c2.a_2): the purchase token.
package c2;

public final class a_2 {
    public String a;
}
