// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package com.itextpdf.text.pdf;

public final class PdfName {
    public static PdfName A1, E0, F0, G0, M, M1, R0, U1, V1, W1, X0, X1, Z, Z0, a0, a1, a2, b1, b2, c0, d0, e0, k1, l, m, n1, o1, p0, p1, q1, t1, v, z;
}
