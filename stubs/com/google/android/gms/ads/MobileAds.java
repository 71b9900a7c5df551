// Plain stand-in for the Google Mobile Ads SDK (not served here; an ad service): only the members
// the app calls. It loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty; the SDK starts its initialisation here.
     */
    public static void initialize(Context context) {
    }
}
