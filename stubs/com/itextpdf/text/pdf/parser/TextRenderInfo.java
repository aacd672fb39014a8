// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package com.itextpdf.text.pdf.parser;

import app.pdf.text.GraphicsState;
import app.pdf.text.Matrix3;
import app.pdf.text.Vector3;

import com.itextpdf.text.pdf.PdfString;

public final class TextRenderInfo {
    public PdfString string;
    public String text;
    public Matrix3 textToUserSpaceTransformMatrix;
    public GraphicsState gs;

    /** Unscaled baseline, from x 0 to 1, at the given vertical offset. */
    public LineSegment getUnscaledBaselineWithOffset(float offset) {
        return new LineSegment(new Vector3(0, offset, 1), new Vector3(1, offset, 1));
    }

    /**
     * Always 0; iText converts the state's rise.
     */
    public float getRise() {
        return 0;
    }

    public String decode(PdfString string) {
        return null;
    }

    public float getUnscaledFontSpaceWidth() {
        return 0;
    }

    public float convertWidthFromTextSpaceToUserSpace(float width) {
        return 0;
    }
}
