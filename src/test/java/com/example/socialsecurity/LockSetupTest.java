/*
 * Tests setting and changing PIN, pattern and fingerprint locks through the lock-type screen that
 * LockTestBase reaches. Each check reads the PrefUtils flags and stored lists the screens write.
 * The fingerprint cases set the shadow fingerprint manager's enrolled count before tapping.
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.security.SM_ChangePatternLockActivity;
import com.example.socialsecurity.security.SM_ChangePinLockActivity;
import com.example.socialsecurity.security.SM_FingurePrintActivity;

import org.junit.Test;

public class LockSetupTest extends LockTestBase {

    // PIN and pattern rows toggle their locks; fingerprint row shows only with one on.
    @Test
    public void lockTypeTurnsLocksOnAndOff() {
        Activity lockType = lockType();
        View finger = lockType.findViewById(R.id.layoutFingerprint);
        // The fingerprint row is hidden while neither PIN nor pattern is on. It shows after setPin
        // and hides again when tapping the PIN row turns the PIN lock off.
        assertEquals(View.GONE, finger.getVisibility());
        setPin(lockType, "1234");
        // Idling lets the lock-type screen react to the finished setup before the flag and
        // visibility are read.
        idle();
        assertTrue(on("isPinlockOn"));
        assertEquals(View.VISIBLE, finger.getVisibility());
        click(lockType, R.id.layoutPinLock);
        assertFalse(on("isPinlockOn"));
        assertEquals(View.GONE, finger.getVisibility());
        setPattern(lockType, 0, 4, 8);
        idle();
        assertTrue(on("isPatternlockOn"));
        // One enrolled finger lets the tap turn fingerprint on directly. The last test shows that
        // zero opens the setup screen instead.
        sensor(1);
        click(lockType, R.id.layoutFingerprint);
        assertTrue(on("isFingurelockOn"));
        click(lockType, R.id.layoutPattenLock);
        assertFalse(on("isPatternlockOn"));
    }

    // Clear removes the last digit; a mismatch asks again; a match stores the PIN.
    @Test
    public void pinSetupConfirmsAndStoresThePin() {
        Activity lockType = lockType();
        setPattern(lockType, 0, 1, 2);
        click(lockType, R.id.layoutPinLock);
        Activity setup = next(lockType);
        // Keys 1, 2, 5, clear, 3, 4 enter 1234, then 1243 is the mismatching confirmation.
        pin(setup, "125x34" + "1243");
        assertToast("No match Password.");
        assertFalse(setup.isFinishing());
        // One more 1234 finishes the screen, so the first entry was kept and only the confirmation
        // was asked again.
        pin(setup, "1234");
        assertTrue(setup.isFinishing());
        // The PIN is stored one digit per list element. Setting it turns off the pattern set
        // earlier.
        assertEquals("1,2,3,4", String.join(",", PrefUtils.getListString("currentVaultPinPassword")));
        assertTrue(on("isPinlockOn"));
        assertFalse(on("isPatternlockOn"));
    }

    // A different second pattern is refused; the same one is stored.
    @Test
    public void patternSetupConfirmsAndStoresThePattern() {
        Activity lockType = lockType();
        setPin(lockType, "1234");
        click(lockType, R.id.layoutPattenLock);
        Activity setup = next(lockType);
        // 0125 is the entry and 0124 the refused confirmation. The single redraw of 0125 then
        // finishes the screen, so only the confirmation was retried.
        draw(setup, 0, 1, 2, 5);
        draw(setup, 0, 1, 2, 4);
        assertToast("No Match Pattern.");
        assertFalse(setup.isFinishing());
        draw(setup, 0, 1, 2, 5);
        assertTrue(setup.isFinishing());
        // The pattern is stored as one string of node indices in the list's first element.
        assertEquals("0125", PrefUtils.getListString("currentVaultPattenPassword").get(0));
        assertTrue(on("isPatternlockOn"));
        assertFalse(on("isPinlockOn"));
    }

    // Wrong old PIN, old PIN reused, then a new PIN confirmed.
    @Test
    public void changePinChecksOldThenStoresNew() {
        setPin(lockType(), "1234");
        // settings is the screen lockType() kept. With only PIN on, row 1 opens change-PIN.
        Activity change = row(settings, 1);
        assertTrue(change instanceof SM_ChangePinLockActivity);
        pin(change, "1111");
        assertToast("Incorrect Password.");
        // 1234 passes the old-PIN check, then 1234 as the new PIN is refused for matching the old
        // one.
        pin(change, "1234" + "1234");
        assertToast("try Different Password.");
        pin(change, "5678");
        // After the new PIN 5678 the hint asks for confirmation, and a second 5678 finishes the
        // screen.
        assertEquals("Confirm Pin.", ((TextView) change.findViewById(R.id.txtHintTextPassword)).getText().toString());
        pin(change, "5678");
        assertTrue(change.isFinishing());
        assertEquals("5,6,7,8", String.join(",", PrefUtils.getListString("currentVaultPinPassword")));
    }

    // Wrong old pattern, then old, new, new again.
    @Test
    public void changePatternChecksOldThenStoresNew() {
        setPattern(lockType(), 0, 1, 2);
        Activity change = row(settings, 1);
        assertTrue(change instanceof SM_ChangePatternLockActivity);
        // 345 fails the old-pattern check, 012 passes it, then 246 is drawn twice as the new
        // pattern and its confirmation.
        draw(change, 3, 4, 5);
        assertToast("No Match Pattern.");
        draw(change, 0, 1, 2);
        draw(change, 2, 4, 6);
        draw(change, 2, 4, 6);
        assertTrue(change.isFinishing());
        assertEquals("246", PrefUtils.getListString("currentVaultPattenPassword").get(0));
    }

    // No enrolled finger opens the setup screen; back from settings with one turns it on.
    @Test
    public void fingerprintSetupOpensSettingsAndTurnsOnWhenEnrolled() {
        Activity lockType = lockType();
        setPin(lockType, "1234");
        sensor(0);
        click(lockType, R.id.layoutFingerprint);
        Activity setup = next(lockType);
        assertTrue(setup instanceof SM_FingurePrintActivity);
        click(setup, R.id.btnSetUpFingerPrint);
        // The setup screen starts security settings for a result. Fingerprint stays off until that
        // result returns with a finger enrolled.
        Intent settingsApp = shadowOf(setup).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.SECURITY_SETTINGS", settingsApp.getAction());
        assertFalse(on("isFingurelockOn"));
        sensor(1);
        shadowOf(setup).receiveResult(settingsApp, Activity.RESULT_OK, null);
        assertTrue(on("isFingurelockOn"));
    }
}
