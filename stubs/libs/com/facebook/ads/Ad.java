// Stand-in for com.facebook.ads.Ad (Meta Audience Network SDK): this build serves no ads.
// An ad unit, as passed back to the AdListener.
package com.facebook.ads;

public interface Ad {
}
