/*
 * Collects an email address, validates it and posts it to the forget-password endpoint, then opens
 * the email verification screen when the server answers with a true flag. The save button's
 * listener calls Constant.isValidEmail and, on success, registerEmailId, which sends the request
 * with the getResponce handler. That handler shows a loader dialog at start and dismisses it on
 * every success, parse-error and failure path. It also forwards the lock type this activity was
 * started with.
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

public class SM_SecurityQuestionActivity extends AppCompatActivity {

    private static final String TAG = "SecurityQuestionActivit";
    private ImageView btnBack;
    private RelativeLayout main;
    private VEditText etInputEmail;
    VTextView t_lock;
    CardView cardseq, card_etInputEmail;
    private VButton btnSave;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even though the layout holds an
        // email field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.security_question_activity);

        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleBannerAds(this);
        findViews();
    }

    private void findViews() {

        btnBack = findViewById(R.id.btnBack);
        main = findViewById(R.id.main);
        etInputEmail = findViewById(R.id.etInputEmail);
        t_lock = findViewById(R.id.t_lock);
        cardseq = findViewById(R.id.cardseq);
        card_etInputEmail = findViewById(R.id.card_etInputEmail);
        btnSave = findViewById(R.id.btnSave);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed before validation and again before sending, so leading or
                // trailing spaces do not fail the check.
                if (Constant.isValidEmail(etInputEmail.getText().toString().trim())) {
                    registerEmailId(etInputEmail.getText().toString().trim());
                } else {
                    Toast.makeText(SM_SecurityQuestionActivity.this, "Invalid Email Address", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the address as form field email to Constant.forgetPasswordUrl with a 30000 ms timeout;
     * a new client is created on each call, and the result arrives asynchronously in getResponce.
     */
    public void registerEmailId(String emailId) {
        RequestParams params = new RequestParams();
        params.put("email", emailId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.post(Constant.forgetPasswordUrl,
                params, new getResponce(this));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Recursively sets the text color on leaf TextViews; a TextView that is not a VTextView throws
     * on the cast, which is caught in that child's own call, so its siblings are still visited.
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
                ((VTextView) view).setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner handler tied to this activity instance, since it also reads etInputEmail and
     * getIntent(); the activity passed in is used only for the loader dialog.
     */
    public class getResponce extends AsyncHttpResponseHandler {
        Activity activity;

        public getResponce(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Shows the loader before the request goes out; each later path in onSuccess and
            // onFailure calls Constant.dismissDialog to close it.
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
                // Decodes the body with the platform default charset before parsing it as a JSON
                // object.
                String result = new String(responseBody);
                Log.e(TAG, "onSuccess: " + result);

                JSONObject jsonObject = new JSONObject(result);
                // getBoolean throws if flag is missing or not a boolean; that lands in the catch,
                // which still dismisses the loader.
                Boolean resultBoolean = jsonObject.getBoolean("flag");
                // When flag is false, the loader is dismissed and no message is shown.
                if (resultBoolean) {

                    // Reads the email field again at response time and forwards the lock type from
                    // this activity's own intent; if that extra is absent, getStringExtra passes
                    // null along.
                    Intent intent = new Intent(SM_SecurityQuestionActivity.this, SM_EmailVerificationActivity.class);
                    intent.putExtra(Constant.USER_EMAIL, etInputEmail.getText().toString().trim());
                    intent.putExtra(Constant.LOCK_TYPE, getIntent().getStringExtra(Constant.LOCK_TYPE));
                    intent.putExtra(Constant.FINISH, true);
                    startActivity(intent);
                }

                Constant.dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
                Constant.dismissDialog();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Network errors, timeouts and non-2xx statuses arrive here; the error is logged and
            // the loader is dismissed.
            Log.e(TAG, "onFailure: " + error);
            Constant.dismissDialog();
        }
    }
}
