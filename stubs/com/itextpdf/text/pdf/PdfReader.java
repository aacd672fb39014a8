// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package com.itextpdf.text.pdf;

public final class PdfReader {
    public static PdfObject getPdfObjectRelease(PdfObject object) {
        return object;
    }

    public static byte[] getStreamBytes(PRStream stream) {
        // Always empty here; iText returns the decoded stream bytes.
        return new byte[0];
    }
}
