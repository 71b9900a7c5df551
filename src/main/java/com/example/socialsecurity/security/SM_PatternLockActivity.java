/*
 * Records a new unlock pattern by asking the user to draw it twice. Two PatternLockView widgets
 * exist, but switchLockViews shows and activates the circle one and hides the dot one. The
 * callback holds its step in count and the first drawing in patten. A matching second drawing
 * saves the pattern, turns the pattern lock on and the PIN lock off, and finishes. onCreate may
 * also show a rating dialog and a full-screen ad.
 */
package com.example.socialsecurity.security;

import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PatternLockView;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.Models.custom.VTextView;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.AdsApiActivity;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;
import com.example.socialsecurity.tradingapp.AppUtils;

public class SM_PatternLockActivity extends AppCompatActivity {
    private static final String TAG = "PatternLockActivity";

    private PatternLockView mCircleLockView;
    private PatternLockView mDotLockView;
    private PatternLockView mCurLockView;

    private ImageView btnBack;
    private VTextView txtHintText;
    private LinearLayout main;

    int count = 0; // 0: 首次绘制, 1: 确认图案
    private String patten;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.patternlock_activity);
        findViews();
        PrefUtils viraniPrefUtils = new PrefUtils(this);
       // Reads the first entry of AppUtils.appManageArrayList, so that list must hold at least one
       // item. The rating dialog appears only when show_rate's value is 1 and the stored showrate
       // int is still 0.
       if (AppUtils.appManageArrayList.get(0).getFlags() != null){
            if (AppUtils.appManageArrayList.get(0).getFlags().getShow_rate() != null){
                if (AppUtils.appManageArrayList.get(0).getFlags().getShow_rate().getValue() == 1){
                    if (viraniPrefUtils.getInt(AppUtils.showrate,0) == 0){
                        AdsApiActivity.rateDialog(this);
                    }
                }
            }
        }
        Ads_Management_Java.showFullscreen(this);
    }

    private void findViews() {
        btnBack = findViewById(R.id.btnBack);
        main = findViewById(R.id.main);

        txtHintText = findViewById(R.id.txtHintText);
        mCircleLockView = findViewById(R.id.lock_view_circle);
        mDotLockView = findViewById(R.id.lock_view_dot);
        // Starting from the dot view makes the single switchLockViews call below flip to the
        // circle view, the one the callback converts drawings with.
        mCurLockView = mDotLockView;
        mDotLockView.setLineColor(getResources().getColor(R.color.dot_selected_bg_color));
        mCircleLockView.setLineColor(getResources().getColor(R.color.dot_selected_bg_color));

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        switchLockViews();
    }
    /**
     * 切换样式
     */
    private void switchLockViews() {
        // 设置新界面
        mCurLockView.stopPasswordAnim();
        // Toggles the active view, from dot to circle or from circle to dot.
        mCurLockView = mCurLockView ==  mCircleLockView ? mDotLockView :  mCircleLockView;
        mCurLockView.setVisibility(View.VISIBLE);
        mCurLockView.reset();

        // 隐藏原来的界面并释放资源
        if (mCurLockView !=  mCircleLockView) {
            mCircleLockView.setVisibility(View.GONE);
            mCircleLockView.setCallBack(null);
            mCircleLockView.setOnNodeTouchListener(null);
        } else {
            mDotLockView.setVisibility(View.GONE);
            mDotLockView.setCallBack(null);
            mDotLockView.setOnNodeTouchListener(null);
        }
        mCurLockView.setCallBack(new PatternLockView.CallBack() {
            @Override
            public int onFinish(PatternLockView.Password password) {
                Log.d(TAG, "password length " + password.list.size());
                if (count == 1) {
                    // Both drawings are converted through mCircleLockView, so the stored string
                    // and the comparison use the same encoding.
                    if (patten.equals(Constant.patternToString(mCircleLockView, password))) {
                        PrefUtils.putBoolean(Constant.isPatternlockOn, true);
                        PrefUtils.putBoolean(Constant.isPinlockOn, false);
                        PrefUtils.putString(Constant.currentVaultPattenPassword, Constant.patternToString(mCircleLockView, password));
                        Constant.changelock(SM_PatternLockActivity.this);
                        finish();
                    } else {
                        // A mismatch keeps count at 1. The first pattern is kept and only the
                        // confirmation can be retried; leaving the screen is the only way to start
                        // over.
                        count = 1;
                        txtHintText.setText("Confirm Pattern");
                        Animation shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                        mCircleLockView.startAnimation(shakeAnimation);
                        Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        // Vibrates for 800 ms, alongside the shake animation and the toast.
                        mVibrator.vibrate(800);
                        Toast.makeText(SM_PatternLockActivity.this, "No Match Pattern.", Toast.LENGTH_SHORT).show();
                        mCircleLockView.reset();
                        // Returns 2 after a mismatch and 0 otherwise; how PatternLockView uses the
                        // value is defined in that class.
                        return 2;
                    }
                } else if (count == 0) {
                    count = 1;
                    txtHintText.setText("Confirm Pattern");
                    // The first drawing is kept as a string for the later comparison, then the
                    // view is cleared for the confirmation.
                    patten = Constant.patternToString(mCircleLockView, password);
                    mCircleLockView.reset();
                }
                return 0;
            }
        });
        mCurLockView.setOnNodeTouchListener(new PatternLockView.OnNodeTouchListener() {
            @Override
            public void onNodeTouched(int wNodeIndex) {
                Log.d(TAG, "node " + wNodeIndex + " has touched!");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running password animation on whichever view is active when the screen is
        // destroyed.
        mCurLockView.stopPasswordAnim();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Recursively colours leaf TextViews. Each call catches its own exception, so a leaf that is
     * not a VTextView is logged and its siblings are still visited.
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
