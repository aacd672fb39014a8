// Stand-in for a Firebase encoders internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.lang.annotation.Annotation;

public final class EventAnnotation implements Annotation {
    public final int tag;
    public final AnnotationDefault intEncoding;

    public EventAnnotation(int tag, AnnotationDefault intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return EventAnnotation.class;
    }
}
