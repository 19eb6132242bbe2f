// Stand-in for com.facebook.ads.AdError (Meta Audience Network SDK): this build serves no ads, so
// every load ends in NO_FILL.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
