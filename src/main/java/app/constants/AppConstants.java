/*
 * A static block reads a fixed set of PdfName constants into locals it never uses, so PdfName's
 * class initialization has already run by the time AppConstants is initialized. Each AppConstants
 * constructed also creates a y5.s_2 object and drops the reference at once.
 */
package app.constants;

import com.itextpdf.text.pdf.PdfName;
import y5.s_2;

/**
 * Reading the fields below forces PdfName to be initialized whenever AppConstants is loaded.
 */
public class AppConstants {

    // Reads the shared PdfName constants when this class is loaded.
    static {
        // The first of these reads already triggers PdfName's class initialization. The later ones
        // only fetch values that are then discarded.
        PdfName value_F0 = PdfName.F0;
        PdfName value_E0 = PdfName.E0;
        PdfName value_G0 = PdfName.G0;
        PdfName value_p0 = PdfName.p0;
        PdfName value_z = PdfName.z;
        PdfName value_a0 = PdfName.a0;
        PdfName value_a1 = PdfName.a1;
        PdfName value_Z = PdfName.Z;
        PdfName value_a2 = PdfName.a2;
        PdfName value_b2 = PdfName.b2;
        PdfName value_n1 = PdfName.n1;
        PdfName value_o1 = PdfName.o1;
        PdfName value_q1 = PdfName.q1;
        PdfName value_c0 = PdfName.c0;
        PdfName value_k1 = PdfName.k1;
        PdfName value_p1 = PdfName.p1;
        PdfName value_b1 = PdfName.b1;
        PdfName value_U1 = PdfName.U1;
        PdfName value_W1 = PdfName.W1;
        PdfName value_X1 = PdfName.X1;
        PdfName value_V1 = PdfName.V1;
        PdfName value_R0 = PdfName.R0;
        PdfName value_t1 = PdfName.t1;
        PdfName value_X0 = PdfName.X0;
        PdfName value_M = PdfName.M;
        PdfName value_v = PdfName.v;
        PdfName value_M1 = PdfName.M1;
        PdfName value_m = PdfName.m;
        PdfName value_l = PdfName.l;
        PdfName value_Z0 = PdfName.Z0;
        PdfName value_A1 = PdfName.A1;
        PdfName value_d0 = PdfName.d0;
        PdfName value_e0 = PdfName.e0;
    }

    /**
     * No field of this object is set. The only effect is whatever the s_2 constructor does, since
     * the new instance is not kept.
     */
    public AppConstants() {
        new s_2();
    }
}
