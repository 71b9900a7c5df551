/*
 * Shows saved bookmarks from Realm in a three-column grid, in reverse query order, and opens a
 * tapped one in SM_TempWebActivity. The Realm, the activity, the RecyclerView, the lists and the
 * adapter are static so that FavAdapter can call RefreshData after a deletion. onCreate must
 * assign activity, realm and recycle_fav before calling RefreshData, since RefreshData reads all
 * three. The Realm opened in onCreate is closed in onDestroy.
 */
package com.example.socialsecurity.FavouriteList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.socialsecurity.Activity.SM_TempWebActivity;
import com.example.socialsecurity.Activity.SocialMediaCommon;
import com.example.socialsecurity.ItemClickSupport.ItemClickSupport;
import com.example.socialsecurity.Models.BookmarkModel;
import com.example.socialsecurity.Models.custom.VTextView;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;

public class SM_FavouriteActivity extends AppCompatActivity {

    private static final String TAG = "FavouriteActivity";
    /**
     * RefreshData only appends to this list, so it must be reset to an empty list before each call
     * or entries repeat.
     */
    public static ArrayList<BookmarkModel> ReverseFavouriteList = new ArrayList<>();
    public static RecyclerView recycle_fav;
    /**
     * Kept so the static RefreshData has a context for the adapter and layout manager.
     */
    public static Activity activity;
    public static Realm realm;
    ImageView back_fav, clearhistory;

    public static FavAdapter favAdapter;
    public static RealmResults<BookmarkModel> FavouriteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;

        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleRectengleBannerAds(this);
        // The same instance is handed to FavAdapter for deletions and closed in onDestroy.
        realm = Realm.getDefaultInstance();
        VTextView title = findViewById(R.id.title);
        clearhistory = findViewById(R.id.clearhistory);
        // The layout's clear button is hidden on this screen.
        clearhistory.setVisibility(View.GONE);
        title.setText("Favourite");

        recycle_fav = findViewById(R.id.recycle_fav);
        back_fav = findViewById(R.id.back_fav);

        RefreshData();

        back_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The tapped position indexes ReverseFavouriteList, the list the adapter binds, so it
        // matches what is shown.
        ItemClickSupport.addTo(recycle_fav).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int currentUrlIndex, View v) {
                int appIcon = (ReverseFavouriteList.get(currentUrlIndex).getAppicon());
                String appName = (ReverseFavouriteList.get(currentUrlIndex).getAppname());
                Intent intent = new Intent(SM_FavouriteActivity.this, SM_TempWebActivity.class);
                intent.putExtra("index", currentUrlIndex);
                // The link is passed both through the static SocialMediaCommon field and the
                // myCurrentUrl extra, as the grid fragments do.
                SocialMediaCommon.currentUrl = ReverseFavouriteList.get(currentUrlIndex).getAppurl();
                intent.putExtra("myCurrentUrl", ReverseFavouriteList.get(currentUrlIndex).getAppurl());
                SocialMediaCommon.currentUrlIndex = currentUrlIndex;
                intent.putExtra("icons", appIcon);
                intent.putExtra("names", appName);
                startActivity(intent);

            }

        });
    }

    /**
     * Queries all bookmarks, copies name, icon and url into new objects, reverses them and binds a
     * new adapter. Example: results A, B, C display as C, B, A, and tapping position 0 opens C.
     */
    public static void RefreshData() {

        FavouriteList = realm.where(BookmarkModel.class)
                .findAll();


        for (int i = 0; i < FavouriteList.size(); i++) {
            // Each copy is a new unmanaged object holding only name, icon and url; the id is not
            // copied.
            BookmarkModel temp = new BookmarkModel();
            temp.setAppname(FavouriteList.get(i).getAppname());
            temp.setAppicon(FavouriteList.get(i).getAppicon());
            temp.setAppurl(FavouriteList.get(i).getAppurl());
            ReverseFavouriteList.add(temp);
        }

        Collections.reverse(ReverseFavouriteList);

        favAdapter = new FavAdapter(activity, ReverseFavouriteList, FavouriteList, realm);
        // Three columns, scrolling vertically; a new layout manager and adapter are set on each
        // refresh.
        recycle_fav.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        recycle_fav.setItemAnimator(new DefaultItemAnimator());
        recycle_fav.setAdapter(favAdapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy; afterwards the static realm refers to a closed instance
        // until onCreate runs again.
        realm.close();
        super.onDestroy();
    }
}
