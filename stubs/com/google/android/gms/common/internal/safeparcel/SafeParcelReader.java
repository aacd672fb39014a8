// Stand-in for play-services-basement's SafeParcelReader (shadows the jar's class: adds the obfuscated p/o/d/g) used only by dead decompiled code (no registry serves it).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SafeParcelReader {
    public static int validateObjectHeader(Parcel parcel) {
        return 0;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
    }

    public static String createString(Parcel parcel, int header) {
        return null;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return null;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return null;
    }

    public static int readInt(Parcel parcel, int header) {
        return 0;
    }

    public static long readLong(Parcel parcel, int header) {
        return 0;
    }

    public static float readFloat(Parcel parcel, int header) {
        return 0;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
    }

    public static int p(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static void o(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static String d(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static void g(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }
}
