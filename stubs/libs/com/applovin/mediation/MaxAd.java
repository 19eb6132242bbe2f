// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX SDK): this build serves no ads.
// A loaded ad, as passed to the listeners.
package com.applovin.mediation;

public interface MaxAd {
}
