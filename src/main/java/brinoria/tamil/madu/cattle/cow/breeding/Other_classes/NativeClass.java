package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * The one native ad that is loaded at a time (old_noti keeps it here, destroying the previous one
 * first) and its view, which CustomListAdapter shows in the list's ad rows.
 */
public class NativeClass {

    public static MaxAd nativeAd;
    public static MaxNativeAdView nativeAdView;
}
