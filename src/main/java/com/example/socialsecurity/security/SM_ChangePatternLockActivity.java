/*
 * Screen for replacing the saved pattern lock: the user draws the old pattern, then a new one,
 * then the new one again. The PatternLockView callback set in switchLockViews runs this as a state
 * machine on oldPassword and confirmPattern. It turns each drawing into a string with
 * Constant.patternToString and compares it first with the saved pattern and then with the pending
 * new one. On a confirmed match it turns pattern lock on and pin lock off in PrefUtils, stores the
 * new pattern, calls Constant.changelock and finishes.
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
import com.example.socialsecurity.tradingapp.Ads_Management_Java;

import java.util.ArrayList;
import java.util.List;

public class SM_ChangePatternLockActivity extends AppCompatActivity {

	private static final String TAG = "ChangePatternLockActivity";
	private PatternLockView mCircleLockView;
	private PatternLockView mDotLockView;
	/**
	 * Starts as the dot view, so the first switchLockViews call flips it to the circle view, which
	 * the callback reads drawings from.
	 */
	private PatternLockView mCurLockView;
	private ImageView btnBack;
	private LinearLayout main;
	private VTextView txtHintText;
	private boolean confirmPattern = false;
	/**
	 * True while waiting for the new pattern, after the old one was verified.
	 */
	private boolean oldPassword = false;
	int count=0;
	/**
	 * The new pattern as a string, held until the confirming drawing is compared with it.
	 */
	private String patten;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.patternlock_activity);
		Ads_Management_Java.showFullscreen(this);

		findViews();
		txtHintText.setText("Draw old Pattern.");
	}

	private void findViews() {
		btnBack = findViewById(R.id.btnBack);
		main=findViewById(R.id.main);
		txtHintText=findViewById(R.id.txtHintText);
		mCircleLockView = findViewById(R.id.lock_view_circle);
		mDotLockView = findViewById(R.id.lock_view_dot);
		mCurLockView = mDotLockView;
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		switchLockViews();
	}

	/**
	 * switch lock view
	 */
	private void switchLockViews() {
		mCurLockView.stopPasswordAnim();
		mCurLockView = (mCurLockView == mCircleLockView) ? mDotLockView : mCircleLockView;
		mCurLockView.setVisibility(View.VISIBLE);
		mCurLockView.reset();

		// Hides and unhooks whichever view is not current, so only one view takes drawings.
		if(mCurLockView != mCircleLockView) {
			mCircleLockView.setVisibility(View.GONE);
			mCircleLockView.setCallBack(null);
			mCircleLockView.setOnNodeTouchListener(null);
		} else {
			mDotLockView.setVisibility(View.GONE);
			mDotLockView.setCallBack(null);
			mDotLockView.setOnNodeTouchListener(null);
		}


		// set our CallBack
		mCurLockView.setCallBack(new PatternLockView.CallBack() {
			@Override
			public int onFinish(PatternLockView.Password mPassword) {
				Log.d(TAG, "password length " + mPassword.list.size());
				// The saved value is read as a list, and only its first element is compared.
				List<String> savedPattern=new ArrayList<>(PrefUtils.getListString(Constant.currentVaultPattenPassword));
				// This test runs first in every state, so a confirming drawing equal to the old
				// pattern returns to the draw-new step instead of being checked against patten.
				if(savedPattern.get(0).equals(Constant.patternToString(mCircleLockView, mPassword)))
				{
					if(!oldPassword)
					{
						oldPassword=true;
						txtHintText.setText("Draw new Pattern.");
						mCircleLockView.reset();
					}
					else
					{
						// A new pattern equal to the old one is refused, and the state stays at
						// draw-new.
						Toast.makeText(SM_ChangePatternLockActivity.this, "try Different Pattern.", Toast.LENGTH_SHORT).show();
					}


				}
				else
				{
					 // oldPassword is checked before confirmPattern, so the drawing right after
					 // verification is always taken as the new pattern.
					 if(oldPassword)
					{
						oldPassword=false;
						confirmPattern=true;
						txtHintText.setText("Confirm Pattern");
						patten= Constant.patternToString(mCircleLockView, mPassword);
						mCircleLockView.reset();


					}
					else if(confirmPattern)
					{
						// Example: if the new drawing gave string A, the confirmation must give A
						// again; anything else keeps confirmPattern set and asks again.
						if(patten.equals(Constant.patternToString(mCircleLockView, mPassword)))
						{
							PrefUtils.putBoolean(Constant.isPatternlockOn, true);
							PrefUtils.putBoolean(Constant.isPinlockOn, false);
							PrefUtils.putString(Constant.currentVaultPattenPassword,Constant.patternToString(mCircleLockView, mPassword));
							Constant.changelock(SM_ChangePatternLockActivity.this);
							finish();

						}
						else
						{
							count=1;
							txtHintText.setText("Confirm Pattern");
							Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
							mCircleLockView.startAnimation(shake);
							Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
							v.vibrate(800);
							Toast.makeText(SM_ChangePatternLockActivity.this, "Incorrect Confirm Pattern.", Toast.LENGTH_SHORT).show();
							mCircleLockView.reset();

						}


					}
					else
					{
						// A wrong old pattern clears both flags and starts over at the draw-old
						// step.
						oldPassword=false;
						confirmPattern=false;
						txtHintText.setText("Draw old Pattern.");
						mCircleLockView.reset();
						Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
						mCircleLockView.startAnimation(shake);
						Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						v.vibrate(800);
						Toast.makeText(SM_ChangePatternLockActivity.this, "No Match Pattern.", Toast.LENGTH_SHORT).show();
						mCircleLockView.reset();




					}
				}





				return 0;
			}
		});
		mCurLockView.setOnNodeTouchListener(new PatternLockView.OnNodeTouchListener() {
			@Override
			public void onNodeTouched(int index) {
				Log.d(TAG, "node " + index + " has touched!");
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any running pattern animation on whichever view is current when the screen closes.
		mCurLockView.stopPasswordAnim();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}


	/**
	 * Recursively sets the text colour of every text view under the given view. Each call has its
	 * own try, so a TextView that is not a VTextView fails its cast and is skipped while its
	 * siblings are still visited.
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

}
