/*
 * Parcelable carrying four ints and a long, written as fields 1 to 5 with a header before each
 * field; ParcelableIntsCreator reads them back by field id.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** SafeParcelable holding four ints and a long. */
public final class ParcelableInts extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableInts> CREATOR = new ParcelableIntsCreator();

  public final int intValue1;
  public final int intValue2;
  public final int intValue3;
  public final int intValue4;
  public final long longValue;

  public ParcelableInts(int intValue1, int intValue2, int intValue3, int intValue4, long longValue) {
    this.intValue1 = intValue1;
    this.intValue2 = intValue2;
    this.intValue3 = intValue3;
    this.intValue4 = intValue4;
    this.longValue = longValue;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int p = ParcelHelper.beginObjectHeader(dest, 20293);
    // each field header packs the payload size in the upper 16 bits and the field id below
    dest.writeInt(262145);
    dest.writeInt(this.intValue1);
    // Example: 262146 is 4 << 16 | 2, a 4-byte payload for field 2; the long's header 524293 is 8
    // << 16 | 5.
    dest.writeInt(262146);
    dest.writeInt(this.intValue2);
    dest.writeInt(262147);
    dest.writeInt(this.intValue3);
    dest.writeInt(262148);
    dest.writeInt(this.intValue4);
    dest.writeInt(524293);
    dest.writeLong(this.longValue);
    // Must come after every field write, so that the header opened at p covers the whole object.
    ParcelHelper.finishObjectHeader(dest, p);
  }
}
