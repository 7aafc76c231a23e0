// Stand-in for the Play services base client and its ConnectionCallbacks (G0 = onConnected,
// a = onConnectionSuspended).
package client;

import android.os.Bundle;

public class BaseClient {
    public interface ConnectionCallbacks {
        void G0(Bundle connectionHint);

        void a(int cause);
    }
}
