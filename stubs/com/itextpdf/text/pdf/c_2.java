// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package com.itextpdf.text.pdf;

import y5.d0_2;
import y5.n_2;

public final class c_2 {
    public static d0_2 k(d0_2 object) {
        return object;
    }

    public static byte[] l(n_2 stream) {
        return new byte[0];
    }
}
