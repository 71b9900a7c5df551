/*
 * Navigation and input helpers for the lock screen tests. lockType walks home, settings row 0 and
 * select-lock, and keeps the settings screen in a field for later row taps. pin taps keypad
 * buttons found by resource name, draw builds touch events across a 3x3 pad, and sensor configures
 * the shadow fingerprint manager. setPin and setPattern enter the same input twice, once for entry
 * and once for confirmation.
 */
package com.example.socialsecurity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.socialsecurity.Models.PrefUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Walks to the lock screens as a person does: home, settings, "Lock type", "select lock". */
abstract class LockTestBase extends AppTestBase {
    /**
     * Set by lockType. It is null until then, so row(settings, i) calls need lockType first.
     */
    protected Activity settings;

    protected Activity lockType() {
        Activity home = home();
        click(home, R.id.setpass);
        settings = next(home);
        Activity setPassword = row(settings, 0);
        click(setPassword, R.id.laySelectLock);
        return next(setPassword);
    }

    /** Taps settings row i and returns the screen it opens. */
    protected Activity row(Activity from, int i) {
        // Idling first lets the list lay out its rows, since getChildAt only sees attached
        // children.
        idle();
        ((RecyclerView) from.findViewById(R.id.setting_recycle)).getChildAt(i).performClick();
        idle();
        return next(from);
    }

    /** Taps keypad keys; 'x' is the clear key. */
    protected static void pin(Activity a, String keys) {
        for (char c : keys.toCharArray()) {
            // 'x' maps to the clear key and a digit to the view named "btnNumber" plus that digit.
            // Other characters have no key.
            click(a, c == 'x' ? R.id.btnClearNumber
                    : a.getResources().getIdentifier("btnNumber" + c, "id", a.getPackageName()));
        }
    }

    /** Drags across the nodes of the visible pattern pad and lifts. */
    protected static void draw(Activity a, int... nodes) {
        View v = a.findViewById(R.id.lock_view_circle);
        long t = SystemClock.uptimeMillis();
        // Runs nodes.length + 1 times: DOWN on the first node, MOVE on each later node, then UP at
        // the last node again. For example, draw(0, 4, 8) sends DOWN 0, MOVE 4, MOVE 8, UP 8.
        for (int i = 0; i <= nodes.length; i++) {
            int n = nodes[Math.min(i, nodes.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < nodes.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                    (n % 3 + 0.5f) * v.getWidth() / 3, (n / 3 + 0.5f) * v.getHeight() / 3, 0));
        }
        // Idling lets the screen handle the finished pattern before the caller checks results.
        idle();
    }

    protected Activity setPin(Activity lockType, String digits) {
        click(lockType, R.id.layoutPinLock);
        Activity setup = next(lockType);
        pin(setup, digits + digits);
        return setup;
    }

    protected Activity setPattern(Activity lockType, int... nodes) {
        click(lockType, R.id.layoutPattenLock);
        Activity setup = next(lockType);
        draw(setup, nodes);
        draw(setup, nodes);
        return setup;
    }

    /** A sensor with the permission granted and the given number of enrolled fingers. */
    protected static ShadowFingerprintManager sensor(int fingers) {
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted before the shadow is set up, and the enrolled count decides
        // whether fingerprints are reported as enrolled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager f = Shadow.extract(app.getSystemService(FingerprintManager.class));
        f.setIsHardwareDetected(true);
        f.setDefaultFingerprints(fingers);
        return f;
    }

    protected static boolean on(String flag) {
        return PrefUtils.getBoolean(flag, false);
    }
}
