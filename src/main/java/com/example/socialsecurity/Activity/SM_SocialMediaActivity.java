/*
 * Acts as the home screen, with one fragment container whose content is switched between a social
 * fragment and a mail fragment; the two tab icons are swapped to show which one is selected. Other
 * buttons open the settings screen and the in-app browser. The app-manage fetch and ad setup run
 * only when a connection is reported. A Realm instance is held for the activity's lifetime. The
 * back key goes to a trending-apps screen when the loaded app-manage data lists any apps, and
 * otherwise calls exitApp.
 */
package com.example.socialsecurity.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.example.socialsecurity.Activity.Fragment.SM_MailFragment;
import com.example.socialsecurity.Activity.Fragment.SM_SocialFragment;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.R;
import com.example.socialsecurity.browser.Activity.SM_BrowserActivity;
import com.example.socialsecurity.tradingapp.AdsApiActivity;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;
import com.example.socialsecurity.tradingapp.AppUtils;
import com.example.socialsecurity.tradingapp.TradingAppActivity;
import com.google.android.gms.ads.MobileAds;
import com.example.socialsecurity.Models.Constant;

import java.util.List;

import io.realm.Realm;

public class SM_SocialMediaActivity extends AdsApiActivity {

    private static final String TAG = "SocialMediaActivity";
    ImageView setpass, browser, socialapp, mailapp;
    Realm realm;
    PrefUtils prefUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainhome);
        setpass = findViewById(R.id.setpass);
        socialapp = findViewById(R.id.socialapp);
        browser = findViewById(R.id.browser);

        setpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent in = new Intent(getApplicationContext(), SM_MainSettingActivity.class);
                startActivity(in);

            }
        });
        // The social fragment is shown at startup without a tap, and this first replace is also
        // pushed onto the back stack.
        SM_SocialFragment fragment = new SM_SocialFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.framelay, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();

        socialapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mailapp is assigned further down in onCreate, but clicks are only dispatched
                // after onCreate returns, so it is already set when this runs.
                mailapp.setImageResource(R.drawable.ic_mail_unselected);
                socialapp.setImageResource(R.drawable.ic_social_selected);
                SM_SocialFragment fragment = new SM_SocialFragment();
                // Each tab tap adds a new fragment instance and a back-stack entry. Because
                // onBackPressed below never calls super, the back key does not pop these entries.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.framelay, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
            }
        });

        browser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent in = new Intent(getApplicationContext(), SM_BrowserActivity.class);
                startActivity(in);
                // Passing zero for both animations switches off the transition animation.
                overridePendingTransition(0, 0);
            }
        });

        mailapp = findViewById(R.id.mailapp);
        mailapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mailapp.setImageResource(R.drawable.mailselected);
                socialapp.setImageResource(R.drawable.ic_social_unselected);
                SM_MailFragment fragment = new SM_MailFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.framelay, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
            }
        });


        // When offline, none of these four calls run, so the app-manage list and the ads are left
        // as they were.
        if (Constant.isConnected(this)) {
            getAppManageData();
            MobileAds.initialize(this);
            Ads_Management_Java.loadGoogleFullScreenAds(this);
            Ads_Management_Java.showGoogleRectengleBannerAds(this);

        }

        // Each instance of this activity opens its own Realm, which must stay paired with the
        // close in onDestroy.
        realm = Realm.getDefaultInstance();

    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, so the instance is released while the activity is still
        // torn down in order.
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // The trending screen opens only when the list exists and its first entry has a non-null,
        // non-empty trending list. This activity is not finished when that happens.
        if (AppUtils.appManageArrayList != null && AppUtils.appManageArrayList.get(0).getTrending_Apps() != null && AppUtils.appManageArrayList.get(0).getTrending_Apps().size() > 0){
            startActivity(new Intent(this, TradingAppActivity.class));
        }else exitApp();
    }

    public static void toGooglePlay(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        PackageManager manager = activity.getPackageManager();
        List<ResolveInfo> list = manager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() >= 1) {
            activity.startActivity(intent);
        }
    }


}
