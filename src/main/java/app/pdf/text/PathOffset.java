/*
 * Locates an offset within a dash array. The constructor subtracts the array's lengths cyclically
 * from the offset until it is used up, recording the index of the segment it lands in and how many
 * segments were counted.
 */
package app.pdf.text;

import com.itextpdf.text.pdf.PdfArray;

public class PathOffset {
    public PdfArray path;
    public float offset;
    public int segmentIndex;
    public int segmentCount = 1;

    public PathOffset(PdfArray path, float offset) {
        this.path = new PdfArray(path);
        this.offset = offset;
        // An empty array skips the walk, leaving segmentIndex at 0 and segmentCount at 1.
        if (this.path.size() > 0) {
            float remainingOffset = offset;
            // Example: path [3, 2] with offset 4. Subtracting 3 gives index 1, count 2;
            // subtracting 2 gives index 0, count 3, remainder -1. The negative remainder then
            // steps back to index 1, count 2.
            while (remainingOffset > 0.0f) {
                remainingOffset -= (float) this.path.getAsNumber(this.segmentIndex).value;
                this.segmentIndex = (this.segmentIndex + 1) % this.path.size();
                this.segmentCount++;
            }
            if (remainingOffset < 0.0f) {
                this.segmentCount--;
                this.segmentIndex = (this.segmentIndex + this.path.size() - 1) % this.path.size();
            } else {
                // the current segment's length is read but not used
                double segmentLength = this.path.getAsNumber(this.segmentIndex).value;
            }
        }
    }
}
