/*
 * Declares a callback that receives a ContentProcessor, a PdfStream and a PdfIndirectReference.
 */
package app.pdf.text;

import com.itextpdf.text.pdf.PdfIndirectReference;
import com.itextpdf.text.pdf.PdfStream;

public interface ContentListener {
    void onContent(ContentProcessor processor, PdfStream image, PdfIndirectReference imageInfo);
}
