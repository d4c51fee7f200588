// Stand-in for the media session library's callback binder stub.
package callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackStub extends Binder implements ICallback {
    public final CallbackParcelable owner;

    public CallbackStub(CallbackParcelable owner) {
        this.owner = owner;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void notifyCallback(int code, Bundle bundle) {
        owner.notifyCallback(code, bundle);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != NOTIFY) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int callbackCode = data.readInt();
        notifyCallback(callbackCode, data.readBundle(getClass().getClassLoader()));
        return true;
    }
}
