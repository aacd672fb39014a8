// Stand-in for Play Billing's QueryProductDetailsParams (obfuscated c2.h_2) and its builders.
package c2;

public final class h_2 {
    public final m3.q_2 a;

    public h_2(a_2 builder) {
        this.a = builder.a;
    }

    /** Builder: the products to query. */
    public static final class a_2 {
        public m3.q_2 a;
    }

    /** One product: its id and its type. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Builder: product id and product type. */
        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
