/*
 * Screens extend this class to reach getAppManageData, exitApp and the static rateDialog.
 * getAppManageData fires an asynchronous GET and returns at once. The parsed list lands in the
 * static AppUtils.appManageArrayList later, so readers must allow for it still being null or left
 * over from an earlier load.
 */
package com.example.socialsecurity.tradingapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * Base screen that loads the app-manage data, asks for a rating and ends the app.
 */
public class AdsApiActivity extends AppCompatActivity {

    private static final String TAG = "AdsApiActivity";

    /**
     * Fetches the app-manage data into AppUtils.appManageArrayList; on a failure it stays as it was.
     */
    public void getAppManageData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // 30000 ms, used for both the connect and the response timeout.
        client.setTimeout(30000);
        client.get(AppUtils.appManageUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // Gson maps the JSON array to AppManageModel objects by field name, and
                    // missing fields stay null or 0. Malformed JSON throws here, is logged, and
                    // leaves the previous list in place.
                    AppUtils.appManageArrayList = new Gson().fromJson(new String(responseBody),
                            new TypeToken<ArrayList<AppManageModel>>() {
                            }.getType());
                } catch (Exception e) {
                    Log.e(TAG, "getAppManageData: " + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e(TAG, "getAppManageData: " + error);
            }
        });
    }

    public void exitApp() {
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity, which ends the app's visible screens.
        finishAffinity();
    }

    /**
     * "Rate" opens the app's store page and remembers that the user rated; "Later" only closes.
     */
    public static void rateDialog(final Activity activity) {
        // Built and shown at once on the given activity; "Later" passes a null listener, so it
        // only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you like the app, please rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Storing 1 under AppUtils.showrate marks the app as rated before the
                        // store page opens.
                        PrefUtils.putInt(AppUtils.showrate, 1);
                        Constant.toGooglePlay(activity.getPackageName(), activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
