package app.barcode;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

/**
 * Parcelable result holding the name, bounds, points and two scale factors, written as field ids 1
 * to 5.
 */
public final class BarcodeInfo extends AbstractSafeParcelable {

  public static final Parcelable.Creator<BarcodeInfo> CREATOR = new BarcodeInfoCreator();
  public final String name;
  public final Rect bounds;
  public final List points;
  public final float scaleX;
  public final float scaleY;

  public BarcodeInfo(String name, Rect bounds, List points, float scaleX, float scaleY) {
    this.name = name;
    this.bounds = bounds;
    this.points = points;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned position is passed to finishHeader so the total length can be filled in
    // afterwards.
    int header = ParcelHelper.beginHeader(parcel, 20293);
    ParcelHelper.writeString(parcel, 1, name, false);
    ParcelHelper.writeParcelable(parcel, 2, bounds, flags, false);
    ParcelHelper.writeTypedList(parcel, 3, points, false);
    // Float fields are written with their header (field id and size) inline
    // 262148 is 0x00040004, which holds a size of 4 bytes in the high 16 bits and field id 4 in
    // the low 16 bits.
    parcel.writeInt(262148);
    parcel.writeFloat(scaleX);
    // 262149 is 0x00040005, which holds a size of 4 bytes and field id 5, matching case 5 in
    // BarcodeInfoCreator.
    parcel.writeInt(262149);
    parcel.writeFloat(scaleY);
    ParcelHelper.finishHeader(parcel, header);
  }
}
