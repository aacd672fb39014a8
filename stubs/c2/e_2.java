// Stand-in for Play Billing's BillingFlowParams (obfuscated c2.e_2) and its parts.
package c2;

import java.util.ArrayList;

public final class e_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public m3.q_2 e;
    public ArrayList f;
    public boolean g;

    /** One product to buy: its details and the chosen offer token. */
    public static final class a_2 {
        public final g_2 a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_3 {
            public g_2 a;
            public String b;
        }
    }

    /** Subscription update: old purchase token and replacement mode. */
    public static final class b_2 {
        public String a;
        public int b;
    }
}
