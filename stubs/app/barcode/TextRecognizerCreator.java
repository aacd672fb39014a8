// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface TextRecognizerCreator {
    NativeTextRecognizer newTextRecognizer(ObjectWrapper objectWrapper, ParcelableOptions options) throws RemoteException;
}
