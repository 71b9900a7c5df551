/*
 * Keeps at most one loaded interstitial in a static field. loadGoogleFullScreenAds fills it
 * asynchronously, and showFullscreen shows it, clears it and starts the next load, so a show
 * before any load has finished does nothing. Banners are built on each call and added to the
 * screen's layout, so every call adds another AdView.
 */
package com.example.socialsecurity.tradingapp;

import android.app.Activity;
import android.widget.LinearLayout;

import com.example.socialsecurity.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen and banner ads through the Google Mobile Ads API. Banners go into the screen's
 * adsLayout; a screen without one shows none.
 */
public class Ads_Management_Java {

    private static final String FULLSCREEN_AD_UNIT = "ca-app-pub-3940256099942544/1033173712";
    private static final String BANNER_AD_UNIT = "ca-app-pub-3940256099942544/6300978111";
    private static InterstitialAd interstitialAd;

    public static void loadGoogleFullScreenAds(Activity activity) {
        InterstitialAd.load(activity, FULLSCREEN_AD_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Only success is handled; a failed load leaves the field as it was, which is null
                // after a show.
                interstitialAd = ad;
            }
        });
    }

    /** Shows the loaded full-screen ad once, then loads the next. */
    public static void showFullscreen(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Cleared at once so the same ad is never shown twice.
            interstitialAd = null;
            loadGoogleFullScreenAds(activity);
        }
    }

    public static void showGoogleBannerAds(Activity activity) {
        // AdSize.BANNER is the 320 x 50 standard banner; the rectangle variant uses 300 x 250.
        showBanner(activity, AdSize.BANNER);
    }

    public static void showGoogleRectengleBannerAds(Activity activity) {
        showBanner(activity, AdSize.MEDIUM_RECTANGLE);
    }

    /**
     * Both banner sizes use the same ad unit id, and a layout without adsLayout silently gets
     * nothing.
     */
    private static void showBanner(Activity activity, AdSize adSize) {
        LinearLayout adsLayout = activity.findViewById(R.id.adsLayout);
        if (adsLayout == null) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(BANNER_AD_UNIT);
        adsLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
