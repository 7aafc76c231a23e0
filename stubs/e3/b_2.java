// Stand-in for the User Messaging Platform ConsentForm (a = show) and its OnConsentFormDismissedListener.
package e3;

import android.app.Activity;

public interface b_2 {
    void a(Activity activity, a_2 listener);

    interface a_2 {
        void a(e_2 error);
    }
}
