/*
 * Checks the home grid under the social and mail tabs: the item count, the label and icon of the
 * first and last cells, the page each cell opens, and the history row that opening writes. Icons
 * are compared by the resource ids Robolectric's drawable shadow records, and text is shared with
 * BookmarkHistoryTest.
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.socialsecurity.Models.HistoryModel;

import org.junit.Test;

import io.realm.Realm;

public class HomeTest extends AppTestBase {

    static int icon(View row, int id) {
        // getCreatedFromResId is the resource id the drawable was loaded from, so it can be
        // compared to R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void assertCellOpens(Activity home, int pos, String name, int icon, String url, int stored)
            throws InterruptedException {
        GridView grid = home.findViewById(R.id.gv_SocialMedia);
        View cell = grid.getAdapter().getView(pos, null, grid);
        assertEquals(name, text(cell, R.id.tv_appLabel));
        assertEquals(icon, icon(cell, R.id.iv_appIcon));
        Activity web = openService(home, pos);
        assertEquals(url, loaded(web));
        // stored is 1-based. Each test starts with an empty table, so the nth page opened is at
        // index n-1 in Realm's result order.
        HistoryModel h = Realm.getDefaultInstance().where(HistoryModel.class).findAll().get(stored - 1);
        // Joining name, icon id and URL checks all three in one assert, and a failure shows every
        // field.
        assertEquals(name + icon + url, h.getAppname_history() + h.getAppicon_history() + h.getAppurl_history());
    }

    // 46 social services; a tap opens the page and stores a history row.
    @Test
    public void socialTabOpensTappedServiceAndStoresHistory() throws Exception {
        Activity home = startApp();
        idle();
        // Counts the adapter's items, not the cells laid out on screen.
        assertEquals(46, ((GridView) home.findViewById(R.id.gv_SocialMedia)).getAdapter().getCount());
        assertCellOpens(home, 0, "Twitter", R.drawable.twitter, "https://twitter.com/", 1);
        assertCellOpens(home, 45, "Zalo", R.drawable.ic_zalo, "https://chat.zalo.me/", 2);
    }

    // The mail tab swaps icons and shows 10 mail services; the social tab brings 46 back.
    @Test
    public void mailTabShowsMailServicesAndSocialTabReturns() throws Exception {
        Activity home = startApp();
        click(home, R.id.mailapp);
        // Read through the decor view, since the tab icons are ImageViews in the activity layout
        // rather than grid cells.
        assertEquals(R.drawable.mailselected, icon(home.getWindow().getDecorView(), R.id.mailapp));
        assertEquals(R.drawable.ic_social_unselected, icon(home.getWindow().getDecorView(), R.id.socialapp));
        assertEquals(10, ((GridView) home.findViewById(R.id.gv_SocialMedia)).getAdapter().getCount());
        assertCellOpens(home, 0, "Gmail", R.drawable.gmail, "https://mail.google.com/", 1);
        assertCellOpens(home, 9, "Hotmail", R.drawable.ic_hotmail, "https://outlook.live.com/", 2);
        click(home, R.id.socialapp);
        assertEquals(R.drawable.ic_social_selected, icon(home.getWindow().getDecorView(), R.id.socialapp));
        assertEquals(46, ((GridView) home.findViewById(R.id.gv_SocialMedia)).getAdapter().getCount());
    }
}
