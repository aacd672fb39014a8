/*
 * Extends RenderListener with setters for render mode and clip path, and a factory that builds a
 * RenderDecorator from a RingBuffer.
 */
package app.pdf.text;

public interface ExtendedRenderListener extends RenderListener {
    void setRenderMode(int renderMode);

    void setClipPath(ClipPathInfo clipInfo);

    RenderDecorator createDecorator(RingBuffer ringBuffer);
}
