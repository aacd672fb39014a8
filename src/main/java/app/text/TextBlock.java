/*
 * Holds recognised text as a block of text plus a list of lines, with nested element types built
 * from barcode-module results. Every element copies its bounding box and corner points and, when a
 * matrix is given, maps them through it, truncating the float results back to ints. The Legacy and
 * DetectedRegion constructors also pass their landmark lists to TimerSeekBarListener.map with a
 * MatrixMapper that carries the matrix and a number. The lines of a block are filled the same way
 * from the legacy text's lines.
 */
package app.text;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.barcode.DetectedRegion;
import app.barcode.LegacyLandmark;
import app.barcode.LegacyLine;
import app.barcode.LegacyRegion;
import app.barcode.LegacyText;

import transform.MatrixMapper;

import util.TimerSeekBarListener;

public class TextBlock {
    public final String text;
    /**
     * The first constructor fills this with whatever TimerSeekBarListener.map returns for the
     * legacy lines; the second fills it with a copy of the given list.
     */
    public final List lines;

    public TextBlock(LegacyText internal, Matrix matrix) {
        lines = new ArrayList<>();

        text = internal.text;
        // The mapper carries the matrix and the number 2; the Word, Symbol and BarcodeInfo
        // constructors pass 3, 4 and 5.
        lines.addAll(TimerSeekBarListener.map(internal.lines, new MatrixMapper(matrix, 2)));
    }

    public TextBlock(String text , List lines) {
        // Copying means later changes to the caller's list do not show up in this block.
        this.lines = new ArrayList<>(lines);
        this.text = text;
    }

    public static class Element {
        public final String language;
        public final String text;


        public Element(String text, Rect bounds, List<Point> cornerPoints, String language, Matrix matrix) {
            this.text = text;
            // Works on a copy so that mapping never changes the caller's Rect.
            Rect rect = new Rect(bounds);
            if (matrix != null) {
                RectF recF = new RectF(rect);
                matrix.mapRect(recF);
                // Casting truncates toward zero: a mapped left of 10.7 becomes 10 and -0.4 becomes
                // 0.
                rect.set((int) recF.left, (int) recF.top, (int) recF.right, (int) recF.bottom);
            }

            // Each point is copied so the caller's Points stay untouched when they are set below.
            Point[] points = new Point[cornerPoints.size()];
            for (int i = 0; i < cornerPoints.size(); i++) {
                points[i] = new Point(cornerPoints.get(i));
            }

            if (matrix != null) {
                // Matrix.mapPoints works on a flat x,y float array, so three corner points become
                // six floats and are read back in pairs.
                float[] floatPoints = new float[2 * points.length];
                for (int i = 0; i < points.length; i++) {
                    floatPoints[2 * i] = (float) points[i].x;
                    floatPoints[2 * i + 1] = (float) points[i].y;
                }

                matrix.mapPoints(floatPoints);

                for (int i = 0; i < points.length; i++) {
                    // Same truncation as the rect: a mapped 4.9 becomes 4.
                    points[i].set((int) floatPoints[2 * i], (int) floatPoints[2 * i + 1]);
                }
            }

            this.language = language;
        }
    }

    public static class Line extends Element {

        public Line(LegacyLine internal, Matrix matrix) {
            // Legacy lines carry no language field, so an empty string is passed.
            super(internal.label, internal.boundingBox, internal.cornerPoints, "", matrix);
        }
    }

    public static class Word extends Element {



        public Word(DetectedRegion internal, Matrix matrix) {
            super(internal.label, internal.boundingBox, internal.cornerPoints, internal.language, matrix);
            // A null landmark list becomes an empty one before mapping; Symbol and BarcodeInfo
            // pass their lists on unchecked.
            List landmarks = internal.landmarks == null ? new ArrayList() : internal.landmarks;
            TimerSeekBarListener.map(landmarks, new MatrixMapper(matrix, 3));

        }

        public Word(String text, Rect bounds, List cornerPoints, String language, Matrix matrix, float width, float height, List children) {
            super(text, bounds, cornerPoints, language, matrix);
        }
    }

    public static class Symbol extends Element {

        public Symbol(LegacyLandmark internal, Matrix matrix, float width, float height) {
            super(internal.label, internal.boundingBox, internal.cornerPoints, internal.language, matrix);
            List landmarks = internal.landmarks;
            MatrixMapper mapper = new MatrixMapper(matrix, 4);

            TimerSeekBarListener.map(landmarks, mapper);
        }

        public Symbol(String text, Rect bounds, List cornerPoints, String language, Matrix matrix, List children, float width, float height) {
            super(text, bounds, cornerPoints, language, matrix);
        }

        }

    public static class BarcodeInfo extends Element {

        public BarcodeInfo(LegacyRegion internal, Matrix matrix) {
            super(internal.label, internal.boundingBox, internal.cornerPoints, internal.language,  matrix);
            List landmarks = internal.landmarks;
            MatrixMapper mapper = new MatrixMapper(matrix, 5);
            TimerSeekBarListener.map(landmarks, mapper);
        }

        public BarcodeInfo(String text, Rect bounds, List cornerPoints, String language, Matrix matrix, List children) {
            super(text, bounds, cornerPoints, language, matrix);
        }

    }
}
