/*
 * Starts the app with no lock set and checks that the launcher lands on SM_SocialMediaActivity,
 * whose gv_SocialMedia grid adapter must hold 46 entries; startApp is inherited from AppTestBase.
 */
package com.example.socialsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.example.socialsecurity.Activity.SM_SocialMediaActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void withNoLockTheLauncherOpensHomeWithTheSocialGrid() {
        Activity home = startApp();
        assertTrue(home instanceof SM_SocialMediaActivity);
        assertEquals(46, ((GridView) home.findViewById(R.id.gv_SocialMedia)).getAdapter().getCount());
    }
}
