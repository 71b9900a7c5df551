/*
 * Shows the page at the shared SocialMediaCommon.currentUrl in a WebView, and stores a history row
 * in Realm each time the screen is created. The icon and name extras from the launching intent are
 * saved beside the URL in history and bookmark rows. A toolbar offers back, forward, an "open
 * with" dialog (add a bookmark or open in an external browser), copy URL, settings and the
 * bookmark list. The Realm instance opened in onCreate is closed in onDestroy, and every write
 * runs on the UI thread between beginTransaction and commitTransaction.
 */
package com.example.socialsecurity.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.socialsecurity.FavouriteList.SM_BookmarkActivity;
import com.example.socialsecurity.Models.BookmarkModel;
import com.example.socialsecurity.Models.HistoryModel;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.AdsApiActivity;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;
import com.example.socialsecurity.tradingapp.AppUtils;
import com.example.socialsecurity.Models.PrefUtils;

import io.realm.Realm;

public class SM_TempWebActivity extends Activity {

    private static final String TAG = "TempWebActivity";
    WebView web;
    RelativeLayout rel_back, rel_next, rel_openwith, rel_copy, rel_setting, rel_fav;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    Realm realm;
    BookmarkModel realmData;
    HistoryModel realmData_history;
    /**
     * Read from the launching intent, defaulting to 0 and null when the extras are missing, and
     * copied unchanged into history and bookmark rows.
     */
    int icons;
    String names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_web);

        realm = Realm.getDefaultInstance();
        rel_back = findViewById(R.id.rel_back);
        rel_next = findViewById(R.id.rel_next);
        rel_openwith = findViewById(R.id.rel_openwith);
        rel_fav = findViewById(R.id.rel_fav);

        PrefUtils prefUtils = new PrefUtils(this);

        // The app-manage data is only fetched when online, so the list may not exist yet
        if (AppUtils.appManageArrayList != null && AppUtils.appManageArrayList.get(0).getFlags() != null && AppUtils.appManageArrayList.get(0).getFlags().getShow_rate() != null && AppUtils.appManageArrayList.get(0).getFlags().getShow_rate().getValue() == 1 && prefUtils.getInt(AppUtils.showrate,0) == 0)
            AdsApiActivity.rateDialog(this);

        rel_copy = findViewById(R.id.rel_copy);
        rel_setting = findViewById(R.id.rel_setting);
        icons = getIntent().getIntExtra("icons", 0);
        names = getIntent().getStringExtra("names");

        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleBannerAds(this);

        realm.beginTransaction();
        // A history row is created on every onCreate, keyed by the current time in milliseconds.
        // When currentUrl is null, the row keeps only its key and no url, icon or name.
        realmData_history = realm.createObject(HistoryModel.class, System.currentTimeMillis());
        if (SocialMediaCommon.currentUrl != null) {
            realmData_history.setAppurl_history(SocialMediaCommon.currentUrl);
            realmData_history.setAppicon_history(icons);
            realmData_history.setAppname_history(names);
        }
        realm.commitTransaction();
        realm.refresh();

        Log.e(TAG, "history: " + SocialMediaCommon.historyarray.size());

        web = findViewById(R.id.web);
        // MyBrowser keeps every link the user follows inside this WebView.
        web.setWebViewClient(new MyBrowser());

        web.getSettings().setLoadsImagesAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Links followed inside the page never update SocialMediaCommon.currentUrl. Copy, bookmark
        // and open-with therefore act on the URL the screen was opened with, not on the page
        // currently shown.
        web.loadUrl(SocialMediaCommon.currentUrl);

        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This activity does not override onBackPressed, so the button closes the screen
                // instead of stepping back through the WebView history.
                SM_TempWebActivity.this.onBackPressed();
            }
        });

        rel_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward is ignored unless the WebView history has a forward entry.
                if (web.canGoForward()) {
                    web.goForward();
                }

            }
        });


        rel_openwith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(SM_TempWebActivity.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_open);
                dialog.setCancelable(true);


                final RelativeLayout rel_addtobookmark = dialog.findViewById(R.id.rel_addtobookmark);
                final RelativeLayout openchrome = dialog.findViewById(R.id.openchrome);

                rel_addtobookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Duplicates are detected by an exact match on appurl. An existing
                        // bookmark only produces a toast and is never updated.
                        BookmarkModel removeid = realm.where(BookmarkModel.class)
                                .equalTo("appurl", SocialMediaCommon.currentUrl)
                                .findFirst();

                        Log.e("", "removeid: " + removeid);

                        if (removeid != null) {
                            Toast.makeText(getApplicationContext(), "Bookmark Already Added", Toast.LENGTH_SHORT).show();
                        } else {
                            realm.beginTransaction();
                            // The bookmark key is also the current time in milliseconds, the same
                            // scheme used for history rows.
                            realmData = realm.createObject(BookmarkModel.class, System.currentTimeMillis());
                            if (SocialMediaCommon.currentUrl != null) {
                                realmData.setAppurl(SocialMediaCommon.currentUrl);
                                realmData.setAppicon(icons);
                                realmData.setAppname(names);
                            }
                            realm.commitTransaction();
                            realm.refresh();


                            Toast.makeText(getApplicationContext(), "Bookmark Added", Toast.LENGTH_SHORT).show();
                        }


                        dialog.dismiss();
                    }
                });

                openchrome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is dismissed before the launch, so it does not remain open
                        // behind the other app.
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SocialMediaCommon.currentUrl));

                        // Binding the intent to one package means no chooser is shown. If that
                        // package is missing, the catch below only logs, and the user sees
                        // nothing.
                        intent.setPackage("com.android.chrome");
                        // NEW_TASK starts the browser in its own task rather than on top of this
                        // one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("com.android.browser.application_id", "com.android.chrome");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // Chrome browser not installed
                            Log.e(TAG, "Exception = " + ex.toString());
                        }

                    }
                });
                dialog.show();
            }
        });


        rel_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                // The clip is labelled "url" and holds the shared URL, not the page currently
                // displayed.
                myClip = ClipData.newPlainText("url", SocialMediaCommon.currentUrl);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(getApplicationContext(), "Url Copied to clipboard", Toast.LENGTH_SHORT).show();

            }
        });

        rel_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(getApplicationContext(), SM_MainSettingActivity.class);
                startActivity(in);
            }
        });

        rel_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(getApplicationContext(), SM_BookmarkActivity.class);
                startActivity(in);
            }
        });

    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }


    /**
     * Loads every requested URL in the same view and returns true, so no link is handed to another
     * app, whatever its scheme.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }


}
