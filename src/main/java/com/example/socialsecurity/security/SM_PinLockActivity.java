/*
 * Collects a four-digit PIN twice from an on-screen keypad and, when both entries match, stores it
 * as the active lock. Digit taps go through onClick to checkPassword, which appends to password
 * and fills one dot button per digit; clearPassword undoes the last digit and its dot. The first
 * full entry is copied into tempPassword, and confirmPassword() switches to confirm mode. The
 * second full entry is compared against it, saving preferences and finishing on a match, or
 * resetting with a shake and vibration on a mismatch.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.Models.custom.VTextView;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.AdsApiActivity;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;
import com.example.socialsecurity.tradingapp.AppUtils;

import java.util.ArrayList;

public class SM_PinLockActivity extends AppCompatActivity implements View.OnClickListener {


    private static final String TAG = "PinLockActivity";
    private ImageView btnBack;
    private VTextView btnNumber1;
    private VTextView btnNumber2;
    private VTextView btnNumber3;
    private VTextView btnNumber4;
    private VTextView btnNumber5;
    private VTextView btnNumber6;
    private VTextView btnNumber7;
    private VTextView btnNumber8;
    private VTextView btnNumber9;
    private VTextView btnNumber0;
    private ImageView btnClearNumber;
    // Security settings
    private ArrayList<String> password;
    /**
     * Holds a copy of the first complete four-digit entry; the second entry is checked against it
     * with List.equals, so the digits must match in the same order.
     */
    private ArrayList<String> tempPassword;
    private LinearLayout layoutShakeAnimation;
    /**
     * False while the first PIN is typed; set by confirmPassword() after four digits and left true
     * after a mismatch, so each later full entry is treated as a confirmation.
     */
    private boolean confirmPassword = false;
    private VTextView txtHintTextPassword;
    /**
     * hidePin1 to hidePin4 act as the four progress dots: the n-th is filled when the entry
     * reaches n digits and emptied when that digit is removed.
     */
    private Button hidePin1;
    private Button hidePin2;
    private Button hidePin3;
    private Button hidePin4;
    private LinearLayout main;
    private LinearLayout subView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pinlock_activity);
        // Both lists must exist before any keypad tap, since checkPassword and clearPassword use
        // them without null checks.
        password = new ArrayList<>();
        tempPassword = new ArrayList<>();
        Ads_Management_Java.showFullscreen(this);

        PrefUtils viraniPrefUtils = new PrefUtils(this);
        // Offers the rating dialog only when the first app-management entry has show_rate flags
        // with value 1 and the stored showrate preference is still 0; get(0) requires that list to
        // hold at least one entry.
        if (AppUtils.appManageArrayList.get(0).getFlags() != null && AppUtils.appManageArrayList.get(0).getFlags().getShow_rate() != null) {
            if (AppUtils.appManageArrayList.get(0).getFlags().getShow_rate().getValue() == 1) {
                if (viraniPrefUtils.getInt(AppUtils.showrate, 0) == 0) {
                    AdsApiActivity.rateDialog(this);
                }
            }
        }

        // Runs after setContentView so findViewById can resolve the keypad and dot views in
        // pinlock_activity.
        findViews();
    }

    private void findViews() {
        btnBack = findViewById(R.id.btnBack);
        layoutShakeAnimation = findViewById(R.id.layoutShakeAnimation);
        main = findViewById(R.id.main);
        subView = findViewById(R.id.subView);
        txtHintTextPassword = findViewById(R.id.txtHintTextPassword);
        hidePin1 = findViewById(R.id.hidePin1);
        hidePin2 = findViewById(R.id.hidePin2);
        hidePin3 = findViewById(R.id.hidePin3);
        hidePin4 = findViewById(R.id.hidePin4);
        btnNumber1 = findViewById(R.id.btnNumber1);
        btnNumber2 = findViewById(R.id.btnNumber2);
        btnNumber3 = findViewById(R.id.btnNumber3);
        btnNumber4 = findViewById(R.id.btnNumber4);
        btnNumber5 = findViewById(R.id.btnNumber5);
        btnNumber6 = findViewById(R.id.btnNumber6);
        btnNumber7 = findViewById(R.id.btnNumber7);
        btnNumber8 = findViewById(R.id.btnNumber8);
        btnNumber9 = findViewById(R.id.btnNumber9);
        btnNumber0 = findViewById(R.id.btnNumber0);
        btnClearNumber = findViewById(R.id.btnClearNumber);
        // The back arrow gets its own listener that calls onBackPressed directly.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Maps each keypad id to its digit as a one-character string; the clear key removes the
        // last digit instead of adding one.
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnNumber0:
                checkPassword("0");
                break;
            case R.id.btnNumber1:
                checkPassword("1");
                break;
            case R.id.btnNumber2:
                checkPassword("2");
                break;
            case R.id.btnNumber3:
                checkPassword("3");
                break;
            case R.id.btnNumber4:
                checkPassword("4");
                break;
            case R.id.btnNumber5:
                checkPassword("5");
                break;
            case R.id.btnNumber6:
                checkPassword("6");
                break;
            case R.id.btnNumber7:
                checkPassword("7");
                break;
            case R.id.btnNumber8:
                checkPassword("8");
                break;
            case R.id.btnNumber9:
                checkPassword("9");
                break;
            case R.id.btnClearNumber:
                clearPassword();
                break;

        }
    }

    /**
     * Removes the newest digit and empties the dot for the position it filled; with digits 1, 2, 3
     * entered, size 3 empties hidePin3 and leaves [1, 2].
     */
    private void clearPassword() {
        // With nothing entered, only the hint text is reset to the first-entry prompt;
        // confirmPassword keeps its current value.
        if (password.size() == 0) {
            txtHintTextPassword.setText("Enter Pin.");
            password.clear();
        } else if (password.size() == 1) {
            hidePin1.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
            // With one element, removing by value drops the same entry as removing index 0.
            password.remove(password.get(0));
        } else if (password.size() == 2) {
            hidePin2.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
            password.remove(password.size() - 1);
        } else if (password.size() == 3) {
            hidePin3.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
            password.remove(password.size() - 1);
        } else if (password.size() == 4) {
            hidePin4.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
            password.remove(password.size() - 1);
        }
    }


    /**
     * Appends one digit, fills the dot at the new length and acts only when the fourth digit
     * arrives; every branch at four digits either clears password or finishes the activity, so the
     * list does not grow past four while the screen stays open.
     */
    private void checkPassword(String inputPass) {
        password.add(inputPass);

        if (password.size() == 1) {
            hidePin1.setBackground(getResources().getDrawable(R.drawable.ic_selection_pin_dot));
        } else if (password.size() == 2) {
            hidePin2.setBackground(getResources().getDrawable(R.drawable.ic_selection_pin_dot));
        } else if (password.size() == 3) {
            hidePin3.setBackground(getResources().getDrawable(R.drawable.ic_selection_pin_dot));
        } else if (password.size() == 4) {
            hidePin4.setBackground(getResources().getDrawable(R.drawable.ic_selection_pin_dot));

            /* Password Creation*/
            if (confirmPassword) {

                Log.e(TAG, " oldPassord check password : " + password.size());
                /*Confirm Password Match.*/
                if (password.equals(tempPassword)) {


                    // Marks PIN as the active lock and pattern lock as off, then stores the digit
                    // list under currentVaultPinPassword before applying the change and closing.
                    PrefUtils.putBoolean(Constant.isPinlockOn, true);
                    PrefUtils.putBoolean(Constant.isPatternlockOn, false);

                    PrefUtils.putListString(Constant.currentVaultPinPassword, password);
                    PrefUtils.putBoolean(Constant.PATTERUN, false);

                    Constant.changelock(this);
                    finish();


                } else {
                    // On a mismatch, the first entry in tempPassword is kept while the typed
                    // digits and all four dots are reset. The screen stays in confirm mode, so
                    // only the second entry is retried.
                    Toast.makeText(this, "No match Password.", Toast.LENGTH_SHORT).show();
                    txtHintTextPassword.setText("Confirm Pin.");
                    password.clear();

                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    layoutShakeAnimation.startAnimation(shake);
                    // Vibrates for 800 milliseconds alongside the shake animation on
                    // layoutShakeAnimation.
                    Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vb.vibrate(800L);

                    hidePin1.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
                    hidePin2.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
                    hidePin3.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
                    hidePin4.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
                    confirmPassword = true;
                }


            } else {
                Log.e(TAG, "save password: " + password.size());
                // First pass: copies the digits into a new list before clearing password, so
                // tempPassword keeps them after the clear.
                tempPassword = new ArrayList<String>(password);
                password.clear();

                txtHintTextPassword.setText("Confirm Pin.");
                // Empties the four dots and sets the flag so the next four digits go through the
                // comparison branch.
                confirmPassword();


            }

        }
    }

    /**
     * Resets the dot display for the second entry and turns on confirm mode; it leaves password
     * and tempPassword untouched.
     */
    public void confirmPassword() {
        hidePin1.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
        hidePin2.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
        hidePin3.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
        hidePin4.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
        confirmPassword = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Recursively walks a view tree and sets the given text color on each leaf TextView;
     * ViewGroups are checked first, so only their descendants are recolored.
     */
    public void findViews(View view, int color) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Each child is visited through its own call, so a failure in one child is caught
                // in that call and the loop continues with its siblings.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    findViews(child, color);
                }
            } else if (view instanceof TextView) {
                ((VTextView) view).setTextColor(color);
            }
        } catch (Exception e) {
            // The cast to VTextView throws for a plain TextView or a Button, which is a TextView
            // subclass; the catch logs the stack trace and skips that view.
            e.printStackTrace();
        }
    }

    /**
     * Same depth-first walk and recoloring as findViews(View, int), under a separate name.
     */
    public void findSubViews(View view, int color) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    findSubViews(child, color);
                }
            } else if (view instanceof TextView) {
                ((VTextView) view).setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
