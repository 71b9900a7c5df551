/*
 * Builds on SplashLockActivity: setUpUnlock shows the pattern layout and tags recovery with the
 * pattern lock type. The CallBack then turns each finished drawing into a string with
 * Constant.patternToString and unlocks if the stored pattern list contains it.
 */
package com.example.socialsecurity.security;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PatternLockView;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.R;

/**
 * The pattern lock shown at start: a drawn pattern is checked against the stored one.
 */
public class SM_SplashPatternLockActivity extends SplashLockActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpUnlock(R.layout.patternlock_activity, Constant.PATTERUN);
        final PatternLockView lockView = findViewById(R.id.lock_view_circle);
        lockView.setLineColor(getResources().getColor(R.color.dot_selected_bg_color));
        ((TextView) findViewById(R.id.txtHintText)).setText("Draw Pattern.");
        lockView.setCallBack(new PatternLockView.CallBack() {
            @Override
            public int onFinish(PatternLockView.Password password) {
                String pattern = Constant.patternToString(lockView, password);
                // The drawing must equal one stored entry exactly; a missing key reads as an empty
                // list, so nothing matches.
                if (PrefUtils.getListString(Constant.currentVaultPattenPassword).contains(pattern)) {
                    unlock();
                    // Returning 0 leaves the line in its normal colour; unlock has already started
                    // finishing this screen.
                    return 0;
                }
                Toast.makeText(SM_SplashPatternLockActivity.this, "No Match Pattern.", Toast.LENGTH_SHORT).show();
                lockView.startAnimation(AnimationUtils.loadAnimation(SM_SplashPatternLockActivity.this, R.anim.shake));
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(800);
                lockView.reset();
                // On a miss the screen toasts, shakes, vibrates for 800 ms and clears the drawing
                // before returning 2, which PatternLockView takes as a non-match.
                return 2;
            }
        });
    }
}
