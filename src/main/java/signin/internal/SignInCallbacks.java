/*
 * Binder interface with a single callback that delivers a ResolveAccountRequest.
 */
package signin.internal;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
    void onResolveAccount(ResolveAccountRequest request);
}
