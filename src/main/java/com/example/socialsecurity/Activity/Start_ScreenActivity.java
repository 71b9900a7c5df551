/*
 * Shows a full-screen splash layout and, after a 1500 ms delay, picks the next screen from stored
 * lock settings. The PIN lock screen takes priority over the pattern lock screen, and the main
 * social media screen is opened only when neither lock is on. The splash closes itself after
 * starting the next screen. Pressing back sends the user to the device home screen and ends the
 * process.
 */
package com.example.socialsecurity.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.R;
import com.example.socialsecurity.security.SM_SplashPatternLockActivity;
import com.example.socialsecurity.security.SM_SplashPinLockActivity;

import java.util.Random;

public class Start_ScreenActivity extends AppCompatActivity {

    String URL;
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    Handler handler = new Handler();
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    PrefUtils prefUtils;
    /**
     * Reset to false on every onCreate; it is public static, so other classes read and write the
     * same value.
     */
    public static boolean isComplete;
    /**
     * A new Random replaces this shared static one each time the splash is created.
     */
    public static Random randomGenerator = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // FLAG_FULLSCREEN hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The PrefUtils instance is created before the delayed startApp runs and reads the lock
        // flags through PrefUtils.
        prefUtils = new PrefUtils(this);
        randomGenerator = new Random();

        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        editor = sharedpreferences.edit();
        isComplete = false;

        // The Runnable goes to a Handler made on the main thread, so startApp runs on the UI
        // thread once 1500 ms have passed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startApp();

            }
        }, 1500);
    }

    private void startApp() {
        // Both flags default to false. When both are true, only the PIN branch is taken, because
        // it is checked first.
        if (PrefUtils.getBoolean(Constant.isPinlockOn, false)) {
            Intent intent = new Intent(Start_ScreenActivity.this, SM_SplashPinLockActivity.class);
            // Constant.FINISH is passed as true to the lock screen being opened.
            intent.putExtra(Constant.FINISH, true);
            startActivity(intent);
            // finish() removes the splash so that back from the lock screen does not return to it.
            finish();
        } else if (PrefUtils.getBoolean(Constant.isPatternlockOn, false)) {
            Intent intent = new Intent(Start_ScreenActivity.this, SM_SplashPatternLockActivity.class);
            intent.putExtra(Constant.FINISH, true);
            startActivity(intent);
            finish();
        } else {
            goHome(Start_ScreenActivity.this);
            finish();

        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an Activity.
     * REORDER_TO_FRONT brings an existing instance of the screen forward instead of stacking a
     * second copy.
     */
    public void goHome(Context context) {
        final Intent intent = new Intent(context, SM_SocialMediaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the splash. The intent then opens the device home
        // screen, and System.exit(0) ends the whole process rather than only this Activity.
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);

    }
}
