/*
 * Shows a single-column settings list and routes each tapped row, by its position, to a lock
 * screen, the about screen, a store page or an external link. The row labels and icons come from
 * two parallel arrays handed to SettingAdapter, and the click handler relies on the same index
 * order. The Change Password row reads the lock flags in PrefUtils to pick a PIN or pattern
 * screen. Helper methods send share text to one named package, or build an explicit feedback email
 * aimed at a mail client found through the package manager.
 */
package com.example.socialsecurity.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.socialsecurity.ItemClickSupport.ItemClickSupport;
import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.R;
import com.example.socialsecurity.security.SM_ChangePatternLockActivity;
import com.example.socialsecurity.security.SM_ChangePinLockActivity;
import com.example.socialsecurity.security.SM_SetPasswordActivity;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;

import java.util.List;

public class SM_MainSettingActivity extends AppCompatActivity {

    private static final String TAG = "MainSettingActivity";
    RecyclerView setting_recycle;
    /**
     * Index i of settingicons, index i of setingnames and position i in the click handler all
     * describe the same row, so reordering or adding a row means changing all three together.
     */
    int[] settingicons = {R.drawable.s_ic_lock_type, R.drawable.s_ic_change_password, R.drawable.s_ic_about, R.drawable.s_ic_rate_app, R.drawable.s_ic_more_apps};
    String[] setingnames = {"Lock type", "Change Password","About",  "Rate App", "More Apps"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hides the status bar so the screen fills the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main_setting);

        setting_recycle = findViewById(R.id.setting_recycle);

        ImageView back = findViewById(R.id.back);
        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleRectengleBannerAds(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image behaves exactly like the system back key.
                onBackPressed();
            }
        });

        // One span, vertical, not reversed. The result is a plain single-column list.
        setting_recycle.setLayoutManager(new GridLayoutManager(this, 1,GridLayoutManager.VERTICAL,false));

        SettingAdapter adapter = new SettingAdapter(this, setingnames, settingicons);
        setting_recycle.setAdapter(adapter);

        // Clicks are handled by adapter position rather than by row content, so position 0 is
        // always the first entry of setingnames.
        ItemClickSupport.addTo(setting_recycle)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        // Row 0 ("Lock type") always opens the password setup screen, whatever
                        // lock is currently active.
                        if(position==0){

                            Intent in = new Intent(getApplicationContext(), SM_SetPasswordActivity.class);
                            startActivity(in);

                        }else if(position==1){

                            // The PIN flag is checked first, so if both flags are true the PIN
                            // change screen wins. If neither flag is set, the tap does nothing.
                            if (PrefUtils.getBoolean(Constant.isPinlockOn, false)) {
                                Intent i = new Intent(SM_MainSettingActivity.this, SM_ChangePinLockActivity.class);
                                i.putExtra(Constant.LOCK_TYPE, Constant.PIN_LOCK);
                                // FORGET_CHANGE_PASSWORD is true on both branches, so either lock
                                // screen is opened in its change-password mode rather than as a
                                // plain unlock.
                                i.putExtra(Constant.FORGET_CHANGE_PASSWORD, true);
                                startActivity(i);
                            } else if (PrefUtils.getBoolean(Constant.isPatternlockOn, false)) {
                                Intent i = new Intent(SM_MainSettingActivity.this, SM_ChangePatternLockActivity.class);
                                i.putExtra(Constant.LOCK_TYPE, Constant.PATTERUN);
                                i.putExtra(Constant.FORGET_CHANGE_PASSWORD, true);
                                startActivity(i);
                            }

                        }else if(position==2){

                            Intent in =new Intent(SM_MainSettingActivity.this, AboutActivity.class);
                            startActivity(in);

                        }
                        else if(position==3){

                            // Passes this app's own package name, so the store page shown is this
                            // app's listing.
                            Constant.toGooglePlay(getPackageName(), SM_MainSettingActivity.this);

                        }else if(position==4){


                            moreApp(Constant.moreapplink);

                        }

                    }
                });
    }





    /**
     * Opens the link with whatever app handles ACTION_VIEW for that URI; with none, a toast says so.
     */
    public void moreApp(final String moreplusapplication) {

        try {
            // Uri.parse does no validation, so a malformed link only fails when no activity
            // accepts it, which lands in the catch below.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreplusapplication)));
        }catch (ActivityNotFoundException anfe){
            Toast.makeText(this, "No App Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the share text followed by the package name as plain text, bound to a single package
     * with setPackage. If that package is not installed, a toast is shown, and any other exception
     * is only logged.
     */
    public void shareFacebook(){

        try{

            if (Constant.appInstalledOrNot("com.facebook.katana", getApplicationContext())) {

                // The intent is created with ACTION_MAIN but setAction replaces it at once, so
                // only ACTION_SEND is in effect.
                Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.shareText +" "+ getPackageName());
                sendIntent.setPackage("com.facebook.katana");
                startActivity(sendIntent);

            } else {
                Toast.makeText(this, "No App Installed", Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){

            Log.e(TAG, "shareFacebook: "+e.toString() );
        }

    }

    /**
     * Same flow as shareFacebook, aimed at a different package name.
     */
    public void shareTwitter(){

        try{

            if (Constant.appInstalledOrNot("com.twitter.android", getApplicationContext())) {

                Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.shareText +" "+ getPackageName());
                sendIntent.setPackage("com.twitter.android");
                startActivity(sendIntent);

            } else {
                Toast.makeText(this, "No App Installed", Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){

            Log.e(TAG, "shareTwitter: "+e.toString() );
        }

    }


    /**
     * Looks for a specific mail client among the activities that accept ACTION_SEND with type
     * text/html. It then launches that activity explicitly, with the recipient, subject and a body
     * that embeds the Android release and the app's versionName.
     */
    protected void sendFeedback() {

        String gmailIntentName = null;

        Intent gmailIntent = new Intent(android.content.Intent.ACTION_SEND);
        gmailIntent.setType("text/html");

        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(gmailIntent, 0);

        // Stops at the first matching entry with a non-empty activity name. A match whose name is
        // empty does not stop the loop, so a later match can still replace it.
        for (ResolveInfo resolveInfo : resInfo) {
            if(resolveInfo.activityInfo.packageName.equals("com.google.android.gm")){
                gmailIntentName = resolveInfo.activityInfo.name;
                if(gmailIntentName!=null && !gmailIntentName.isEmpty()){
                    break;
                }
            }
        }
        // A user-visible release string such as "13", not the API level number.
        String versionNo = Build.VERSION.RELEASE;

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;

        // EXTRA_EMAIL expects a String array, even for one recipient.
        String email[]={getResources().getString(R.string.to_emai)};


        Uri data = Uri.parse("mailto:");

        // Per Intent.setData, this clears the text/html type set earlier, so the launched intent
        // carries only the mailto URI and the explicit component.
        gmailIntent.setData(data);
        // If no activity in the target package accepted the query, the user gets a toast and
        // nothing is launched.
        if (gmailIntentName == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_client_message), Toast.LENGTH_SHORT).show();
            return;
        }
        // Setting an explicit component skips the app chooser entirely.
        gmailIntent.setClassName("com.google.android.gm", gmailIntentName);

        gmailIntent.putExtra(Intent.EXTRA_EMAIL, email);

        gmailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));
        // Example: with release "13" and versionName "2.1", the body reads emailbody1 + "13" +
        // emailbody2 + "2.1" + emailbody3.
        gmailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.emailbody1) + versionNo + getResources().getString(R.string.emailbody2) +version + getResources().getString(R.string.emailbody3));


        // The catch covers the case where the component resolved earlier can no longer be started.
        try {
            startActivity(gmailIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_client_message), Toast.LENGTH_SHORT).show();
        }

    }



}
