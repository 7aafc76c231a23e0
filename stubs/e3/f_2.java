// Stand-in for the User Messaging Platform UserMessagingPlatform (a = getConsentInformation,
// b = loadConsentForm). The status answers 1 (not required); with 2 a form is offered whose show
// closes at once with consent obtained (3).
package e3;

import android.app.Activity;
import android.content.Context;

public class f_2 {
    public static int status = 1;

    public static c_2 a(Context context) {
        return new c_2() {
            @Override
            public void b(Activity activity, d_2 params, c_2.b_2 onSuccess, c_2.a_2 onFailure) {
                // Calls onSuccess at once and never onFailure, unlike UMP, which first fetches
                // consent status over the network.
                onSuccess.a();
            }

            @Override
            public boolean a() {
                return status == 2;
            }

            @Override
            public int c() {
                return status;
            }
        };
    }

    public static void b(Context context, f_2.b_2 onSuccess, f_2.a_2 onFailure) {
        onSuccess.a(new e3.b_2() {
            @Override
            public void a(Activity activity, e3.b_2.a_2 listener) {
                status = 3;
                listener.a(null);
            }
        });
    }

    public interface b_2 {
        void a(e3.b_2 form);
    }

    public interface a_2 {
        void b(e_2 error);
    }
}
