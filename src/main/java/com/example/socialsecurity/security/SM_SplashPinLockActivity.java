/*
 * Collects PIN digits as strings in password, one per key press, and mirrors the count in four dot
 * buttons, so entry i fills hidePins[i]. When the fourth digit arrives, it compares the list with
 * the stored PIN list. It then either unlocks, or clears everything after a toast, a shake and a
 * vibration.
 */
package com.example.socialsecurity.security;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.R;

import java.util.ArrayList;

/**
 * The PIN lock shown at start: four digits on pinlock_activity's keypad are checked against the
 * stored PIN.
 */
public class SM_SplashPinLockActivity extends SplashLockActivity implements View.OnClickListener {

    private final ArrayList<String> password = new ArrayList<>();
    private Button[] hidePins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpUnlock must run first, because it sets the content view that the findViewById calls
        // below rely on.
        setUpUnlock(R.layout.pinlock_activity, Constant.PIN_LOCK);
        ((TextView) findViewById(R.id.txtHintTextPassword)).setText("Enter Pin.");
        hidePins = new Button[]{findViewById(R.id.hidePin1), findViewById(R.id.hidePin2),
                findViewById(R.id.hidePin3), findViewById(R.id.hidePin4)};
    }

    /** The keypad's digit and clear keys call this through the layout's android:onClick. */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnClearNumber) {
            if (!password.isEmpty()) {
                // Removing first makes size the index of the dot just emptied: with three digits,
                // size becomes 2 and hidePins[2] is cleared.
                password.remove(password.size() - 1);
                hidePins[password.size()].setBackgroundResource(R.drawable.ic_unselection_pin_dot);
            }
        } else if (password.size() < 4) {
            password.add(((TextView) view).getText().toString());
            hidePins[password.size() - 1].setBackgroundResource(R.drawable.ic_selection_pin_dot);
            if (password.size() == 4) {
                // ArrayList.equals compares element by element in order, so ["1","2","3","4"]
                // equals a stored "1,2,3,4" read back through getListString.
                if (password.equals(PrefUtils.getListString(Constant.currentVaultPinPassword))) {
                    unlock();
                } else {
                    Toast.makeText(this, "Incorrect Password.", Toast.LENGTH_SHORT).show();
                    findViewById(R.id.layoutShakeAnimation).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(800);
                    password.clear();
                    for (Button hidePin : hidePins) {
                        hidePin.setBackgroundResource(R.drawable.ic_unselection_pin_dot);
                    }
                }
            }
        }
    }
}
