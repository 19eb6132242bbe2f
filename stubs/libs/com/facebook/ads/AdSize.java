// Stand-in for com.facebook.ads.AdSize (Meta Audience Network SDK): this build serves no ads.
// The banner size the code asks for.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
