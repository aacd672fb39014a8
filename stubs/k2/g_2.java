// Stand-in for an iText PDF internal used only by dead decompiled code (no registry serves it).
package k2;

import androidx.appcompat.widget.m_2;
import app.pdf.text.Vector3;

import y5.f0_2;

public final class g_2 {
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    /** Unscaled baseline, from x 0 to 1, at the given vertical offset. */
    public m_2 h(float offset) {
        return new m_2(new Vector3(0, offset, 1), new Vector3(1, offset, 1));
    }

    public float f() {
        return 0;
    }

    public Object c(f0_2 string) {
        return null;
    }

    public Object i() {
        return null;
    }

    public float b(Object text) {
        return 0;
    }
}
