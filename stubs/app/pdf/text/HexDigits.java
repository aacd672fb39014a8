// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package app.pdf.text;

public final class HexDigits {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
