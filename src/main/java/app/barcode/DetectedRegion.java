/*
 * Parcelable record of one detected region: label, bounding box, corner points, language, two
 * confidence scores and a landmark list, all final and set only by the constructor. writeToParcel
 * writes them under field ids 1 to 7 between beginHeader and finishHeader, and
 * DetectedRegionCreator reads the same ids back, so an id changed on one side must change on the
 * other.
 */
package app.barcode;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class DetectedRegion extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<DetectedRegion> CREATOR = new DetectedRegionCreator();
    public final Rect boundingBox;
    public final float confidence;
    public final List cornerPoints;
    public final float minConfidence;
    public final String label;
    public final String language;
    public final List landmarks;

    public DetectedRegion(String label, Rect boundingBox, List cornerPoints, String language, float confidence, float minConfidence, List landmarks) {
        this.label = label;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.confidence = confidence;
        this.minConfidence = minConfidence;
        this.landmarks = landmarks;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset returned here is passed to finishHeader after the last field, so every field
        // write must sit between these two calls.
        int beginHeader = ParcelHelper.beginHeader(parcel, 20293);
        ParcelHelper.writeString(parcel, 1, this.label, false);
        ParcelHelper.writeParcelable(parcel, 2, this.boundingBox, flags, false);
        ParcelHelper.writeTypedList(parcel, 3, this.cornerPoints, false);
        ParcelHelper.writeString(parcel, 4, this.language, false);
        // Float fields carry an inline header: field id in the low 16 bits, length 4 in the high 16 bits.
        // 262149 is 0x00040005: length 4, field id 5 (confidence).
        parcel.writeInt(262149);
        parcel.writeFloat(this.confidence);
        // 262150 is 0x00040006: length 4, field id 6 (minConfidence), matching case 6 in the
        // creator.
        parcel.writeInt(262150);
        parcel.writeFloat(this.minConfidence);
        ParcelHelper.writeTypedList(parcel, 7, this.landmarks, false);
        ParcelHelper.finishHeader(parcel, beginHeader);
    }
}
