/*
 * Runs the app behind each lock type. Settings are made on the screen that lockType() returns, and
 * then startApp() must open the matching lock screen. Only the right PIN, the right pattern or a
 * recognised fingerprint moves on to SM_SocialMediaActivity, and a wrong entry leaves the lock
 * screen open with a toast.
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.socialsecurity.Activity.SM_SocialMediaActivity;
import com.example.socialsecurity.security.SM_SplashPatternLockActivity;
import com.example.socialsecurity.security.SM_SplashPinLockActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowFingerprintManager;

public class UnlockTest extends LockTestBase {

    // With the PIN lock on the app opens locked; a wrong PIN stays, the right one opens home.
    @Test
    public void pinLockAtStartOpensHomeOnlyWithTheRightPin() {
        setPin(lockType(), "1234");
        Activity lock = startApp();
        assertTrue(lock instanceof SM_SplashPinLockActivity);
        pin(lock, "4321");
        assertToast("Incorrect Password.");
        assertFalse(lock.isFinishing());
        pin(lock, "1234");
        assertTrue(next(lock) instanceof SM_SocialMediaActivity);
    }

    // The same with the pattern lock.
    @Test
    public void patternLockAtStartOpensHomeOnlyWithTheRightPattern() {
        // The pattern is given as cell indexes. Drawing just its first three cells below is the
        // wrong attempt, so a prefix of the right pattern must not match.
        setPattern(lockType(), 0, 3, 6, 7);
        Activity lock = startApp();
        assertTrue(lock instanceof SM_SplashPatternLockActivity);
        draw(lock, 0, 3, 6);
        assertToast("No Match Pattern.");
        assertFalse(lock.isFinishing());
        draw(lock, 0, 3, 6, 7);
        assertTrue(next(lock) instanceof SM_SocialMediaActivity);
    }

    // A finger the device recognises unlocks the PIN lock screen.
    @Test
    public void recognisedFingerprintUnlocks() {
        Activity lockType = lockType();
        setPin(lockType, "1234");
        ShadowFingerprintManager sensor = sensor(1);
        // The fingerprint option is clicked on the same lock-type screen after the PIN is set and
        // before the app starts.
        click(lockType, R.id.layoutFingerprint);
        Activity lock = startApp();
        assertFalse(lock.isFinishing());
        sensor.authenticationSucceeds();
        // idle() sits between the sensor's success and next(lock), so any work the success posts
        // runs before the started activity is read.
        idle();
        assertTrue(next(lock) instanceof SM_SocialMediaActivity);
    }
}
