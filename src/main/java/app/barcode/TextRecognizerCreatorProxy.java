/*
 * Client-side binder stub for the text recognizer creator interface: newTextRecognizer marshals a
 * wrapped object and the options, sends transaction 1, and turns the binder in the reply into a
 * NativeTextRecognizer.
 */
package app.barcode;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import ipc.RemoteProxy;

public final class TextRecognizerCreatorProxy extends RemoteProxy implements TextRecognizerCreator
{
    public TextRecognizerCreatorProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator", 2);
    }
    
    @Override
    public final NativeTextRecognizer newTextRecognizer(final ObjectWrapper objectWrapper, final ParcelableOptions recognizerOptions) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        ObjectWrapperParcels.writeWrapper(obtainParcel, objectWrapper);
        // The 1 written before the options marks the Parcelable argument as present, following the
        // usual AIDL convention.
        obtainParcel.writeInt(1);
        recognizerOptions.writeToParcel(obtainParcel, 0);
        final Parcel transact = this.transact(1, obtainParcel);
        final IBinder strongBinder = transact.readStrongBinder();
        NativeTextRecognizer instance = null;
        // A null binder in the reply gives a null result.
        if (strongBinder != null) {
            // A binder that lives in this process returns its local object, which is used
            // directly; otherwise a new NativeTextRecognizer wraps the remote binder.
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            if (queryLocalInterface instanceof NativeTextRecognizer) {
                instance = (NativeTextRecognizer)queryLocalInterface;
            }
            else {
                instance = new NativeTextRecognizer(strongBinder);
            }
        }
        // The reply is recycled only after the binder has been read out of it.
        transact.recycle();
        return instance;
    }
}
