/*
 * Binder stub for the sign-in callback interface: dispatchTransaction reads each known code's
 * arguments from the incoming parcel and passes only the resolve-account request to
 * onResolveAccount. Known codes write a no-exception reply and return true; unknown codes return
 * false.
 */
package signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import auth.AuthResult;
import binder.BinderStub;
import binder.ParcelHelper;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        // Descriptor naming the remote interface this stub implements.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 8 is forwarded; the other callbacks are read from the parcel and ignored.
        switch (code) {
            default:
                // Unknown codes skip writeNoException and return false.
                return false;
            case 8:
                onResolveAccount((ResolveAccountRequest)ParcelHelper.readTyped(data, ResolveAccountRequest.CREATOR));
                reply.writeNoException();
                return true;
            case 9: {
                AccountInfo accountInfo = (AccountInfo) ParcelHelper.readTyped(data, AccountInfo.CREATOR);
                break;
            }
            case 7: {
                Status status = (Status) ParcelHelper.readTyped(data, Status.CREATOR);
                // Reads must follow the sender's write order: the Status first, then the account.
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readTyped(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 4:
            case 6: {
                Status status = (Status) ParcelHelper.readTyped(data, Status.CREATOR);
                break;
            }
            case 3: {
                AuthResult authResult = (AuthResult) ParcelHelper.readTyped(data, AuthResult.CREATOR);
                SignInResponse signInResponse = (SignInResponse) ParcelHelper.readTyped(data, SignInResponse.CREATOR);
                break;
            }
        }
        // Codes 3, 4, 6, 7 and 9 reach here after their reads and answer as successful.
        reply.writeNoException();
        return true;
    }
}
