/*
 * Makes this callback parcelable by writing a binder that wraps it. The binder is created once,
 * under this object's lock, and later writes reuse it.
 */
package callback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackParcelable implements Parcelable {
    public static final Parcelable.Creator<CallbackParcelable> CREATOR = new android.support.v4.media.session.ParcelableCreator(6);
    public ICallback binder;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Empty here, so a result sent through the binder has no effect unless a subclass overrides
     * this.
     */
    public void notifyCallback(int resultCode, Bundle resultData) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The lock stops two threads that write at the same time from each creating a separate
        // stub.
        synchronized(this) {
            if (this.binder == null) {
                this.binder = new CallbackStub(this);
            }

            parcel.writeStrongBinder(this.binder.asBinder());
        }
    }
}
