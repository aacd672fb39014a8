package app.pdf.text;

import k2.e_2;
import t4.a_2;

/**
 * Render listener that also receives render mode and clip changes.
 */
public interface ExtendedRenderListener extends RenderListener {
    void setRenderMode(int renderMode);

    void setClipPath(e_2 clipInfo);

    a_2 createDecorator(RingBuffer ringBuffer);
}
