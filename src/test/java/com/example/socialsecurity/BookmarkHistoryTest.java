/*
 * Exercises the bookmark and history lists reached from a web screen. Pages are opened from the
 * home grid, which writes history rows, and bookmarked through the open-with dialog. The lists are
 * read back from the RecyclerView row labels, and confirmation dialogs are answered by clicking a
 * view inside ShadowDialog's latest dialog. Each test also clears a row whose record another list
 * screen already deleted, then opens one more page and checks its address.
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.socialsecurity.FavouriteList.SM_FavouriteActivity;
import com.example.socialsecurity.FavouriteList.SM_HistoryActivity;
import com.example.socialsecurity.Models.BookmarkModel;
import com.example.socialsecurity.Models.HistoryModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

public class BookmarkHistoryTest extends AppTestBase {

    /** From a web screen: bookmark control, then the given choice on the bookmark screen. */
    private Activity list(Activity web, int choice) {
        // The bookmark screen is opened fresh from the web screen each time, and earlier list
        // screens stay alive, which the stale-row checks rely on.
        click(web, R.id.rel_fav);
        Activity bookmarks = next(web);
        click(bookmarks, choice);
        Activity list = next(bookmarks);
        // Idling lets the new list bind its rows before names reads them.
        idle();
        return list;
    }

    /**
     * Reads only attached child views, so it reports the rows laid out in the list, not the
     * adapter count. Each name ends with a comma, and an empty list gives "".
     */
    private static String names(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recycle_fav);
        idle();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            s.append(HomeTest.text(rows.getChildAt(i), R.id.tv_appLabel_fav)).append(',');
        }
        return s.toString();
    }

    private static void row(Activity list, int i, int control, int dialogChoice) {
        RecyclerView rows = list.findViewById(R.id.recycle_fav);
        rows.getChildAt(i).findViewById(control).performClick();
        // getLatestDialog is the dialog the row control just showed, so this click must directly
        // follow that control.
        ShadowDialog.getLatestDialog().findViewById(dialogChoice).performClick();
        idle();
    }

    /** Taps row i of the list a moment after the last page; returns the address it opens. */
    private static String openRow(Activity list, int i) throws InterruptedException {
        Thread.sleep(2);
        ((RecyclerView) list.findViewById(R.id.recycle_fav)).getChildAt(i).performClick();
        return loaded(next(list));
    }

    private static void bookmark(Activity web) {
        click(web, R.id.rel_openwith);
        ShadowDialog.getLatestDialog().findViewById(R.id.rel_addtobookmark).performClick();
        idle();
    }

    // The bookmark screen opens favourites and history, and its back closes it.
    @Test
    public void bookmarkScreenOpensFavouritesAndHistory() throws Exception {
        Activity home = startApp();
        openService(home, 0);
        Activity web = openService(home, 1);
        click(web, R.id.rel_fav);
        Activity bookmarks = next(web);
        click(bookmarks, R.id.rel_bookmark_b);
        assertTrue(next(bookmarks) instanceof SM_FavouriteActivity);
        click(bookmarks, R.id.rel_historyy_b);
        assertTrue(next(bookmarks) instanceof SM_HistoryActivity);
        click(bookmarks, R.id.back_fav);
        assertTrue(bookmarks.isFinishing());
    }

    // Favourites newest first; a tap opens the page; remove asks, cancel keeps, clear removes.
    @Test
    public void favouritesListOpensAndRemovesBookmarks() throws Exception {
        Activity home = startApp();
        // Home positions 0 and 2 are bookmarked in that order. With newest first, the list reads
        // "Facebook,Twitter," and row 1 opens the Twitter address.
        bookmark(openService(home, 0));
        Activity web = openService(home, 2);
        bookmark(web);
        Activity fav = list(web, R.id.rel_bookmark_b);
        assertEquals("Facebook,Twitter,", names(fav));
        assertEquals("https://twitter.com/", openRow(fav, 1));
        // img_cancle closes the dialog and keeps the row. img_clear then removes row 0, leaving
        // only the Twitter bookmark in Realm.
        row(fav, 0, R.id.img_remove, R.id.img_cancle);
        assertEquals("Facebook,Twitter,", names(fav));
        row(fav, 0, R.id.img_remove, R.id.img_clear);
        assertEquals("Twitter,", names(fav));
        assertEquals("https://twitter.com/",
                Realm.getDefaultInstance().where(BookmarkModel.class).findAll().get(0).getAppurl());
        assertEquals(1, Realm.getDefaultInstance().where(BookmarkModel.class).findAll().size());
        // A row still shown after another list cleared its bookmark: clear finds nothing and
        // leaves no write open, so the next page still records its history.
        row(list(web, R.id.rel_bookmark_b), 0, R.id.img_remove, R.id.img_clear);
        row(fav, 0, R.id.img_remove, R.id.img_clear);
        assertEquals("https://twitter.com/", loaded(openService(home, 0)));
    }

    // History newest first; a tap opens the page; remove clears that address; clear-all empties.
    @Test
    public void historyListOpensAndClearsPages() throws Exception {
        Activity home = startApp();
        openService(home, 0);
        openService(home, 2);
        openService(home, 0);
        Activity web = openService(home, 1);
        Activity hist = list(web, R.id.rel_historyy_b);
        // Opened positions 0, 2, 0, 1 give Twitter, Facebook, Twitter, Instagram, listed newest
        // first.
        assertEquals("Instagram,Twitter,Facebook,Twitter,", names(hist));
        // Opening row 2 (Facebook) adds another history row at the top. Clearing row 1 (Twitter)
        // then removes both Twitter rows, which gives "Facebook,Instagram,Facebook,".
        assertEquals("https://www.facebook.com/", openRow(hist, 2));
        row(hist, 1, R.id.clear, R.id.img_clear);
        assertEquals("Facebook,Instagram,Facebook,", names(hist));
        // A row still shown after another list cleared its address: clear finds nothing and
        // leaves no write open, so the next page still records its history.
        Activity other = list(web, R.id.rel_historyy_b);
        // other's row 0 is Facebook, while hist still shows a stale Facebook row 0.
        row(other, 0, R.id.clear, R.id.img_clear);
        row(hist, 0, R.id.clear, R.id.img_clear);
        assertEquals("https://twitter.com/", loaded(openService(home, 0)));
        click(other, R.id.clearhistory);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_clear).performClick();
        idle();
        // Clear-all from other empties both its list and the HistoryModel table.
        assertEquals("", names(other));
        assertEquals(0, Realm.getDefaultInstance().where(HistoryModel.class).findAll().size());
    }
}
