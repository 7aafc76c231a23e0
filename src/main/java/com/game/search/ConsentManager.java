/*
 * Drives a consent flow through e3 types. The constructor stores itself in the static instance,
 * builds request parameters and asks the consent info object for an update. When the success
 * callback finds consentInfo.a() true, it loads a form. loadConsentForm posts the load to the host
 * handler and keeps the result in consentForm. showConsentForm also posts to that handler. It
 * shows the stored form only when consentInfo.c() is 2, then reports the outcome to the callback
 * and starts loading a fresh form.
 */
package com.game.search;

import android.util.Log;

class ConsentManager {
    private e3.b_2 consentForm;
    private e3.c_2 consentInfo;
    public static ConsentManager instance;

    ConsentManager() {
        // Each construction overwrites instance, so the static field refers to the most recently
        // created manager.
        instance = this;
        e3.d_2 params = new e3.d_2.a_2().b(false).a();
        this.consentInfo = e3.f_2.a(GameHost.getInstance().getActivity());
        this.consentInfo.b(GameHost.getInstance().getActivity(), params, new e3.c_2.b_2() {
            @Override
            public void a() {
                if (ConsentManager.this.consentInfo.a()) {
                    ConsentManager.this.loadConsentForm();
                }
            }
        }, new e3.c_2.a_2() {
            @Override
            public void a(e3.e_2 error) {
                Log.d("[Monkey UMPManager]", "Consent info update failure: " + error.a());
            }
        });
    }

    /**
     * Returns 0 while consentInfo is unset, otherwise the value of consentInfo.c().
     */
    int getConsentStatus() {
        if (this.consentInfo == null) {
            Log.d("[Monkey UMPManager]", "Consent information is null");
            return 0;
        }
        return this.consentInfo.c();
    }

    void loadConsentForm() {
        // The load runs later on the handler's thread, so consentForm is still null right after
        // this method returns.
        GameHost.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                e3.f_2.b(GameHost.getInstance().getActivity(), new e3.f_2.b_2() {
                    @Override
                    public void a(e3.b_2 form) {
                        // Replaces any earlier form. showConsentForm reads this field.
                        ConsentManager.this.consentForm = form;
                    }
                }, new e3.f_2.a_2() {
                    @Override
                    public void b(e3.e_2 error) {
                        Log.d("[Monkey UMPManager]", "Consent form load failure: " + error.a());
                    }
                });
            }
        });
    }

    void showConsentForm(final BoolCallback callback) {
        // Without consent info, false is reported at once on the caller's thread. A null callback
        // is allowed.
        if (this.consentInfo == null) {
            Log.d("[Monkey UMPManager]", "Consent information is null");
            if (callback != null) {
                callback.onResult(false);
                return;
            }
            return;
        }
        GameHost.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only status 2 leads to a show attempt. For any other status nothing happens and
                // the callback is not invoked.
                if (ConsentManager.this.consentInfo.c() == 2) {
                    if (ConsentManager.this.consentForm == null) {
                        Log.d("[Monkey UMPManager]", "Consent form is null");
                        BoolCallback cb = callback;
                        if (cb != null) {
                            cb.onResult(false);
                            return;
                        }
                        return;
                    }
                    ConsentManager.this.consentForm.a(GameHost.getInstance().getActivity(), new e3.b_2.a_2() {
                        @Override
                        public void a(e3.e_2 error) {
                            if (error != null) {
                                Log.d("[Monkey UMPManager]", "Error showing consent form: " + error.a());
                                BoolCallback failed = callback;
                                if (failed != null) {
                                    failed.onResult(false);
                                    return;
                                }
                                return;
                            }
                            // A new form is loaded after a successful show so a later call has one
                            // ready. The true result is reported as soon as that load is posted,
                            // not when it finishes.
                            ConsentManager.this.loadConsentForm();
                            BoolCallback done = callback;
                            if (done != null) {
                                done.onResult(true);
                            }
                        }
                    });
                }
            }
        });
    }
}
