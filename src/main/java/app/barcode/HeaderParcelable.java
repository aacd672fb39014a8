/*
 * SafeParcelable with no fields. writeToParcel emits only an object header, and
 * HeaderParcelableCreator reads it back.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class HeaderParcelable extends AbstractSafeParcelable {

  public static final Parcelable.Creator<HeaderParcelable> CREATOR = new HeaderParcelableCreator();

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // finishHeader backfills the length that beginHeader reserved, which here covers an empty
    // body.
    ParcelHelper.finishHeader(parcel, ParcelHelper.beginHeader(parcel, 20293));
  }
}
