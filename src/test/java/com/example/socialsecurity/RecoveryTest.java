/*
 * Follows password recovery from the unlock screen's forgot-password link. forgotPassword turns on
 * a lock with PIN 1234, starts the app at unlock and opens the security question screen. submit
 * types into a field, taps, and waits for the next screen, because the email and code checks
 * travel as HTTP requests to StandInServer. The server's recoveryPosts count and codeFor lookup
 * let tests see what was posted and which code is current for an address.
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.example.socialsecurity.Activity.SM_SocialMediaActivity;
import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.security.SM_EmailVerificationActivity;
import com.example.socialsecurity.security.SM_PatternLockActivity;
import com.example.socialsecurity.security.SM_PinLockActivity;
import com.example.socialsecurity.security.SM_SecurityQuestionActivity;
import com.example.socialsecurity.tradingapp.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Forgot password: from the unlock screen's "Forgot password?" through the stand-in's codes. */
public class RecoveryTest extends LockTestBase {
    private static final String EMAIL = "me@example.com";

    /** Opens the unlock screen for a PIN lock of 1234, or a pattern lock, and taps "Forgot password?". */
    private Activity forgotPassword(boolean pin) {
        // The PIN list is stored in both cases, but only one lock flag is turned on.
        PrefUtils.putBoolean(pin ? "isPinlockOn" : "isPatternlockOn", true);
        PrefUtils.putListString(Constant.currentVaultPinPassword, new ArrayList<>(Arrays.asList("1", "2", "3", "4")));
        Activity unlock = startApp();
        // startApp returns the unlock screen because a lock flag is on. Waiting for app-manage
        // data first means the app's startup request has completed before the tap.
        waitFor(() -> AppUtils.appManageArrayList != null);
        click(unlock, R.id.forgotPassword);
        Activity question = next(unlock);
        assertTrue(question instanceof SM_SecurityQuestionActivity);
        return question;
    }

    private Activity submit(Activity screen, int field, String text, int button) {
        ((EditText) screen.findViewById(field)).setText(text);
        click(screen, button);
        // peekNextStartedActivity leaves the intent in place, so next can still take it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    private void assertNoPostSince(int posts) {
        try {
            // The 300 ms of real time gives a request that the tap may have started a chance to
            // reach the server before the count is compared.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertEquals(posts, server.recoveryPosts());
    }

    @Test
    public void anInvalidEmailSendsNothingAndAValidOneOpensVerification() {
        Activity question = forgotPassword(true);
        // Both an empty address and one without '@' show the toast, post nothing and open no
        // screen.
        for (String invalid : new String[]{"", "me-at-example"}) {
            ((EditText) question.findViewById(R.id.etInputEmail)).setText(invalid);
            click(question, R.id.btnSave);
            assertToast("Invalid Email Address");
        }
        assertNoPostSince(0);
        assertNull(shadowOf(question).getNextStartedActivity());
        Activity verification = submit(question, R.id.etInputEmail, EMAIL, R.id.btnSave);
        assertTrue(verification instanceof SM_EmailVerificationActivity);
        assertEquals(EMAIL, ((TextView) verification.findViewById(R.id.txtInputEmail)).getText().toString());
    }

    @Test
    public void theMailedCodeLeadsToANewPinThatUnlocks() {
        Activity verification = submit(forgotPassword(true), R.id.etInputEmail, EMAIL, R.id.btnSave);
        // codeFor gives the code the server issued for this address.
        Activity pinSetup = submit(verification, R.id.etVerificationCode, server.codeFor(EMAIL), R.id.btnVerufyEmail);
        assertTrue(PrefUtils.getBoolean(Constant.OTP_CONFIRMATION_COMPLATE, false));
        assertTrue(pinSetup instanceof SM_PinLockActivity);
        // 5678 entered twice sets the new PIN. A fresh startApp opens unlock, and 5678 there opens
        // the social media screen.
        pin(pinSetup, "56785678");
        Activity unlock = startApp();
        pin(unlock, "5678");
        assertTrue(next(unlock) instanceof SM_SocialMediaActivity);
    }

    @Test
    public void wrongShortAndResentCodes() {
        Activity verification = submit(forgotPassword(false), R.id.etInputEmail, EMAIL, R.id.btnSave);
        String oldCode = server.codeFor(EMAIL);
        EditText code = verification.findViewById(R.id.etVerificationCode);
        // A two-character code is refused before any request, so the post count stays the same.
        code.setText("12");
        int posts = server.recoveryPosts();
        click(verification, R.id.btnVerufyEmail);
        assertNoPostSince(posts);
        // Picks a six-digit code that surely differs from the issued one.
        code.setText(oldCode.equals("000000") ? "111111" : "000000");
        click(verification, R.id.btnVerufyEmail);
        waitFor(() -> "Invalid Verification Code.".equals(ShadowToast.getTextOfLatestToast()));
        click(verification, R.id.btnResend);
        // Resend makes the server issue a new code, so the old one is then rejected too and the
        // confirmation flag stays false.
        waitFor(() -> !oldCode.equals(server.codeFor(EMAIL)));
        code.setText(oldCode);
        ShadowToast.reset();
        click(verification, R.id.btnVerufyEmail);
        waitFor(() -> "Invalid Verification Code.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PrefUtils.getBoolean(Constant.OTP_CONFIRMATION_COMPLATE, false));
        // Recovery began from a pattern lock, so the correct code leads to pattern setup.
        Activity patternSetup = submit(verification, R.id.etVerificationCode, server.codeFor(EMAIL), R.id.btnVerufyEmail);
        assertTrue(patternSetup instanceof SM_PatternLockActivity);
    }
}
