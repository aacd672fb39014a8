// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package app.pdf.text;

public final class ClipPathInfo {
}
