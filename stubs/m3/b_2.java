// Stand-in for Play Billing's internal empty immutable list (obfuscated m3.b_2).
package m3;

import java.util.Collections;

public final class b_2 {
    public static final q_2 i = q_2.k(Collections.emptyList());

    private b_2() {
    }
}
