/*
 * Holds the mutable public values that make up one graphics state: the transform matrix, text
 * spacing, scale and rise, font, colors, miter limit and dash pattern. The copy constructor takes
 * a snapshot of another state. It assigns every field by reference except the dash pattern, which
 * it rebuilds. Because ctm is shared, writing into its values array through one copy also changes
 * the other copy.
 */
package app.pdf.text;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.pdf.CMapAwareDocumentFont;
import com.itextpdf.text.pdf.PdfName;

public class GraphicsState {
    public Matrix3 ctm = new Matrix3();
    public float charSpacing = 0.0f;
    public float wordSpacing = 0.0f;
    public float horizontalScale = 1.0f;
    public float rise = 0.0f;
    public CMapAwareDocumentFont font = null;
    public float leading = 0.0f;
    public int renderMode = 0;
    public float fontSize = 0.0f;
    public boolean enabled = true;
    public PdfName fillColorSpace = null;
    public PdfName strokeColorSpace = null;
    public BaseColor fillPaint;
    /**
     * The chained assignment sets both paints to BaseColor.BLACK at field initialization, but the
     * no-argument constructor then sets both back to null.
     */
    public BaseColor strokePaint = fillPaint = BaseColor.BLACK;
    public float scaleFactor = 1.0f;
    public int textRiseMode = 0;
    public int layer = 0;
    public float miterLimit = 10.0f;
    public PathOffset dashPattern;

    public GraphicsState() {
        this.fillPaint = null;
        this.strokePaint = null;
    }

    /**
     * A null source throws NullPointerException on the first field read.
     */
    public GraphicsState(GraphicsState source) {
        this.ctm = source.ctm;
        this.charSpacing = source.charSpacing;
        this.wordSpacing = source.wordSpacing;
        this.horizontalScale = source.horizontalScale;
        this.rise = source.rise;
        this.font = source.font;
        this.leading = source.leading;
        this.renderMode = source.renderMode;
        this.fontSize = source.fontSize;
        this.enabled = source.enabled;
        this.fillColorSpace = source.fillColorSpace;
        this.strokeColorSpace = source.strokeColorSpace;
        this.fillPaint = source.fillPaint;
        this.strokePaint = source.strokePaint;
        this.scaleFactor = source.scaleFactor;
        this.textRiseMode = source.textRiseMode;
        this.layer = source.layer;
        this.miterLimit = source.miterLimit;
        PathOffset pathOffset = source.dashPattern;
        // A null dash pattern stays null in the copy. Otherwise a new PathOffset is built from the
        // source's path and offset, so segmentIndex and segmentCount are recomputed rather than
        // copied.
        if (pathOffset != null) {
            this.dashPattern = new PathOffset(pathOffset.path, pathOffset.offset);
        }
    }
}
