/*
 * Runs screens under Robolectric through helpers inherited from AppTestBase, and reads the results
 * through shadows: the next started intent, whether an activity is finishing, and the latest
 * AlertDialog. The tests cover back on home with and without trending apps, the store link for a
 * tapped app, and when the rate dialog is shown or held back.
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.socialsecurity.tradingapp.AppUtils;
import com.example.socialsecurity.tradingapp.TradingAppActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** App-manage data from the stand-in: trending apps on back, and the rate dialog. */
public class AppManageTest extends AppTestBase {

    @Test
    public void backOnHomeOpensTrendingAppsAndBackThereEndsTheApp() {
        Activity home = home();
        home.onBackPressed();
        Activity trending = next(home);
        assertTrue(trending instanceof TradingAppActivity);
        ListView list = trending.findViewById(R.id.trendingList);
        // The data loaded for this test holds two trending apps, and the second one is named Music
        // Player.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Music Player", list.getAdapter().getItem(1));
        installStoreFor("com.example.musicplayer");
        // Clicking position 1 reaches TradingAppActivity's item listener, which must open the
        // store page for that app's package.
        list.performItemClick(null, 1, 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.musicplayer",
                shadowOf(trending).getNextStartedActivity().getDataString());
        trending.onBackPressed();
        // Back on the trending list finishes it through exitApp rather than returning home.
        assertTrue(trending.isFinishing());
    }

    @Test
    public void backOnHomeEndsTheAppWithoutTrendingAppsOrBeforeTheData() throws Exception {
        // With an empty trending_Apps list, back on home must finish home and start nothing.
        serve("[{\"trending_Apps\":[]}]");
        Activity home = home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The list is cleared and the URL altered before startApp, so this start begins without
        // loaded data, and back must still just finish.
        AppUtils.appManageArrayList = null;
        AppUtils.appManageUrl += "_missing";
        Activity notLoaded = startApp();
        notLoaded.onBackPressed();
        assertTrue(notLoaded.isFinishing());
        assertNull(shadowOf(notLoaded).getNextStartedActivity());
    }

    @Test
    public void rateIsAskedOnPagesAndLockSetupUntilRated() throws Exception {
        Activity home = home();
        Activity web = openService(home, 0);
        AlertDialog askOnPage = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(askOnPage.isShowing());
        askOnPage.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Later must close the dialog without starting any activity.
        assertTrue(!askOnPage.isShowing() && shadowOf(web).getNextStartedActivity() == null);

        click(web, R.id.rel_setting);
        Activity settings = next(web);
        RecyclerView rows = settings.findViewById(R.id.setting_recycle);
        rows.getChildAt(0).performClick();
        Activity setPassword = next(settings);
        click(setPassword, R.id.laySelectLock);
        Activity lockType = next(setPassword);
        click(lockType, R.id.layoutPinLock);
        Activity pinSetup = next(lockType);
        AlertDialog askOnPinSetup = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog instance shows that the prompt appeared again on lock setup after
        // Later was chosen on the page.
        assertNotSame(askOnPage, askOnPinSetup);
        installStoreFor(pinSetup.getPackageName());
        // Rate must open the store page for the app's own package.
        askOnPinSetup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=" + pinSetup.getPackageName(),
                shadowOf(pinSetup).getNextStartedActivity().getDataString());

        // After Rate, reset drops the recorded dialogs, so the null check below sees only what
        // opening another service shows.
        ShadowAlertDialog.reset();
        openService(home, 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void nothingAsksToRateWhenTheDataSaysNot() throws Exception {
        // A show_rate value of 0 in the data must keep the dialog from appearing at all.
        serve("[{\"flags\":{\"show_rate\":{\"value\":0}}}]");
        openService(home(), 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
