// Stand-in for the media session library's callback binder interface (with its proxy).
package callback;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallback extends IInterface {
    String DESCRIPTOR = "callback.ICallback";
    int NOTIFY = IBinder.FIRST_CALL_TRANSACTION;

    void notifyCallback(int code, Bundle bundle) throws RemoteException;

    // The local stub itself when the binder lives in this process, else a proxy that transacts.
    static ICallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ICallback ? (ICallback) local : new Proxy(binder);
    }

    final class Proxy implements ICallback {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void notifyCallback(int code, Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(code);
                data.writeBundle(bundle);
                remote.transact(NOTIFY, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }
    }
}
