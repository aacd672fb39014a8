// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package com.itextpdf.text;

public final class BaseColor {
    /**
     * Null here; iText defines it as black.
     */
    public static BaseColor BLACK;
}
