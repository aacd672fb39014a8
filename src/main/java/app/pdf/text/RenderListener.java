package app.pdf.text;

import k2.g_2;
import y2.k_2;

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
    void renderText(g_2 renderInfo);

    /**
     * Called when the processor encounters an operation that will result in an image being rendered
     * @param image image event
     */
    void renderImage(k_2 image);
}
