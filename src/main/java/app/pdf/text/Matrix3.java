/*
 * A 3x3 float matrix stored row-major in a nine-element array, starting as the identity. The two
 * shorter constructors start from the identity and set only slots 0, 1, 3 and 4 (the linear part)
 * and slots 6 and 7 (the translation). Slots 2, 5 and 8 stay 0, 0 and 1. Vector3.transform
 * multiplies a row vector by this matrix, so row 3 acts as the translation.
 */
package app.pdf.text;

import java.util.Arrays;

public class Matrix3 {
    public final float[] values;

    public Matrix3() {
        this.values = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    public Matrix3(float data0, float data1, float data3, float data4, float data6, float data7) {
        this();
        this.values[0] = data0;
        this.values[1] = data1;
        this.values[3] = data3;
        this.values[4] = data4;
        this.values[6] = data6;
        this.values[7] = data7;
    }

    /**
     * Builds a pure translation. For example, Matrix3(3, 5) gives values {1,0,0, 0,1,0, 3,5,1}.
     */
    public Matrix3(float data3, float data4) {
        this();
        this.values[6] = data3;
        this.values[7] = data4;
    }

    /**
     * Returns this times right as a new matrix and leaves both operands unchanged. Each result
     * cell is a row of this dotted with a column of right, so the order of the operands matters.
     */
    public Matrix3 multiply(Matrix3 right) {
        float[] left = this.values;
        float[] r = right.values;
        Matrix3 resMat = new Matrix3();
        float[] res = resMat.values;
        res[0] = (left[0] * r[0]) + (left[1] * r[3]) + (left[2] * r[6]);
        res[1] = (left[0] * r[1]) + (left[1] * r[4]) + (left[2] * r[7]);
        res[2] = (left[0] * r[2]) + (left[1] * r[5]) + (left[2] * r[8]);
        res[3] = (left[3] * r[0]) + (left[4] * r[3]) + (left[5] * r[6]);
        res[4] = (left[3] * r[1]) + (left[4] * r[4]) + (left[5] * r[7]);
        res[5] = (left[3] * r[2]) + (left[4] * r[5]) + (left[5] * r[8]);
        res[6] = (left[6] * r[0]) + (left[7] * r[3]) + (left[8] * r[6]);
        res[7] = (left[6] * r[1]) + (left[7] * r[4]) + (left[8] * r[7]);
        res[8] = (left[6] * r[2]) + (left[7] * r[5]) + (left[8] * r[8]);
        return resMat;
    }

    /**
     * Compares element by element through Arrays.equals, so NaN equals NaN but 0.0 differs from
     * -0.0. hashCode agrees with this because it also uses floatToIntBits, and the instanceof
     * check lets subclasses compare equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Matrix3)) {
            return false;
        }
        return Arrays.equals(this.values, ((Matrix3) obj).values);
    }

    public int hashCode() {
        int result = 1;
        for (int i = 0; i < this.values.length; i++) {
            result = (result * 31) + Float.floatToIntBits(this.values[i]);
        }
        return result;
    }

    public String toString() {
        float[] f = this.values;
        return f[0] + "\t" + f[1] + "\t" + f[2] + "\n" + f[3] + "\t" + this.values[4] + "\t" + this.values[5] + "\n" + this.values[6] + "\t" + this.values[7] + "\t" + this.values[8];
    }
}
