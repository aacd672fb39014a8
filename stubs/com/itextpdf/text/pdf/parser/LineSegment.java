// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package com.itextpdf.text.pdf.parser;

import app.pdf.text.Matrix3;
import app.pdf.text.Vector3;

public final class LineSegment {
    public Vector3 startPoint;
    public Vector3 endPoint;

    public LineSegment(Vector3 start, Vector3 end) {
        this.startPoint = start;
        this.endPoint = end;
    }

    public LineSegment transformBy(Matrix3 matrix) {
        return new LineSegment(startPoint.transform(matrix), endPoint.transform(matrix));
    }
}
