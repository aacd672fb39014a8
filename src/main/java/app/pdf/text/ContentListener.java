package app.pdf.text;

import y5.e0_2;
import y5.v_2;

public interface ContentListener {
    /**
     * Receives the processor along with an image object and its accompanying info.
     */
    void onContent(ContentProcessor processor, e0_2 image, v_2 imageInfo);
}
