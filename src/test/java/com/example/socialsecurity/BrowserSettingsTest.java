/*
 * Covers two screens reached from home. The browser screen turns typed text into a web screen
 * address, and the settings list has rows that open lock, about, store and link targets. Started
 * intents are read from Robolectric's record rather than run, and only some are built to check
 * their contents. What each settings row opens depends on PrefUtils flags and on what the shadow
 * package manager can resolve, and the test changes both between taps.
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.socialsecurity.Activity.AboutActivity;
import com.example.socialsecurity.Activity.SM_MainSettingActivity;
import com.example.socialsecurity.Activity.SM_TempWebActivity;
import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.Models.HistoryModel;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.security.SM_ChangePatternLockActivity;
import com.example.socialsecurity.security.SM_ChangePinLockActivity;
import com.example.socialsecurity.security.SM_LockTypeActivity;
import com.example.socialsecurity.security.SM_SetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import io.realm.Realm;

/** The home screen's browser, and the settings rows. */
public class BrowserSettingsTest extends AppTestBase {

    /**
     * Returns null when the Go tap started nothing. Otherwise it builds the intent as
     * SM_TempWebActivity and returns the address its WebView loaded.
     */
    private String go(Activity browser, String text) throws InterruptedException {
        Thread.sleep(2);
        ((EditText) browser.findViewById(R.id.etUrl)).setText(text);
        click(browser, R.id.btnGo);
        Intent started = shadowOf(browser).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        Activity web = Robolectric.buildActivity(SM_TempWebActivity.class, started).setup().get();
        return loaded(web);
    }

    @Test
    public void typedAddressesOpenInTheWebScreenAndOtherWordsSearch() throws Exception {
        Activity home = startApp();
        click(home, R.id.browser);
        Activity browser = next(home);
        assertEquals("https://example.com", go(browser, "example.com"));
        assertEquals("http://example.org/news", go(browser, "http://example.org/news"));
        assertEquals("https://www.google.com/search?q=cute%20cats", go(browser, "cute cats"));
        assertNull(go(browser, "  "));
        assertToast("Enter a web address or search words");
        Realm realm = Realm.getDefaultInstance();
        // Three rows, one per opened page, since the blank entry opens nothing. A typed address is
        // stored with the text as typed for its name.
        assertEquals(3, realm.where(HistoryModel.class).findAll().size());
        assertEquals("example.com", realm.where(HistoryModel.class).equalTo("appurl_history", "https://example.com").findFirst().getAppname_history());
    }

    /** Taps row position of the settings screen; returns what it opened, or null. */
    private static Intent row(Activity settings, int position) {
        ((RecyclerView) settings.findViewById(R.id.setting_recycle)).getChildAt(position).performClick();
        idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachSettingsRowDoesItsJob() throws Exception {
        Activity home = startApp();
        click(home, R.id.setpass);
        Activity settings = next(home);
        assertEquals(SM_SetPasswordActivity.class.getName(), screen(row(settings, 0)));
        Activity setPassword = Robolectric.buildActivity(SM_SetPasswordActivity.class).setup().get();
        click(setPassword, R.id.laySelectLock);
        assertTrue(next(setPassword) instanceof SM_LockTypeActivity);

        // Row 1 starts nothing while no lock flag is on. With pattern on it opens change-pattern.
        // With PIN also on, the change-PIN screen wins.
        assertNull(row(settings, 1));
        PrefUtils.putBoolean("isPatternlockOn", true);
        assertEquals(SM_ChangePatternLockActivity.class.getName(), screen(row(settings, 1)));
        PrefUtils.putBoolean("isPinlockOn", true);
        assertEquals(SM_ChangePinLockActivity.class.getName(), screen(row(settings, 1)));

        assertEquals(AboutActivity.class.getName(), screen(row(settings, 2)));
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());

        // Row 3 starts nothing until the store intent for this package can resolve. After that,
        // the started intent's data equals the store URI.
        assertNull(row(settings, 3));
        Intent store = installStoreFor(settings.getPackageName());
        assertEquals(store.getData(), row(settings, 3).getData());

        assertEquals(Constant.moreapplink, row(settings, 4).getDataString());
        // With no app for the link, More Apps says so; so does feedback without the Gmail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(row(settings, 4));
        assertToast("No App Installed");
        // sendFeedback is private, so reflection calls it on the open settings screen.
        Method feedback = SM_MainSettingActivity.class.getDeclaredMethod("sendFeedback");
        feedback.setAccessible(true);
        feedback.invoke(settings);
        assertToast(settings.getString(R.string.no_client_message));
    }
}
