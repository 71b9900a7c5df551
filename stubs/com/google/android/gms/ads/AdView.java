// Plain stand-in for the Google Mobile Ads SDK (not served here; an ad service): only the members
// the app calls. It loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Empty here, whereas the SDK's loadAd fetches a banner and shows it in the view.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
