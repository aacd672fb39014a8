/*
 * A three-component float vector supporting transform by a Matrix3, dot product, length and
 * subtraction. Each operation returns a new Vector3 or a scalar and leaves its operands unchanged,
 * but components is a public array that callers can write to.
 */
package app.pdf.text;

import java.util.Arrays;

public class Vector3 {
    public final float[] components = new float[]{0.0f, 0.0f, 0.0f};

    public Vector3(float data0, float data1, float data2) {
        this.components[0] = data0;
        this.components[1] = data1;
        this.components[2] = data2;
    }

    /**
     * Multiplies the vector, as a row, by the matrix. Example: (x, y, 1) times Matrix3(0, -2)
     * gives (x, y - 2, 1). With z set to 0 the translation row contributes nothing.
     */
    public Vector3 transform(Matrix3 by) {
        float[] vec = this.components;
        float[] mat = by.values;
        return new Vector3((vec[0] * mat[0]) + (vec[1] * mat[3]) + (vec[2] * mat[6]), (vec[0] * mat[1]) + (vec[1] * mat[4]) + (vec[2] * mat[7]), (vec[0] * mat[2]) + (vec[1] * mat[5]) + (vec[2] * mat[8]));
    }

    public float dot(Vector3 vec) {
        float[] v1 = this.components;
        float[] v2 = vec.components;
        return (v1[0] * v2[0]) + (v1[1] * v2[1]) + (v1[2] * v2[2]);
    }

    public float length() {
        float[] vec = this.components;
        return (float) Math.sqrt((vec[0] * vec[0]) + (vec[1] * vec[1]) + (vec[2] * vec[2]));
    }

    public Vector3 subtract(Vector3 other) {
        float[] vec = this.components;
        float[] o = other.components;
        return new Vector3(vec[0] - o[0], vec[1] - o[1], vec[2] - o[2]);
    }

    /**
     * Requires the exact Vector3 class, unlike Matrix3's instanceof check, so a subclass instance
     * never equals a Vector3. Components are compared bitwise through Arrays.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Vector3.class != o.getClass()) {
            return false;
        }
        return Arrays.equals(this.components, ((Vector3) o).components);
    }

    /**
     * Equal vectors have equal arrays and so equal hashes, which keeps this consistent with
     * equals.
     */
    public int hashCode() {
        return Arrays.hashCode(this.components) + 31;
    }

    public String toString() {
        float[] f = this.components;
        return f[0] + "," + f[1] + "," + f[2];
    }
}
