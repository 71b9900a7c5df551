/*
 * Gathers app-wide string keys and helpers: preference and broadcast keys, a shared loader dialog,
 * fingerprint capability checks, connectivity and package queries, pattern-to-string conversion,
 * byte-size formatting and timestamp helpers. The three broadcast helpers send an intent whose
 * action is the package name plus ".USER_ACTION" and mark their purpose with a boolean extra keyed
 * by one of the BRODCAST_ constants. showLoaderDialog and dismissDialog share the static dialog
 * field; dismissDialog closes the loader created last and does nothing when none is showing. The
 * timestamp helpers share the pattern "MMMM d yyyy HH:mm:ss", so getCurrentTime and
 * getNext2MiunteTime output is what biggerThanTime parses.
 */
package com.example.socialsecurity.Models;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.Patterns;

import androidx.core.app.ActivityCompat;

import com.example.socialsecurity.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Constant {
    private static final String TAG = "Constant";
    /**
     * These strings serve as keys for preferences, intent extras or broadcasts; changing a value
     * changes the key under which data is written and read.
     */
    public static String USER_EMAIL = "USER_EMAIL";
    public static String WHITE_LIST_DAT = "WHITE_LIST_DAT";


    public static final String NOTIFICATION_TOGGLE = "NOTIFICATION_TOGGLE";

    public static final String NOTIFICATION_ALERT_DIALOG = "NOTIFICATION_ALERT_DIALOG";

    /**
     * Holds only the loader made by the latest showLoaderDialog call; dismissDialog acts on this
     * one.
     */
    public static Dialog dialog;

    public static final String currentVaultPinPassword = "currentVaultPinPassword";

    public static final String currentVaultPattenPassword = "currentVaultPattenPassword";

       public static String moreapplink = "https://play.google.com/store/apps/developer?id=Sample+Dev+Studio";
    public static String forgetPasswordUrl = "https://pinservice.example/smallapi/service/forget_password";
    public static String verifyCodeUrl = "https://verify.example/smallapi/service/verify_my_code";
    public static String shareText = "To better enjoy the second social account at Social Security";

    public static String facebook = "facebook";
    public static String google = "google";
    public static String PIN_LOCK = "PIN_LOCK";
    public static String FINISH = "FINISH";
    public static String SPLASH_FINISH = "SPLASH_FINISH";
    public static String APP_THEME = "APP_THEME";
    public static String LOCK_TYPE = "LOCK_TYPE";
    public static String PATTERUN = "PATTERUN";
    public static String BRODCAST_LOCK_CHANGE = "BRODCAST_LOCK_CHANGE";
    public static String BRODCAST_UNLOCK_FINGERPRINT = "BRODCAST_UNLOCK_FINGERPRINT";
    public static String BRODCAST_REFRESH = "BRODCAST_REFRESH";
    public static String FORGET_CHANGE_PASSWORD = "FORGET_CHANGE_PASSWORD";
    public static String fINGUREPRINT = "fINGUREPRINT";
    public static final String IS_PHONE_BOOST = "IS_PHONE_BOOST";
    public static String showAdsDialog = "showAdsDialog";
    public static final String isPatternlockOn = "isPatternlockOn";
    public static final String isPinlockOn = "isPinlockOn";
    public static final String isFingurelockOn = "isFingurelockOn";
    public static String OTP_CONFIRMATION_COMPLATE = "OTP_CONFIRMATION_COMPLATE";
    public static String extraparameter = "extraparameter";
    public static String Priority = "Priority";
    public static final String PHONE_BOOST_TIME = "PHONE_BOOST_TIME";
    public static String type = "type";
    public static String showrate = "CheckNativePriority";



    public static void changeTheme(Activity activity) {
        // Receivers tell the three broadcast kinds apart by which boolean extra is present, since
        // all of them use this same action string.
        Intent intent = new Intent(activity.getPackageName() + ".USER_ACTION");
        intent.putExtra(BRODCAST_REFRESH, true);
        activity.sendBroadcast(intent);
    }

    public static void showLoaderDialog(Activity mActivity) {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // caller gets no sign that no loader appeared.
        try {
            dialog = new Dialog(mActivity);
            dialog.setContentView(R.layout.loader);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void changelock(Activity activity) {
        Intent intent = new Intent(activity.getPackageName() + ".USER_ACTION");
        intent.putExtra(BRODCAST_LOCK_CHANGE, true);
        activity.sendBroadcast(intent);
    }

    public static void fingerPrintToUnlock(Context context) {
        Intent intent = new Intent(context.getPackageName() + ".USER_ACTION");
        intent.putExtra(BRODCAST_UNLOCK_FINGERPRINT, true);
        context.sendBroadcast(intent);
    }

    /**
     * The stored APP_THEME value passes through only when it is 0, 1 or 2; any other stored value,
     * say 3, yields -1, and a missing key reads as 0.
     */
    public static int getCurrentTheme(Context context) {
        int currentTheme = -1;
        PrefUtils prefUtils = new PrefUtils(context);
        if (prefUtils.getInt(APP_THEME, 0) == 0) {
            currentTheme = 0;
        } else if (prefUtils.getInt(APP_THEME, 0) == 1) {
            currentTheme = 1;
        } else if (prefUtils.getInt(APP_THEME, 0) == 2) {
            currentTheme = 2;
        }
        return currentTheme;
    }


    public static void dismissDialog() {
        try {
            // The null and showing checks make this a no-op when no loader was shown or it is
            // already closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean checkFingerPrintSupport(Activity mActivity) {

        // FingerprintManager exists from Android M on, so older versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) mActivity.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null) {
                // True means the sensor hardware exists, not that any finger is enrolled;
                // checkFingerPrintAvailable covers enrollment.
                if (!fingerprintManager.isHardwareDetected()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;

            }
        } else {
            return false;
        }
    }

    public static boolean checkFingerPrintAvailable(Activity mActivity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) mActivity.getSystemService(Context.FINGERPRINT_SERVICE);
            // Returns whether at least one fingerprint is enrolled on the device.
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                return false;
            } else {
                return true;
            }
        } else {

            return false;
        }
    }

    public static boolean checkFingerPrintPermission(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When not granted, the system permission prompt starts with request code 1001 and
            // false returns at once; the user's answer arrives later through the activity's
            // permission-result callback.
            if (ActivityCompat.checkSelfPermission(mActivity,
                    Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.USE_FINGERPRINT}, 1001);
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean isConnected(Activity context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; otherwise the network's own connected state
        // decides.
        boolean isConnected = connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected();
        return isConnected;
    }

    public static boolean appInstalledOrNot(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException for an unknown
            // package name maps to false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    public static void toGooglePlay(String packageName, Activity context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+ packageName));
        PackageManager manager = context.getPackageManager();
        // Starts the view intent only if at least one activity can handle the URL, so a device
        // with no handler does nothing instead of throwing.
        List<ResolveInfo> info = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info.size() >= 1) {
            context.startActivity(intent);
        }

    }

    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            // Null returns false; other input must match the platform's EMAIL_ADDRESS pattern in
            // full, not just contain an address.
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static String patternToString(PatternLockView mPatternLockView, PatternLockView.Password password) {
        if (password == null) {
            return "";
        }
        // Appends each entry of the password's list in order in its string form with no separator;
        // a null password gives an empty string.
        int patternSize = password.list.size();

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < patternSize; i++) {
            result.append(password.list.get(i));
        }
        return result.toString();
    }

    public static boolean isSystemPackage(PackageInfo systemInfo) {
        // Tests the FLAG_SYSTEM bit in the application's flags.
        return ((systemInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    public static String getStringSizeLengthFile(long size) {

        DecimalFormat df = new DecimalFormat("0.00");

        // Thresholds are powers of 1024. Example: 1536 bytes is below 1048576, so it prints as
        // 1.50 KB; 512 bytes prints as 0.50 KB because there is no byte unit; sizes of 1024^4 and
        // above return an empty string.
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        if (size < sizeMb)
            return df.format(size / sizeKb) + " KB";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " MB";
        else if (size < sizeTerra)
            return df.format(size / sizeGb) + " GB";
        else
            return "";
    }

    public static float getfloatSizeLengthFile(long size) {

        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        // Same thresholds as getStringSizeLengthFile but returns the bare number without a unit,
        // so 3145728 gives 3.0 (MB) and 1536 gives 1.5 (KB); sizes of 1024^4 and above return 1.
        if (size < sizeMb)
            return ((float) size / sizeKb);
        else if (size < sizeGb)
            return ((float) size / sizeMb);
        else if (size < sizeTerra)
            return ((float) size / sizeGb);
        else
            return 1;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime() {

        Date date = new Date();

        // Formats with the device's default locale while biggerThanTime parses with
        // Locale.ENGLISH, so the month name round-trips only when the default locale writes
        // English month names.
        String strDateFormat = "MMMM d yyyy HH:mm:ss";

        DateFormat dateFormat = new SimpleDateFormat(strDateFormat);

        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }


    @SuppressLint("SimpleDateFormat")
    public static String getNext2MiunteTime() {

        Date date = new Date();

        // Adds one minute through the deprecated Date setter; Date normalizes overflow, so 10:59
        // becomes 11:00.
        date.setMinutes(date.getMinutes() + 1);

        String strDateFormat = "MMMM d yyyy HH:mm:ss";

        DateFormat dateFormat = new SimpleDateFormat(strDateFormat);

        String formattedDate = dateFormat.format(date);

        return formattedDate;
    }

    public static boolean biggerThanTime(String previousTime, String newTime) {
        // Parses newTime and reports whether it lies after the current moment; text that fails to
        // parse prints the stack trace and returns false.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d yyyy HH:mm:ss", Locale.ENGLISH);
        Date anotherDate = null;
        try {
            anotherDate = sdf.parse(newTime);

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // With newTime taken from getNext2MiunteTime, this stays true for about one minute and
        // then turns false.
        if (anotherDate.after(new Date())) {
            return true;
        } else
            return false;


    }
}
