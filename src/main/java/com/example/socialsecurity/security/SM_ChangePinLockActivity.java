/*
 * Screen for replacing the saved four-digit PIN: the user enters the old PIN, then a new one, then
 * the new one again. Digit and clear taps arrive through onClick. checkPassword adds each digit to
 * password and fills the matching dot. On the fourth digit it runs a state machine on oldPassword
 * and confirmPassword, comparing the entry with the PIN stored under
 * Constant.currentVaultPinPassword and then with tempPassword. A confirmed match turns PIN lock on
 * and pattern lock off, saves the new digits and finishes the activity.
 */
package com.example.socialsecurity.security;

import android.content.Context;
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
import com.example.socialsecurity.tradingapp.Ads_Management_Java;

import java.util.ArrayList;
import java.util.List;

public class SM_ChangePinLockActivity extends AppCompatActivity implements View.OnClickListener {

	private static final String TAG = "ChangePinLockActivity";

	private ImageView btnBack;
	private LinearLayout subView;
	private VTextView txtHintTextPassword, btnNumber1, btnNumber2, btnNumber3, btnNumber4, btnNumber5, btnNumber6, btnNumber7, btnNumber8, btnNumber9, btnNumber0;
	private Button hidePin1, hidePin2, hidePin3, hidePin4;
	private ImageView btnClearNumber;
	private LinearLayout main;
	/**
	 * password holds the digits typed so far, at most four; tempPassword keeps an earlier complete
	 * entry for comparison.
	 */
	private ArrayList<String> tempPassword, password;
	private VTextView TopTitle;
	private LinearLayout layoutShakeAnimation;

	private boolean confirmPassword = false;
	/**
	 * True while waiting for the new PIN, after the old one matched.
	 */
	private boolean oldPassword = false;

	private ArrayList<String> currentPassword = new ArrayList<>();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pinlock_activity);
		password = new ArrayList<>();
		tempPassword = new ArrayList<>();
		findViews();
		Ads_Management_Java.showFullscreen(this);
	}

	private void findViews() {
		btnBack=findViewById(R.id.btnBack);
		layoutShakeAnimation=findViewById(R.id.layoutShakeAnimation);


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
		TopTitle = findViewById(R.id.TopTitle);
		txtHintTextPassword.setText("Enter Old Password.");
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each digit key passes its digit to checkPassword as a one-character string.
		switch (v.getId()) {
			case R.id.btnBack:
				onBackPressed();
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
			case R.id.btnNumber0:
				checkPassword("0");
				break;
			case R.id.btnClearNumber:
				clearPassword();
				break;
		}
	}

	private void clearPassword() {
		// Removes the last digit and empties the dot at its position; with nothing typed it only
		// resets the hint. For example, after 1, 2 and 3 the size is 3, so hidePin3 is emptied and
		// the 3 is removed.
		if (password.size() == 0) {
			txtHintTextPassword.setText("Enter Pin.");
			password.clear();
		} else if (password.size() == 1) {
			hidePin1.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
			password.remove(password.size() - 1);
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
	 * Appends a digit and fills the dot for its position. Only the fourth digit triggers a check.
	 */
	private void checkPassword(String number) {

		// password never holds more than four digits, since every branch of the fourth-digit check
		// clears it or finishes the activity.
		password.add(number);
		if (password.size() == 1) {
			hidePin1.setBackground(getResources().getDrawable(R.drawable.ic_selection_pin_dot));
		} else if (password.size() == 2) {
			hidePin2.setBackground(getResources().getDrawable(R.drawable.ic_selection_pin_dot));
		} else if (password.size() == 3) {
			hidePin3.setBackground(getResources().getDrawable(R.drawable.ic_selection_pin_dot));
		} else if (password.size() == 4) {
			hidePin4.setBackground(getResources().getDrawable(R.drawable.ic_selection_pin_dot));

			// The stored value is read as a list of digit strings, so List.equals compares it
			// digit by digit, in order.
			List<String> savedPassword=new ArrayList<>(PrefUtils.getListString(Constant.currentVaultPinPassword));

			// This test runs first in every state, so a confirming entry equal to the old PIN
			// returns to the new-PIN step instead of being compared with tempPassword.
			if (savedPassword.equals(password)) {
				if (!oldPassword) {
					// The old PIN copied here is replaced once the new PIN is entered.
					tempPassword = new ArrayList<>(password);
					password.clear();
					oldPassword = true;

					txtHintTextPassword.setText("Enter New Password.");
					// Besides emptying the dots, this sets confirmPassword to true, which has no
					// effect yet because oldPassword is checked before it.
					confirmPassword();
				}
				else
				{
					// A new PIN equal to the old one is refused, the dots are reset, and the state
					// stays at the new-PIN step.
					Toast.makeText(SM_ChangePinLockActivity.this, "try Different Password.", Toast.LENGTH_SHORT).show();
					password.clear();
					confirmPassword();
				}
			} else {
				if(oldPassword)
				{
					Log.e(TAG, "save password: "+password.size());
					// Example: old PIN 1234 verified, then new entry 5678 is stored here, and the
					// next four digits must be 5678 again.
					tempPassword = new ArrayList<>(password);
					password.clear();
					txtHintTextPassword.setText("Confirm Pin.");
					confirmPassword();
					oldPassword=false;
					confirmPassword=true;
				}

				else if(confirmPassword)
				{
					// On a match the new digits are saved and PATTERUN is also cleared before
					// Constant.changelock and finish.
					if (password.equals(tempPassword)) {
						PrefUtils.putBoolean(Constant.isPinlockOn, true);
						PrefUtils.putBoolean(Constant.isPatternlockOn, false);
						PrefUtils.putListString(Constant.currentVaultPinPassword,password);
						PrefUtils.putBoolean(Constant.PATTERUN, false);
						Constant.changelock(SM_ChangePinLockActivity.this);
						finish();

					}
					else
					{
						// A wrong confirmation keeps tempPassword and stays in the confirm step,
						// clearing the digits and dots for another try.
						Toast.makeText(SM_ChangePinLockActivity.this, "No match Password.", Toast.LENGTH_SHORT).show();
						txtHintTextPassword.setText("Confirm Password.");
						password.clear();
						Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
						layoutShakeAnimation.startAnimation(shake);
						Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						v.vibrate(800);
						hidePin1.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
						hidePin2.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
						hidePin3.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
						hidePin4.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
						confirmPassword = true;




					}
				}
				else
				{
					// A wrong old PIN starts over: digits and dots are cleared and confirmPassword
					// is reset, while oldPassword is already false.
					Toast.makeText(SM_ChangePinLockActivity.this, "Incorrect Password.", Toast.LENGTH_SHORT).show();
					password.clear();
					txtHintTextPassword.setText("Enter Old Password.");
					Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
					layoutShakeAnimation.startAnimation(shake);
					Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					v.vibrate(800);
					hidePin1.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
					hidePin2.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
					hidePin3.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
					hidePin4.setBackground(getResources().getDrawable(R.drawable.ic_unselection_pin_dot));
					confirmPassword = false;
				}
			}

		}
	}

	/**
	 * Empties all four dots and sets confirmPassword; every caller has already cleared password.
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
	 * Recursively sets the text colour of every text view under the given view. A TextView that is
	 * not a VTextView fails its cast inside that call's own try and is skipped while its siblings
	 * continue.
	 */
	public void findViews(View view, int color) {
		try {
			if (view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				for (int i = 0; i < viewGroup.getChildCount(); i++) {

					View child = viewGroup.getChildAt(i);
					findViews(child, color);


				}
			} else if (view instanceof TextView) {
				VTextView textView = (VTextView) view;
				textView.setTextColor(color);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Same recursive colour walk as findViews, recursing through itself.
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
				VTextView textView = (VTextView) view;
				textView.setTextColor(color);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}
}
