/*
 * Loads and shows one full-screen ad through the Google Mobile Ads SDK, but only once
 * ConsentManager.instance reports a consent status of 1 or 3. initializeAds keeps the ad unit id
 * and posts the SDK start-up call. requestAd loads into interstitialAd, which isAdLoaded tests and
 * showAd displays. The load-failure callback and both callbacks registered on a loaded ad set the
 * field back to null, so each new ad needs another requestAd.
 */
package com.game.search;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

class AdManager {
    private String adUnitId = "";
    private ConsentManager consentManager = new ConsentManager();
    /**
     * Holds at most one ready ad. Null means nothing has loaded, or a callback has cleared it.
     */
    private u1.a_2 interstitialAd = null;
    private boolean initialized = false;

    void initializeAds(String str, String str2, BaseState baseState) {
        this.adUnitId = str2;
        // The SDK call, the load and the show are all posted to the GameContext handler rather
        // than run on the caller's thread.
        GameContext.instance().handler().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MobileAds.a(GameContext.instance().activity(), new p1.c_2() {
                    @Override
                    public void a(p1.b_2 initializationStatus) {
                    }
                });
            }
        });
    }

    boolean isAdLoaded() {
        return this.interstitialAd != null;
    }

    void requestAd() {
        // Without a ConsentManager instance, the request is dropped with a log line and nothing
        // retries it.
        if (ConsentManager.instance == null) {
            Log.d("[Monkey NetworkAdManager]", "User messaging platform is not initialized");
            return;
        }
        int consentStatus = ConsentManager.instance.getConsentStatus();
        // Any other status shows the consent form first. A true result re-enters requestAd, which
        // checks the status again; a false result ends the request.
        if (consentStatus != 1 && consentStatus != 3) {
            ConsentManager.instance.showConsentForm(new BoolCallback() {
                @Override // com.game.search.BoolCallback
                public void onResult(boolean z) {
                    if (z) {
                        AdManager.this.requestAd();
                    }
                }
            });
        } else {
            GameContext.instance().handler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // An empty ad unit id, as before initializeAds runs, skips the load silently.
                    if (AdManager.this.adUnitId.length() > 0) {
                        u1.a_2.b(GameContext.instance().activity(), AdManager.this.adUnitId, new j1.f_2.a_2().c(), new u1.b_2() {
                            @Override
                            public void a(j1.l_2 loadAdError) {
                                Log.d("[Monkey NetworkAdManager]", "Ad failed to load: " + loadAdError.toString());
                                AdManager.this.interstitialAd = null;
                            }

                            @Override
                            public void b(Object obj) {
                                setAd((u1.a_2) obj);
                            }

                            // Registers callbacks on the stored ad that clear the field again, so
                            // isAdLoaded reports false once either of them fires.
                            public void setAd(u1.a_2 ad) {
                                AdManager.this.interstitialAd = ad;
                                AdManager.this.interstitialAd.c(new j1.k_2() {
                                    @Override
                                    public void b() {
                                        AdManager.this.interstitialAd = null;
                                    }

                                    @Override
                                    public void c(j1.a_2 adError) {
                                        AdManager.this.interstitialAd = null;
                                        Log.d("[Monkey NetworkAdManager]", "Ad failed to show: " + adError.toString());
                                    }
                                });
                            }
                        });
                    }
                }
            });
        }
    }

    void showAd() {
        // With no loaded ad this does nothing and does not start a new request.
        if (this.interstitialAd == null) {
            return;
        }
        GameContext.instance().handler().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AdManager.this.interstitialAd.e(GameContext.instance().activity());
            }
        });
    }
}
