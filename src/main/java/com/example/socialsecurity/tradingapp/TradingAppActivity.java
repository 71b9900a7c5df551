/*
 * Reads the first record's trending apps, shows their names in a plain list, and opens the store
 * page for the tapped app's package. Back ends the app instead of returning home.
 */
package com.example.socialsecurity.tradingapp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.socialsecurity.Models.Constant;
import com.example.socialsecurity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Trending apps from the app-manage data, shown where the home screen's back would end the app.
 */
public class TradingAppActivity extends AdsApiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_app);
        // Needs appManageArrayList loaded, with a first record whose trending_Apps is set; a null
        // at either step throws here.
        final List<AppManageModel.TrendingApp> apps = AppUtils.appManageArrayList.get(0).getTrending_Apps();
        List<String> names = new ArrayList<>();
        for (AppManageModel.TrendingApp app : apps) {
            names.add(app.getApp_name());
        }
        ListView trendingList = findViewById(R.id.trendingList);
        trendingList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        trendingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions line up with apps because names was built from apps in the same
                // order.
                Constant.toGooglePlay(apps.get(position).getApp_package(), TradingAppActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // exitApp's finishAffinity closes the whole task, not just this screen.
        exitApp();
    }
}
