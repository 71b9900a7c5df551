/*
 * Drives the in-app browser that opens from the home grid. openWith picks one row of the open-with
 * dialog. The single test walks through back, forward through history, bookmarking with a
 * duplicate, opening in Chrome, copying the URL, and the settings and bookmark buttons. Bookmarks
 * are read back through Realm.getDefaultInstance().
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.example.socialsecurity.Activity.SM_MainSettingActivity;
import com.example.socialsecurity.FavouriteList.SM_BookmarkActivity;
import com.example.socialsecurity.Models.BookmarkModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import io.realm.Realm;
import io.realm.RealmResults;

public class WebScreenTest extends AppTestBase {

    /**
     * Opens the open-with dialog and clicks the row with id choice in the most recent dialog. It
     * then runs idle() and returns that dialog, so callers can check whether the action closed it.
     */
    private static Dialog openWith(Activity web, int choice) {
        click(web, R.id.rel_openwith);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        idle();
        return dialog;
    }

    // Back, forward, bookmark (with duplicate), Chrome, copy, settings and bookmarks.
    @Test
    public void webScreenControlsActOnTheOpenPage() throws Exception {
        Activity home = startApp();
        Activity first = openService(home, 0);
        // Bookmarking the first service here is why the store holds two bookmarks later, with
        // Instagram second.
        openWith(first, R.id.rel_addtobookmark);
        click(first, R.id.rel_back);
        assertTrue(first.isFinishing());

        Activity web = openService(home, 1);
        WebView view = web.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(view);
        // With no forward history yet, rel_next leaves the page where it was.
        click(web, R.id.rel_next);
        assertEquals("https://www.instagram.com/", view.getOriginalUrl());
        shadow.pushEntryToHistory("https://www.instagram.com/");
        shadow.pushEntryToHistory("https://www.instagram.com/explore/");
        // Going back one entry gives rel_next somewhere to go forward to, so the next check
        // expects the explore page.
        view.goBack();
        click(web, R.id.rel_next);
        assertEquals("https://www.instagram.com/explore/", view.getOriginalUrl());

        // A new bookmark closes the dialog. Adding the same page again gives the duplicate toast
        // and stores nothing, so the count stays at two.
        assertFalse(openWith(web, R.id.rel_addtobookmark).isShowing());
        assertToast("Bookmark Added");
        openWith(web, R.id.rel_addtobookmark);
        assertToast("Bookmark Already Added");
        RealmResults<BookmarkModel> marks = Realm.getDefaultInstance().where(BookmarkModel.class).findAll();
        assertEquals(2, marks.size());
        // Name, icon id and URL are joined into one string, so a single assertion checks the
        // stored bookmark. Its URL is the Instagram home page, not the explore page shown.
        assertEquals("Instagram" + R.drawable.instagram + "https://www.instagram.com/",
                marks.get(1).getAppname() + marks.get(1).getAppicon() + marks.get(1).getAppurl());

        openWith(web, R.id.openchrome);
        Intent chrome = shadowOf(web).getNextStartedActivity();
        // Action, data and package are joined: the intent must view the Instagram home URL, again
        // not the explore page, in the com.android.chrome package.
        assertEquals(Intent.ACTION_VIEW + "https://www.instagram.com/com.android.chrome",
                chrome.getAction() + chrome.getDataString() + chrome.getPackage());

        click(web, R.id.rel_copy);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is also the Instagram home URL.
        assertEquals("https://www.instagram.com/", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertToast("Url Copied to clipboard");

        click(web, R.id.rel_setting);
        assertTrue(next(web) instanceof SM_MainSettingActivity);
        click(web, R.id.rel_fav);
        assertTrue(next(web) instanceof SM_BookmarkActivity);
    }
}
