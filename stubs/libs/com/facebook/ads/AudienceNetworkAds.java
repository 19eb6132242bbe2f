// Stand-in for com.facebook.ads.AudienceNetworkAds (Meta Audience Network SDK): this build serves
// no ads, so there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
