package app.pdf.text;

import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.LineSegment;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records one TextChunk per renderText call. Nothing is ordered until buildText sorts the list.
 */
public class TextExtractor implements RenderListener {
    public final ExtractionSink sink = new ExtractionSink() {
    };
    public final List<TextChunk> chunks = new ArrayList<>();

    /**
     * Called when the processor encounters a text-rendering operation
     */
    @Override
    public void renderText(TextRenderInfo ri) {
        LineSegment baseline = ri.getUnscaledBaselineWithOffset(ri.gs.rise + 0.0f).transformBy(ri.textToUserSpaceTransformMatrix);
        if (ri.getRise() != 0) {
            // A nonzero rise is applied as a translation of -rise on the second axis.
            baseline = baseline.transformBy(new Matrix3(0, -ri.getRise()));
        }

        // the decoded text is cached on the render info
        if (ri.text == null) {
            ri.text = ri.decode(ri.string);
        }
        final String text = ri.text;

        // start and end of the chunk's baseline on the page
        Vector3 startPoint = baseline.startPoint;
        final Vector3 endBaseline = baseline.endPoint;

        TextChunk chunk = new TextChunk(text, new ChunkLocation(startPoint, endBaseline, ri.convertWidthFromTextSpaceToUserSpace(ri.getUnscaledFontSpaceWidth())));
        chunks.add(chunk);
    }


    public void beginText() {
    }

    public void endText() {
    }

    @Override
    public void renderImage(ImageRenderInfo image) {
    }

    /**
     * A TextChunk represents a piece of text together with its orientation, baseline and position on the page.
     * This allows the text segments to be sorted into the order in which they would appear when displayed
     */
    public static class TextChunk implements Comparable<TextChunk> {
        /**
         * the text to return
         */
        public final String text;
        /**
         * location information
         */
        public final LocationInfo location;

        /**
         * base constructor
         */
        public TextChunk(String text, LocationInfo location) {
            this.text = text;
            this.location = location;
        }

        /**
         * Compares text according to orientation, baseLine and start position
         */
        @Override
        public int compareTo(TextChunk other) {
            return this.location.compareTo(other.location);
        }
    }

    /**
     * Represents location of a chunk of text.
     */
    public interface LocationInfo extends Comparable<LocationInfo> {
        /**
         * @return the baseline for the text (used in comparisons for text location)
         */
        float getBaseline();

        /**
         * @return the orientation angle of the text, in thousandths of a radian, truncated
         */
        int getAngle();

        /**
         * @param other location info to check
         * @return true if the two segments are on the same line and text flows in the same direction
         */
        boolean sameDirection(LocationInfo other);

        /**
         * @param other location info to check
         * @return true if there is a visible gap between two chunks
         */
        boolean hasGapTo(LocationInfo other);

        /**
         * @return offset of end of the line
         */
        float getEndOffset();

        /**
         * Orders by angle, then orientation, then baseline
         *
         * @param other other object to compare to
         */
        @Override
        int compareTo(LocationInfo other);

        /**
         * @return the signed perpendicular offset of the text's line from the origin, truncated
         */
        int getOrientation();
    }

    /**
     * Represents location of a chunk of text.
     */
    public static class ChunkLocation implements LocationInfo {
        /**
         * the orientation angle of the text
         */
        public final int angle;
        /**
         * the signed perpendicular offset of the text's line from the origin
         */
        public final int orientation;
        /**
         * the baseline for the text (used in comparisons for text location)
         */
        public final float baseline;
        /**
         * offset of end of the line
         */
        public final float endOffset;
        /**
         * starting location of the chunk
         */
        public final Vector3 start;
        /**
         * ending location of the chunk
         */
        public final Vector3 end;
        /**
         * width of a single space character in the segment
         */
        public final float spaceWidth;

        /**
         * Extracts an orientation angle from a line segment
         */
        public ChunkLocation(Vector3 start, Vector3 end, float spaceWidth) {
            this.start = start;
            this.end = end;
            this.spaceWidth = spaceWidth;
            Vector3 segment = end.subtract(start);
            if (segment.length() == 0) {
                // base case - occurs if multiple text-showing operations are invoked with no adjustments in between
                segment = new Vector3(1, 0, 0);
            }

            // segment is never zero-length here, so the divisions below cannot divide by zero.
            float segmentLength = segment.length();
            float[] s = segment.components;
            // Despite its name, rise is the unit direction of the text. For example, 45° text
            // gives atan2 ≈ 0.7854, which is stored as angle 785.
            Vector3 rise = new Vector3(s[0] / segmentLength, s[1] / segmentLength, s[2] / segmentLength);
            float[] u = rise.components;

            // truncate, to try to avoid rounding problems on identically rotated text
            this.angle = (int) (Math.atan2(u[1], u[0]) * 1000.0);

            // cross product of the shifted start point and the direction; its z part is the line's offset
            float[] x = this.start.subtract(new Vector3(0, 0, 1)).components;
            // Subtracting (0, 0, 1) changes only the z part of start, so the z of the cross
            // product is x0·u1 − x1·u0, the signed distance of the line from the origin. For
            // example, a horizontal line at y = 100 gives −100, and at y = 700 it gives −700,
            // which sorts first.
            Vector3 cp = new Vector3(x[1] * u[2] - x[2] * u[1], x[2] * u[0] - x[0] * u[2], x[0] * u[1] - x[1] * u[0]);
            this.orientation = (int) cp.components[2];

            // Positions along the text direction. For horizontal text, baseline is start x and
            // endOffset is end x.
            baseline = rise.dot(start);
            endOffset = rise.dot(end);
        }

        @Override
        public float getBaseline() {
            return baseline;
        }

        @Override
        public int getAngle() {
            return angle;
        }

        /**
         * Compares based on orientation, perpendicular distance, then parallel distance
         *
         * @see LocationInfo#compareTo(LocationInfo)
         */
        @Override
        public int compareTo(LocationInfo rhs) {
            // Chunks equal in angle, orientation and baseline compare as 0. Collections.sort is
            // stable, so such chunks keep the order they were rendered in.
            if (this == rhs) {
                return 0;
            }

            int result = Integer.compare(this.angle, rhs.getAngle());
            if (result != 0) {
                return result;
            }

            result = Integer.compare(this.orientation, rhs.getOrientation());
            if (result != 0) {
                return result;
            }

            result = Float.compare(this.baseline, rhs.getBaseline());
            if (result != 0) {
                return result;
            }

            return 0;
        }

        /**
         * Allows for varying letter sizes with a margin of a space width before and half a space width after
         * where the other chunk ends
         *
         * @see TextExtractor.LocationInfo#hasGapTo(TextExtractor.LocationInfo)
         */
        @Override
        public boolean hasGapTo(LocationInfo other) {

            // A space width under 0.1 never reports a gap.
            if (spaceWidth < .1f)
                return false;

            // Distance from the other chunk's end to this chunk's start along the line.
            float dist = baseline - other.getEndOffset();

            final float errorMargin = spaceWidth;

            // For example, with spaceWidth 4 and the other chunk ending at 100, a start at 103
            // gives dist 3 > 2, which is a gap. A start at 101 gives no gap. A start at 95 gives
            // dist −5 < −4, which is a gap.
            return dist < -errorMargin || dist > errorMargin / 2;
        }


        @Override
        public float getEndOffset() {
            return endOffset;
        }


        @Override
        public boolean sameDirection(LocationInfo other) {
            // Both values are truncated ints, so tiny float differences between chunks on one line
            // do not split it.
            return angle == other.getAngle() && orientation == other.getOrientation();
        }

        @Override
        public int getOrientation() {
            return orientation;
        }
    }

    public interface ExtractionSink {
    }

    /**
     * builds the complete text from the chunk list
     *
     * @return the extracted text from the page
     */
    public String buildText() {
        // Sorts the list in place. Calling buildText again re-sorts the same chunks and yields the
        // same text.
        Collections.sort(chunks);
        StringBuilder result = new StringBuilder();
        TextChunk lastChunk = null;

        for (TextChunk chunk : chunks) {
            if (lastChunk == null) {
                result.append(chunk.text);
            } else {
                if (chunk.location.sameDirection(lastChunk.location)) {
                    // A space is inserted only at a gap, and only when neither side already has a
                    // space at the join.
                    if (chunk.location.hasGapTo(lastChunk.location) && !(chunk.text.length() != 0 && chunk.text.charAt(0) == ' ')
                        && !(lastChunk.text.length() != 0 && lastChunk.text.charAt(lastChunk.text.length() - 1) == ' ')) {
                        result.append(' ');
                    }
                    result.append(chunk.text);
                } else {
                    // A change of direction or line starts a new line. An empty chunk list returns
                    // "".
                    result.append('\n');
                    result.append(chunk.text);
                }
            }
            lastChunk = chunk;
        }
        return result.toString();
    }
}
