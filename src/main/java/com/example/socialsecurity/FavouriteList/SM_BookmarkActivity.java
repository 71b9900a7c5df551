/*
 * Full-screen menu screen whose two tiles open SM_FavouriteActivity and SM_HistoryActivity, and
 * whose back image acts like the system back button. Ads are requested through Ads_Management_Java
 * right after the layout is set.
 */
package com.example.socialsecurity.FavouriteList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;

public class SM_BookmarkActivity extends AppCompatActivity {


    RelativeLayout rel_bookmark_b, rel_history_b;
    ImageView back_fav ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this screen; set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_bookmark);

        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleRectengleBannerAds(this);

        rel_bookmark_b = findViewById(R.id.rel_bookmark_b);
        // The view id is rel_historyy_b, spelled as in the layout; a rename must change both.
        rel_history_b = findViewById(R.id.rel_historyy_b);

        rel_bookmark_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context for the Intent, but the activity's own
                // startActivity launches it, so it opens in this task.
                Intent intent = new Intent(getApplicationContext(), SM_FavouriteActivity.class);
                startActivity(intent);
            }
        });

        rel_history_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SM_HistoryActivity.class);
                startActivity(intent);
            }
        });
        LinearLayout rootNativeView = findViewById(R.id.adsLayout);

        back_fav =findViewById(R.id.back_fav);

        back_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same result as the system back button: this screen finishes and the previous one
                // shows.
                onBackPressed();
            }
        });
    }
}
