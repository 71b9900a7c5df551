/*
 * Base class for the Robolectric tests. Before each test it starts a StandInServer from a JSON
 * file, points the app at it, clears the cached app-manage list, and empties the Realm bookmark
 * and history tables. After each test it stops whichever server is current. The helpers drive
 * screens the way the framework would: startApp builds the launcher activity and advances the main
 * looper clock, and next builds whatever activity the previous one started, using the same intent.
 * Nothing posted to the main looper runs until it is idled, so most helpers idle after a tap, and
 * waitFor keeps idling against a wall-clock deadline until a condition holds.
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.example.socialsecurity.Activity.Start_ScreenActivity;
import com.example.socialsecurity.Models.BookmarkModel;
import com.example.socialsecurity.Models.HistoryModel;
import com.example.socialsecurity.Models.PrefUtils;
import com.example.socialsecurity.standin.StandInServer;
import com.example.socialsecurity.tradingapp.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/** Starts the stand-in server, points the app at it and walks screens as a person does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * serve replaces this instance, so tests must read the field rather than keep an earlier
     * reference.
     */
    protected StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        // pointAppHere must follow construction so that the app's requests reach this instance.
        server = new StandInServer(0, Paths.get("stubs/app_manage.json"));
        server.pointAppHere();
        // The list is static and lives across tests in one JVM. Nulling it is what lets home() and
        // RecoveryTest tell from waitFor that this run's data has arrived.
        AppUtils.appManageArrayList = null;
        // Built before any test calls PrefUtils's static getters and setters.
        new PrefUtils(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        // Starting from empty tables lets tests assert exact list contents and exact row
        // positions.
        realm.delete(BookmarkModel.class);
        realm.delete(HistoryModel.class);
    }

    /** Restarts the stand-in serving this app-manage data instead. */
    protected void serve(String appManageJson) throws Exception {
        // Each call writes a new temp file. The old server is stopped before its replacement is
        // built and pointed at.
        Path file = Files.createTempFile("app_manage", ".json");
        Files.write(file, appManageJson.getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = new StandInServer(0, file);
        server.pointAppHere();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Launches the app and lets the splash delay pass; returns the screen it opens. */
    protected Activity startApp() {
        // setup() runs create, start and resume. idleFor then advances the paused main looper
        // clock by 1500 ms, so posts delayed up to that time run; that is when the splash starts
        // the next screen.
        Activity splash = Robolectric.buildActivity(Start_ScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return next(splash);
    }

    /** Creates and shows the screen that from started last, as Android would. */
    protected static Activity next(Activity from) {
        // getNextStartedActivity removes the recorded intent, so a second next for one tap fails
        // with "no screen was opened".
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        try {
            // Needs an explicit intent, because the component's class name is read directly.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the new screen read its extras through getIntent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps grid cell position on the home screen a moment after the last page, and returns the web screen. */
    protected static Activity openService(Activity home, int position) throws InterruptedException {
        Thread.sleep(2);
        idle();
        GridView grid = home.findViewById(R.id.gv_SocialMedia);
        // The cell comes fresh from the adapter rather than from the grid's children, so a
        // position outside the laid-out rows, such as 45, can still be tapped. The position is
        // passed as both position and id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return next(home);
    }

    /** The address the web screen's WebView loaded. */
    protected static String loaded(Activity web) {
        // Robolectric's WebView shadow keeps the URL of the last loadUrl call.
        return shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as async HTTP replies arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock, and the condition is checked before each idle. The 10 ms
        // sleep gives other threads time to deliver between passes.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the home screen and waits for the app-manage data. */
    protected Activity home() {
        Activity home = startApp();
        // setup nulled the list, so a non-null value means this run's response has been parsed.
        waitFor(() -> AppUtils.appManageArrayList != null);
        return home;
    }

    /** Lets an app on the device show the store page of that package, as Constant.toGooglePlay asks. */
    protected static Intent installStoreFor(String packageName) {
        // The intent is built with the exact action and URI that are registered below. Code that
        // asks the package manager for a handler of that intent will then resolve it to this
        // package.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        ResolveInfo info = new ResolveInfo();
        info.isDefault = true;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        info.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, info);
        return store;
    }

    protected static void assertToast(String text) {
        // Compares against the text of the most recent toast, or null if none has been shown since
        // the last reset.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
