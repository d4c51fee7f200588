// Stand-in for the media session library's parcel creator (the CallbackParcelable one).
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

import callback.CallbackParcelable;
import callback.ICallback;

public final class ParcelableCreator implements Parcelable.Creator<CallbackParcelable> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public CallbackParcelable createFromParcel(Parcel parcel) {
        CallbackParcelable callback = new CallbackParcelable();
        callback.binder = ICallback.asInterface(parcel.readStrongBinder());
        return callback;
    }

    @Override
    public CallbackParcelable[] newArray(int size) {
        return new CallbackParcelable[size];
    }
}
