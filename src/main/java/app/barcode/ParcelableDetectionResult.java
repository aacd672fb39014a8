/*
 * Parcelable detection result with seven final fields: faces, two boxes, a label, a confidence, a
 * tag and a visibility flag. CREATOR gives the reading side through
 * ParcelableDetectionResultCreator. writeToParcel writes every field in a fixed order between a
 * begin-header and a finish-header call.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDetectionResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableDetectionResult> CREATOR = new ParcelableDetectionResultCreator();

    public final HeaderParcelable[] faces;
    public final BoxParcelable boundingBox;
    public final BoxParcelable contourBox;
    public final String label;
    public final float confidence;
    public final String tag;
    public final boolean visible;

    public ParcelableDetectionResult(
            HeaderParcelable[] faces,
            BoxParcelable boundingBox,
            BoxParcelable contourBox,
            String label,
            float confidence,
            String tag,
            boolean visible) {
        this.faces = faces;
        this.boundingBox = boundingBox;
        this.contourBox = contourBox;
        this.label = label;
        this.confidence = confidence;
        this.tag = tag;
        this.visible = visible;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishObjectHeader at the end, so every field
        // write has to stay between the two calls.
        int header = ParcelHelper.beginObjectHeader(parcel, 20293);
        ParcelHelper.writeTypedArray(parcel, 2, this.faces, flags, false);
        ParcelHelper.writeParcelable(parcel, 3, this.boundingBox, flags, false);

        ParcelHelper.writeParcelable(parcel, 4, this.contourBox, flags, false);
        ParcelHelper.writeString(parcel, 5, this.label, false);

        float confidence = this.confidence;
        // Confidence is written directly rather than through ParcelHelper: a fixed header int,
        // then the raw float.
        parcel.writeInt(262150);
        parcel.writeFloat(confidence);

        ParcelHelper.writeString(parcel, 7, this.tag, false);

        // The boolean is stored as an int, 1 for true and 0 for false, after its own fixed header
        // int.
        int visibleFlag = this.visible ? 1 : 0;
        parcel.writeInt(262152);
        parcel.writeInt(visibleFlag);

        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
