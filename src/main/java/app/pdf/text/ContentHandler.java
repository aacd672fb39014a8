/*
 * Declares a callback that receives a ContentProcessor, a PdfLiteral and an ArrayList of PdfObject
 * values.
 */
package app.pdf.text;

import java.util.ArrayList;

import com.itextpdf.text.pdf.PdfLiteral;
import com.itextpdf.text.pdf.PdfObject;

public interface ContentHandler {
    void processContent(ContentProcessor contentProcessor, PdfLiteral resources, ArrayList<PdfObject> arrayList);
}
