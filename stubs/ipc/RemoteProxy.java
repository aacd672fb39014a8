// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy {
    public RemoteProxy(IBinder binder, String descriptor, int code) {
    }

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public Parcel transact(int code, Parcel data) throws RemoteException {
        return data;
    }
}
