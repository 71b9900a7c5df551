/*
 * Sends the user to the system security settings to enrol a fingerprint, then turns the
 * fingerprint lock on when they return, if the device now qualifies. Request code 2001 links the
 * settings launch to the check in onActivityResult, which ignores resultCode and re-tests the
 * device on every return.
 */
package com.example.socialsecurity.security;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.Models.custom.VTextView;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;

public class SM_FingurePrintActivity extends AppCompatActivity {
    private static final String TAG = "FingurePrintActivity";

    private ImageView btnBack,btnSetUpFingerPrint;
    private LinearLayout main;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fingureprint_activity);
        // The ads are started before the views are bound.
        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleBannerAds(this);
        findViews();
    }

    private void findViews() {
        btnBack = findViewById(R.id.btnBack);
        btnSetUpFingerPrint = findViewById(R.id.btnSetUpFingerPrint);
        main = findViewById(R.id.main);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btnSetUpFingerPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // This code must match the 2001 tested in onActivityResult, or the return from
            // settings is not handled.
            startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 2001);

                    }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Support, permission and availability must all pass before anything is stored. If any
        // check fails, the preference stays unchanged and the screen stays open for another
        // attempt.
        if (requestCode == 2001) {
            if (Constant.checkFingerPrintSupport(this) && Constant.checkFingerPrintPermission(this)) {
                Log.e(TAG, "onActivityResult: granted");
                if (Constant.checkFingerPrintAvailable(this)) {
                    // Constant.changelock is called only after this preference is written.
                    PrefUtils.putBoolean(Constant.isFingurelockOn, true);
                    Constant.changelock(this);
                }
            }
        }
    }

    /**
     * Recursively colours leaf TextViews, with containers only recursing. Each recursive call
     * catches its own exception, so a leaf that is not a VTextView is logged and its siblings are
     * still visited.
     */
    public void findViews(View v, int color) {
        try {
            if ((v instanceof ViewGroup)) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    findViews(child, color);
                }
            } else if (v instanceof TextView) {
                ((VTextView) v).setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
