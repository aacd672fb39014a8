/*
 * Rebuilds a DetectedRegion from a Parcel written by DetectedRegion.writeToParcel.
 * createFromParcel reads the object header to find the end offset, then reads tagged fields in a
 * loop, dispatching on the field id in each header. It then builds the region from whatever values
 * were collected.
 */
package app.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class DetectedRegionCreator implements Parcelable.Creator<DetectedRegion> {
    @Override // android.os.Parcelable.Creator
    public final DetectedRegion createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        Rect rect = null;
        ArrayList cornerPoints = null;
        String language = null;
        ArrayList landmarks = null;
        float confidence = 0.0f;
        float minConfidence = 0.0f;
        // Fields may arrive in any order. A field that is not present leaves its local at null or
        // 0.0f, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id; for example the header 262149
            // written for confidence masks to 5 and lands in case 5.
            switch (65535 & header) {
                case 1:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                    break;
                case 3:
                    cornerPoints = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR);
                    break;
                case 4:
                    language = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    confidence = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    minConfidence = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    landmarks = SafeParcelReader.createTypedList(parcel, header, BarcodeInfo.CREATOR);
                    break;
                // Ids this reader does not know are skipped, so a parcel with extra fields still
                // parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DetectedRegion(label, rect, cornerPoints, language, confidence, minConfidence, landmarks);
    }

    @Override // android.os.Parcelable.Creator
    public final DetectedRegion[] newArray(int size) {
        return new DetectedRegion[size];
    }
}
