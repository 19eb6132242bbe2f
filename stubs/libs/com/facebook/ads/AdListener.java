// Stand-in for com.facebook.ads.AdListener (Meta Audience Network SDK): this build serves no ads,
// so only onError is ever called.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
