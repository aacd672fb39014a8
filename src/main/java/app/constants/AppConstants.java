package app.constants;

import y5.a0_2;
import y5.s_2;

/**
 * Reading the fields below forces a0_2 to be initialized whenever AppConstants is loaded.
 */
public class AppConstants {

    // Reads the shared a0_2 constants when this class is loaded.
    static {
        a0_2 value_F0 = a0_2.F0;
        a0_2 value_E0 = a0_2.E0;
        a0_2 value_G0 = a0_2.G0;
        a0_2 value_p0 = a0_2.p0;
        a0_2 value_z = a0_2.z;
        a0_2 value_a0 = a0_2.a0;
        a0_2 value_a1 = a0_2.a1;
        a0_2 value_Z = a0_2.Z;
        a0_2 value_a2 = a0_2.a2;
        a0_2 value_b2 = a0_2.b2;
        a0_2 value_n1 = a0_2.n1;
        a0_2 value_o1 = a0_2.o1;
        a0_2 value_q1 = a0_2.q1;
        a0_2 value_c0 = a0_2.c0;
        a0_2 value_k1 = a0_2.k1;
        a0_2 value_p1 = a0_2.p1;
        a0_2 value_b1 = a0_2.b1;
        a0_2 value_U1 = a0_2.U1;
        a0_2 value_W1 = a0_2.W1;
        a0_2 value_X1 = a0_2.X1;
        a0_2 value_V1 = a0_2.V1;
        a0_2 value_R0 = a0_2.R0;
        a0_2 value_t1 = a0_2.t1;
        a0_2 value_X0 = a0_2.X0;
        a0_2 value_M = a0_2.M;
        a0_2 value_v = a0_2.v;
        a0_2 value_M1 = a0_2.M1;
        a0_2 value_m = a0_2.m;
        a0_2 value_l = a0_2.l;
        a0_2 value_Z0 = a0_2.Z0;
        a0_2 value_A1 = a0_2.A1;
        a0_2 value_d0 = a0_2.d0;
        a0_2 value_e0 = a0_2.e0;
    }

    /**
     * Each instance constructs an s_2 and does not keep it.
     */
    public AppConstants() {
        new s_2();
    }
}
