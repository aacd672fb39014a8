package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableIntsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the end position of the object; the loop below reads fields until it
    // reaches it.
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep 0 as their value.
    int ivx = 0;
    int ivy = 0;
    int ivz = 0;
    int ivw = 0;
    long lv = 0;
    while (parcel.dataPosition() < validate) {
      int position = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch ((char) position) {
        case 1:
          ivx = SafeParcelReader.readInt(parcel, position);
          break;

        case 2:
          ivy = SafeParcelReader.readInt(parcel, position);
          break;

        case 3:
          ivz = SafeParcelReader.readInt(parcel, position);
          break;

        case 4:
          ivw = SafeParcelReader.readInt(parcel, position);
          break;

        case 5:
          lv = SafeParcelReader.readLong(parcel, position);
          break;

        // Unknown ids are skipped, so parcels written with extra fields still read.
        default:
          SafeParcelReader.skipUnknownField(parcel, position);
      }
    }
    // Throws if reading overran or stopped short of the object's end.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new ParcelableInts(ivx, ivy, ivz, ivw, lv);
  }

  @Override
  public final Object[] newArray(int length) {
    return new ParcelableInts[length];
  }
}
