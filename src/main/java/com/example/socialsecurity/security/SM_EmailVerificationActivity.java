/*
 * Confirms an emailed code before a lock screen is set up. onCreate reads the address from the
 * launching intent and wires the buttons. Resend posts the address to Constant.forgetPasswordUrl,
 * and verify posts the address plus the typed code to Constant.verifyCodeUrl. Both requests go
 * through the inner getOTPResponce handler, which shows a loader on start and dismisses it on
 * every outcome. Only a verify reply whose JSON flag is true records the confirmation and opens
 * the PIN or pattern screen chosen by the intent's lock-type extra.
 */
package com.example.socialsecurity.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.Models.custom.VButton;
import com.example.socialsecurity.Models.custom.VEditText;
import com.example.socialsecurity.Models.custom.VTextView;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class SM_EmailVerificationActivity extends AppCompatActivity {
    private static final String TAG = "EmailVerificationActivi";

    private ImageView btnBack;
    private VTextView txtInputEmail;
    private VEditText etVerificationCode;
    private VButton btnResend, btnVerufyEmail;

    private RelativeLayout main;
    CardView cardemailverify,card_txtInputEmail,card_etVerificationCode;
    private String email;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The keyboard is asked to stay hidden before super.onCreate, so it does not open over the
        // code field when the screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.emailverification_activity);
        // getStringExtra returns null when the caller set no such extra; the value is shown and
        // sent in both requests exactly as read.
        email = getIntent().getStringExtra(Constant.USER_EMAIL);
        findViews();
        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleBannerAds(this);
    }

    private void findViews() {
        btnBack = findViewById(R.id.btnBack);
        txtInputEmail = findViewById(R.id.txtInputEmail);
        etVerificationCode = findViewById(R.id.etVerificationCode);
        btnResend = findViewById(R.id.btnResend);
        btnVerufyEmail = findViewById(R.id.btnVerufyEmail);

        cardemailverify = findViewById(R.id.cardemailverify);
        card_txtInputEmail = findViewById(R.id.card_txtInputEmail);
        card_etVerificationCode = findViewById(R.id.card_etVerificationCode);

        main = findViewById(R.id.main);
        // This relies on email having been read in onCreate before findViews is called.
        txtInputEmail.setText(email);


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestParams params = new RequestParams();
                params.put("email", email);
                AsyncHttpClient client = new AsyncHttpClient();
                client.setTimeout(30000);
                // The resend reuses getOTPResponce for its loader and failure handling, but its
                // onSuccess only dismisses the dialog. A resend reply is therefore never parsed
                // and never opens a lock screen.
                client.post(Constant.forgetPasswordUrl, params, new getOTPResponce(SM_EmailVerificationActivity.this) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        Constant.dismissDialog();
                    }
                });
            }
        });

        btnVerufyEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least three characters are needed, counted before trimming. For example, "12"
                // is ignored with no message, while "  1" passes and sends "1".
                if (etVerificationCode.getText().toString().length() > 2) {
                    verifyCode();
                }
            }
        });
    }

    public void verifyCode() {
        RequestParams params = new RequestParams();
        params.put("email", email);
        // The typed code travels in the password field, with surrounding spaces removed.
        params.put("password", etVerificationCode.getText().toString().trim());

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.post(Constant.verifyCodeUrl, params, new getOTPResponce(this));
    }

    /**
     * Picks the next screen from the LOCK_TYPE extra. PIN_LOCK opens SM_PinLockActivity, PATTERUN
     * opens SM_PatternLockActivity, and any other value starts nothing. Both intents carry FINISH
     * set to true, and this activity itself is not finished here.
     */
    private void openActivity() {
        if (getIntent().getStringExtra(Constant.LOCK_TYPE).equals(Constant.PIN_LOCK)) {
            Intent intent = new Intent(this, SM_PinLockActivity.class);
            intent.putExtra(Constant.FINISH, true);
            startActivity(intent);
        } else if (getIntent().getStringExtra(Constant.LOCK_TYPE).equals(Constant.PATTERUN)) {
            Intent intent = new Intent(this, SM_PatternLockActivity.class);
            intent.putExtra(Constant.FINISH, true);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Walks the view tree depth first, recursing into containers and colouring leaf TextViews.
     * Each call has its own try, so a leaf that cannot be cast to VTextView fails inside its own
     * call and is logged, while the parent's loop goes on with the next child.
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

    /**
     * The handler is inner and non-static, so onSuccess can call openActivity and show the Toast
     * on the enclosing activity. The activity field is used only for the loader.
     */
    public class getOTPResponce extends AsyncHttpResponseHandler {

        Activity activity;

        public getOTPResponce(Activity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Every request shows the loader here, so each outcome path below has to call
            // Constant.dismissDialog.
            Constant.showLoaderDialog(activity);
        }

        @Override
        public void onFinish() {
            Log.e(TAG, "onFinish: ");
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String response = new String(responseBody);
                Log.e(TAG, "onSuccess: " + response);
                // Expects a JSON object with a boolean flag. A body that is not JSON, or that
                // lacks flag, throws and falls into the catch, which only closes the loader.
                JSONObject mainObject = new JSONObject(response);

                boolean flag = mainObject.getBoolean("flag");

                if (flag) {
                    // The preference is written before openActivity, so it is stored even when the
                    // lock-type extra matches neither screen.
                    PrefUtils.putBoolean(Constant.OTP_CONFIRMATION_COMPLATE, true);
                    openActivity();
                } else {
                    Toast.makeText(SM_EmailVerificationActivity.this, "Invalid Verification Code.", Toast.LENGTH_SHORT).show();
                }

                Constant.dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
                Constant.dismissDialog();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Timeouts (30 seconds) and HTTP errors end up here, and the user sees no message.
            Log.e(TAG, "onFailure: " + error);
            Constant.dismissDialog();

        }
    }
}
