/*
 * Rebuilds a ParcelableInts by reading headed fields until the object's end offset, accepting them
 * in any order; fields that are absent stay 0.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableIntsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int intValue1 = 0;
    int intValue2 = 0;
    int intValue3 = 0;
    int intValue4 = 0;
    long longValue = 0;
    // The end offset comes from the object header and limits the loop to this object's bytes.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch ((char) header) {
        case 1:
          // Example: header 262145 narrows to id 1; if an id appears twice, the later value
          // overwrites the earlier one.
          intValue1 = SafeParcelReader.readInt(parcel, header);
          break;

        case 2:
          intValue2 = SafeParcelReader.readInt(parcel, header);
          break;

        case 3:
          intValue3 = SafeParcelReader.readInt(parcel, header);
          break;

        case 4:
          intValue4 = SafeParcelReader.readInt(parcel, header);
          break;

        case 5:
          longValue = SafeParcelReader.readLong(parcel, header);
          break;

        default:
          // Unknown ids are skipped past, so a parcel carrying extra fields still parses.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Checks that the reads stopped exactly at the end offset before the object is built.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableInts(intValue1, intValue2, intValue3, intValue4, longValue);
  }

  @Override
  public final Object[] newArray(int length) {
    return new ParcelableInts[length];
  }
}
