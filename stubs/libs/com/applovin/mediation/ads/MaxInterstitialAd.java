// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK): this build serves
// no ads. Each load reports NO_FILL to the listener's onAdLoadFailed on the main thread, so the ad
// is never ready and there is never anything to show.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxAdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdLoadFailed(adUnitId, MaxError.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /** Never ready, so there is nothing to show. */
    public void showAd() {
    }

    /** Holds no ad, so there is nothing to release. */
    public void destroy() {
    }
}
