// Stand-in for an iText PDF internal (not an appcompat class) used only by dead decompiled code (no registry serves it).
package androidx.appcompat.widget;

import app.pdf.text.Matrix3;
import app.pdf.text.Vector3;

public final class m_2 {
    public Object f;
    public Object g;

    public m_2(Vector3 start, Vector3 end) {
        this.f = start;
        this.g = end;
    }

    public m_2 k(Matrix3 matrix) {
        return new m_2(((Vector3) f).transform(matrix), ((Vector3) g).transform(matrix));
    }
}
