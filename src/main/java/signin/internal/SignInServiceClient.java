/*
 * Client proxy for the sign-in service: signIn writes the request and then the callbacks binder
 * into a data parcel and sends it as transaction 12 through transactAndReadException. The write
 * order must match the service's read order, and RemoteException propagates to the caller.
 */
package signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;
import binder.ParcelHelper;

public final class SignInServiceClient extends BinderProxy {
    SignInServiceClient(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeTyped(parcel, request);
        ParcelHelper.writeBinder(parcel, callbacks);
        transactAndReadException(12, parcel);
    }
}
