/*
 * Rebuilds a BarcodeInfo from a SafeParcelable parcel by reading tagged fields up to the object's
 * end position. Fields may arrive in any order, and any field that is absent keeps its default.
 */
package app.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class BarcodeInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Reads the object header and returns the absolute position at which this object's data ends.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Object fields that never appear stay null, and float fields that never appear stay 0.0f.
    String name = null;
    Rect rect = null;
    ArrayList points = null;
    float scaleX = 0.0f;
    float scaleY = 0.0f;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id
      switch ((char) header) {
        case 1:
          name = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
          break;
        case 3:
          points = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR);
          break;
        case 4:
          scaleX = SafeParcelReader.readFloat(parcel, header);
          break;
        case 5:
          scaleY = SafeParcelReader.readFloat(parcel, header);
          break;
        default:
          // An unknown field id is skipped by its encoded size, so a parcel that carries extra
          // fields can still be read.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails when the read position does not land exactly on end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new BarcodeInfo(name, rect, points, scaleX, scaleY);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BarcodeInfo[size];
  }
}
