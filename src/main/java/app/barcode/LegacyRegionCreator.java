/*
 * Rebuilds a LegacyRegion from a Parcel laid out as tagged fields: text, bounding box, point list,
 * language and a LegacyLandmark list under ids 1 to 5. It uses the same header loop as
 * DetectedRegionCreator but reads no float fields. Id 5 here is a typed list, while DetectedRegion
 * uses id 5 for a float, so the two layouts are not interchangeable.
 */
package app.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class LegacyRegionCreator implements Parcelable.Creator<LegacyRegion> {
    @Override // android.os.Parcelable.Creator
    public final LegacyRegion createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        Rect rect = null;
        ArrayList points = null;
        String language = null;
        ArrayList landmarks = null;
        // Missing fields stay null, a repeated id keeps its last value, and ids other than 1 to 5
        // are skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                    break;
                case 3:
                    points = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR);
                    break;
                case 4:
                    language = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    landmarks = SafeParcelReader.createTypedList(parcel, header, LegacyLandmark.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LegacyRegion(text, rect, points, language, landmarks);
    }

    @Override // android.os.Parcelable.Creator
    public final LegacyRegion[] newArray(int size) {
        return new LegacyRegion[size];
    }
}
