// Stand-in for Play Billing's ProductDetails (obfuscated c2.g_2). The stand-in store has no catalog,
// so none is ever made; the fields are the ones the app reads.
package c2;

import java.util.List;

public final class g_2 {
    /** Product id, product type, details token, serialized doc id. */
    public String c;
    public String d;
    public String f;
    public String g;
    /** Subscription offers. */
    public List h;
    private a_2 oneTimeOffer;
    private String packageName;

    public a_2 a() {
        return oneTimeOffer;
    }

    public String b() {
        return packageName;
    }

    /** One-time purchase offer. */
    public static final class a_2 {
        public String a;
    }

    /** Subscription offer: its token. */
    public static final class c_2 {
        public String a;
    }
}
