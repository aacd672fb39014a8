// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package com.itextpdf.text.pdf;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PdfArray extends PdfObject {
    public double value;
    public final List<PdfArray> items = new ArrayList<>();

    public PdfArray(PdfArray source) {
        if (source != null) {
            this.value = source.value;
            this.items.addAll(source.items);
        }
    }

    public int size() {
        return items.size();
    }

    public PdfArray getAsNumber(int index) {
        return items.get(index);
    }

    /**
     * Iterates a copy; iText's iterator changes the array itself.
     */
    public ListIterator<PdfObject> listIterator() {
        return new ArrayList<PdfObject>(items).listIterator();
    }
}
