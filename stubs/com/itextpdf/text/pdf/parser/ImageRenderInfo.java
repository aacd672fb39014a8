// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package com.itextpdf.text.pdf.parser;

public final class ImageRenderInfo {
}
