package app.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads BarcodeInfo from a parcel and skips unknown field ids, so payloads with extra fields still
 * parse.
 */
public final class BarcodeInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int p7 = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    Rect rect = null;
    ArrayList arrayList = null;
    // Fields missing from the parcel stay null or 0.0f.
    float f9 = 0.0f;
    float f10 = 0.0f;
    while (parcel.dataPosition() < p7) {
      int readInt = parcel.readInt();
      // The low 16 bits of the header hold the field id
      switch ((char) readInt) {
        case 1:
          str = SafeParcelReader.createString(parcel, readInt);
          break;
        case 2:
          rect = SafeParcelReader.createParcelable(parcel, readInt, Rect.CREATOR);
          break;
        case 3:
          arrayList = SafeParcelReader.createTypedList(parcel, readInt, Point.CREATOR);
          break;
        case 4:
          f9 = SafeParcelReader.readFloat(parcel, readInt);
          break;
        case 5:
          f10 = SafeParcelReader.readFloat(parcel, readInt);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    // Fails if the reads went past the object's declared end.
    SafeParcelReader.ensureAtEnd(parcel, p7);
    return new BarcodeInfo(str, rect, arrayList, f9, f10);
  }

  @Override
  public final Object[] newArray(int i7) {
    return new BarcodeInfo[i7];
  }
}
