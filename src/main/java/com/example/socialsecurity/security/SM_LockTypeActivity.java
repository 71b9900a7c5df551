/*
 * Settings screen where the user switches the PIN, pattern and fingerprint locks, each stored as a
 * boolean in PrefUtils. setView redraws every toggle from those preferences, after changes made
 * here and whenever a matching broadcast arrives. Turning PIN or pattern on is handed to their
 * setup activities, while turning any lock off happens directly here. The fingerprint row is
 * offered only while a PIN or pattern lock is on.
 */
package com.example.socialsecurity.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.Models.custom.VTextView;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;

public class SM_LockTypeActivity extends AppCompatActivity {
    private static final String TAG = "LockTypeActivity";
    private ImageView btnBack,btnPinLockOnOff,btnPatternOnOff,btnFingerprint;
    private LinearLayout layoutPinLock,layoutPinLock_v,layoutPattenLock_v,layoutPattenLock,layoutFingerprint;
    private RelativeLayout main;

    CardView card_locktype;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.locktype_activity);
        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleRectengleBannerAds(this);
        findViews();
        // Listens for this package name plus ".USER_ACTION". The registration is balanced by
        // unregisterReceiver in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"));
    }

    private void findViews() {
        btnBack = findViewById(R.id.btnBack);

        layoutPinLock = findViewById(R.id.layoutPinLock);
        layoutPinLock_v = findViewById(R.id.layoutPinLock_v);
        btnPinLockOnOff = findViewById(R.id.btnPinLockOnOff);

        layoutPattenLock = findViewById(R.id.layoutPattenLock);
        layoutPattenLock_v = findViewById(R.id.layoutPattenLock_v);
        btnPatternOnOff = findViewById(R.id.btnPatternOnOff);

        layoutFingerprint = findViewById(R.id.layoutFingerprint);
        btnFingerprint = findViewById(R.id.btnFingerprint);

        main = findViewById(R.id.main);
        card_locktype = findViewById(R.id.card_locktype);

        // Runs before the listeners are set, so the first frame already reflects the stored
        // preferences.
        setView();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        layoutPattenLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the pattern lock off writes false and redraws. setView then replaces the
                // ic_off icon set just above with the normal radio icon.
                if (PrefUtils.getBoolean(Constant.isPatternlockOn, false)) {
                    btnPatternOnOff.setImageDrawable(getResources().getDrawable(R.drawable.ic_off));
                    PrefUtils.putBoolean(Constant.isPatternlockOn, false);
                    setView();
                } else {
                    // Turning it on is left to the pattern screen, which writes the preference. No
                    // redraw happens here.
                    Intent intent = new Intent(SM_LockTypeActivity.this, SM_PatternLockActivity.class);
                    intent.putExtra(Constant.LOCK_TYPE, Constant.PATTERUN);
                    intent.putExtra(Constant.FORGET_CHANGE_PASSWORD, false);
                    startActivity(intent);
                }
            }
        });

        layoutPinLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrefUtils.getBoolean(Constant.isPinlockOn, false)) {
                    btnPinLockOnOff.setImageDrawable(getResources().getDrawable(R.drawable.ic_off));
                    PrefUtils.putBoolean(Constant.isPinlockOn, false);
                    // With both PIN and pattern off, setView hides the fingerprint row, but
                    // isFingurelockOn keeps its current value.
                    setView();
                } else {
                    Intent intent = new Intent(SM_LockTypeActivity.this, SM_PinLockActivity.class);
                    intent.putExtra(Constant.LOCK_TYPE, Constant.PIN_LOCK);
                    intent.putExtra(Constant.FORGET_CHANGE_PASSWORD, false);
                    startActivity(intent);
                }
            }
        });
        layoutFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrefUtils.getBoolean(Constant.isFingurelockOn, false)) {
                    PrefUtils.putBoolean(Constant.isFingurelockOn, false);
                    setView();
                } else {
                    // Enabling needs support, permission and availability to all pass; a failure
                    // at either level opens SM_FingurePrintActivity instead. On success the
                    // preference is written without calling setView, so the icon changes only when
                    // setView next runs, for example from the receiver.
                    if (Constant.checkFingerPrintSupport(SM_LockTypeActivity.this) && Constant.checkFingerPrintPermission(SM_LockTypeActivity.this)) {
                        Log.e(TAG, "onClick: granted");
                        if (Constant.checkFingerPrintAvailable(SM_LockTypeActivity.this)) {
                            PrefUtils.putBoolean(Constant.isFingurelockOn, true);
                            Constant.changelock(SM_LockTypeActivity.this);
                        } else {
                            Intent intent = new Intent(SM_LockTypeActivity.this, SM_FingurePrintActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(SM_LockTypeActivity.this, SM_FingurePrintActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void setView() {
        // For example, PIN off and pattern on shows the fingerprint row, and both off hides it.
        if (PrefUtils.getBoolean(Constant.isPinlockOn, false) || PrefUtils.getBoolean(Constant.isPatternlockOn, false)) {
            layoutFingerprint.setVisibility(View.VISIBLE);
        } else {
            layoutFingerprint.setVisibility(View.GONE);
        }

        // PIN and pattern use radio icons, while fingerprint uses on/off icons.
        if (PrefUtils.getBoolean(Constant.isPinlockOn, false)) {
            btnPinLockOnOff.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_selected_them1));
        } else {
            btnPinLockOnOff.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_normal_them1));
        }
        if (PrefUtils.getBoolean(Constant.isPatternlockOn, false)) {
            btnPatternOnOff.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_selected_them1));
        } else {
            btnPatternOnOff.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_normal_them1));
        }
        if (PrefUtils.getBoolean(Constant.isFingurelockOn, false)) {
            btnFingerprint.setImageDrawable(getResources().getDrawable(R.drawable.ic_on));
        } else {
            btnFingerprint.setImageDrawable(getResources().getDrawable(R.drawable.ic_off));
        }
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents whose BRODCAST_LOCK_CHANGE extra is true cause a redraw; other intents
            // on the same action are ignored.
            if (intent.getBooleanExtra(Constant.BRODCAST_LOCK_CHANGE, false)) {
                setView();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, pairing with the registerReceiver call in onCreate.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Recursively colours leaf TextViews. Each level catches its own exception, so a leaf that is
     * not a VTextView is logged and the rest of the tree is still walked.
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
