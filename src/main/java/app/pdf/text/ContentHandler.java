package app.pdf.text;

import java.util.ArrayList;

import y5.d0_2;
import y5.w_2;

public interface ContentHandler {
    /**
     * Receives the processor and the resources in effect, together with a list of objects.
     */
    void processContent(ContentProcessor contentProcessor, w_2 resources, ArrayList<d0_2> arrayList);
}
