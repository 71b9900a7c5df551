/*
 * Receives fingerprint authentication results from the platform FingerprintManager (API 23 and up)
 * and shows them in the hosting activity. startAuth starts a request, and the system then calls
 * one of the four overridden callbacks. Each callback turns its event into a message for update.
 * update writes the message to the activity's txtHintText view and, on success only, calls
 * Constant.fingerPrintToUnlock. Failed attempts are also passed on to the FingurPrintInterFace
 * given to the two-argument constructor.
 */
package com.example.socialsecurity.security;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.R;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private Activity context;
    private FingurPrintInterFace fingurPrintInterFace;

    // Constructor
    public FingerprintHandler(Activity context) {
        this.context = context;
    }


    public FingerprintHandler(Activity context,FingurPrintInterFace datainteface) {
        this.context = context;
        this.fingurPrintInterFace=datainteface;
    }


    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {

        CancellationSignal cancellationSignal = new CancellationSignal();

        // Without USE_FINGERPRINT granted, the method returns quietly and no callback ever fires.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);

    }


    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        this.update("Fingerprint Authentication error\n" + errString, false);
    }


    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        this.update("Fingerprint Authentication help\n" + helpString, false);
    }


    @Override
    public void onAuthenticationFailed() {
        this.update("Fingerprint Authentication failed.", false);
        // This is the only callback that reaches the FingurPrintInterFace as well as update.
        fingurPrintInterFace.callback("Fingerprint Authentication failed.");

    }


    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        this.update("Fingerprint Authentication succeeded.", true);
    }

    public void update(String e, Boolean success) {
        // The view is looked up on every call, and the null check lets this handler run on screens
        // whose layout has no txtHintText.
        TextView textView = context.findViewById(R.id.txtHintText);
        if (textView != null) {
            textView.setText(e);
        }

        if (success) {
            Constant.fingerPrintToUnlock(context);
        }

    }

}
