// Plain stand-in for the Google Mobile Ads SDK (not served here; an ad service): only the members
// the app calls. It loads and shows no ad.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Holds no dimensions, unlike the SDK.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
