package app.barcode;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detected region, parcelled as seven numbered fields. Their ids must match DetectedRegionCreator.
 */
public final class DetectedRegion extends v2.a_2 {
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
        // Reserves the object header. The matching close call patches in the total length.
        int beginHeader = b3.d_2.l(parcel, 20293);
        b3.d_2.h(parcel, 1, this.label, false);
        b3.d_2.g(parcel, 2, this.boundingBox, flags, false);
        b3.d_2.j(parcel, 3, this.cornerPoints, false);
        b3.d_2.h(parcel, 4, this.language, false);
        // Float fields carry an inline header: field id in the low 16 bits, length 4 in the high 16 bits.
        float f = this.confidence;
        // 262149 is 0x00040005: length 4, field id 5 (confidence).
        parcel.writeInt(262149);
        parcel.writeFloat(f);
        float f2 = this.minConfidence;
        // 262150 is 0x00040006: length 4, field id 6 (minConfidence).
        parcel.writeInt(262150);
        parcel.writeFloat(f2);
        b3.d_2.j(parcel, 7, this.landmarks, false);
        // Must run last, after every field is written.
        b3.d_2.o(parcel, beginHeader);
    }
}
