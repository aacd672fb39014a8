package app.pdf.text;

import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

/**
 * Implementers of this interface will be notified of render events during PDF content processing.
 */
public interface RenderListener {

    /**
     * Called before text block
     */
    void beginText();

    /**
     * Called after text block
     */
    void endText();

    /**
     * Called when the processor encounters a text-rendering operation
     * @param renderInfo render info
     */
    void renderText(TextRenderInfo renderInfo);

    /**
     * Called when the processor encounters an operation that will result in an image being rendered
     * @param image image event
     */
    void renderImage(ImageRenderInfo image);
}
