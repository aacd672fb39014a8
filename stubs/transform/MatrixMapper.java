// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package transform;

import android.graphics.Matrix;

public final class MatrixMapper {
    public MatrixMapper(Matrix matrix, int kind) {
    }
}
