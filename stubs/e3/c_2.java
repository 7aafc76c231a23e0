// Stand-in for the User Messaging Platform ConsentInformation: b = requestConsentInfoUpdate,
// a = isConsentFormAvailable, c = getConsentStatus (0 unknown, 1 not required, 2 required, 3 obtained).
package e3;

import android.app.Activity;

public interface c_2 {
    void b(Activity activity, d_2 params, b_2 onSuccess, a_2 onFailure);

    boolean a();

    int c();

    interface b_2 {
        void a();
    }

    interface a_2 {
        void a(e_2 error);
    }
}
