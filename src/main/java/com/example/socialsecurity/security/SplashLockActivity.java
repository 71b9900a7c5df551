/*
 * Subclasses call setUpUnlock from onCreate after super.onCreate. It shows the layout, registers
 * broadcastReceiver and may start fingerprint auth, and every success path ends in unlock.
 * setUpUnlock must always be called, because onDestroy unregisters the receiver that it registers.
 */
package com.example.socialsecurity.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.socialsecurity.Activity.SM_SocialMediaActivity;
import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.AdsApiActivity;

/**
 * What the two unlock screens shown at start share: the fingerprint unlock, "Forgot password?" and
 * opening the home screen once unlocked.
 */
public abstract class SplashLockActivity extends AdsApiActivity implements FingurPrintInterFace {

    /**
     * Unlocks only when an intent on the action registered in setUpUnlock carries
     * Constant.BRODCAST_UNLOCK_FINGERPRINT as true; other intents are ignored.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra(Constant.BRODCAST_UNLOCK_FINGERPRINT, false)) {
                unlock();
            }
        }
    };

    /**
     * Shows layout, a lock screen without its back control. lockType is what the recovery flow sets anew.
     */
    protected void setUpUnlock(int layout, final String lockType) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout);
        // Both lock layouts must contain btnBack and forgotPassword, or these findViewById calls
        // return null.
        findViewById(R.id.btnBack).setVisibility(View.GONE);
        // The lock setup screens that the recovery flow ends in read the app-manage data.
        if (Constant.isConnected(this)) {
            getAppManageData();
        }
        // The action name is built from the package name, so each app id listens on its own
        // action.
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"));
        // Fingerprint auth starts only when the preference is on and all three Constant checks
        // pass; this activity is passed as the FingurPrintInterFace whose callback shows the
        // handler's messages.
        if (PrefUtils.getBoolean(Constant.isFingurelockOn, false) && Constant.checkFingerPrintSupport(this)
                && Constant.checkFingerPrintPermission(this) && Constant.checkFingerPrintAvailable(this)) {
            new FingerprintHandler(this, this).startAuth((FingerprintManager) getSystemService(FINGERPRINT_SERVICE), null);
        }
        View forgotPassword = findViewById(R.id.forgotPassword);
        forgotPassword.setVisibility(View.VISIBLE);
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashLockActivity.this, SM_SecurityQuestionActivity.class);
                intent.putExtra(Constant.LOCK_TYPE, lockType);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the home screen as Start_ScreenActivity.goHome does, and closes the lock.
     */
    protected void unlock() {
        Intent intent = new Intent(this, SM_SocialMediaActivity.class);
        // REORDER_TO_FRONT brings an existing home screen forward instead of stacking another one;
        // finish removes the lock, so back doesn't return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void callback(String key) {
        // Messages from the fingerprint handler are shown as short toasts.
        Toast.makeText(this, key, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
