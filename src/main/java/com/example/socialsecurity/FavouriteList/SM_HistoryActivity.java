/*
 * Shows the stored browsing history as a one-column list with the newest entry on top, and lets
 * the user reopen an entry or wipe all of it. onCreate opens the default Realm and stores it, the
 * activity and the list view in static fields, then calls RefreshData. RefreshData copies every
 * HistoryModel row into Reversehistoryarray, reverses that list and binds a fresh HistoryAdapter
 * to it. A tap reads the tapped position from the reversed list and hands its URL, icon and name
 * to SM_TempWebActivity. The clear dialog deletes all rows in one transaction and calls
 * RefreshData again, and onDestroy closes the Realm that onCreate opened.
 */
package com.example.socialsecurity.FavouriteList;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.socialsecurity.Activity.SM_TempWebActivity;
import com.example.socialsecurity.Activity.SocialMediaCommon;
import com.example.socialsecurity.ItemClickSupport.ItemClickSupport;
import com.example.socialsecurity.Models.HistoryModel;
import com.example.socialsecurity.Models.custom.VTextView;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;

public class SM_HistoryActivity extends AppCompatActivity {
    ImageView back_fav,clearhistory;
    /**
     * Static so that the static RefreshData can reach it without an instance; onCreate must assign
     * it before RefreshData first runs.
     */
    public static RecyclerView recycle_fav;
    public static RealmResults<HistoryModel> historyarray;
    /**
     * Detached copies of the history rows in reversed order; positions in this list are the
     * positions the adapter shows and the click handler reads.
     */
    public static ArrayList<HistoryModel> Reversehistoryarray=new ArrayList<>();
    /**
     * Opened in onCreate and closed in onDestroy; RefreshData and the clear dialog use it in
     * between.
     */
    public static Realm realm;
    public static Activity activity;
    @SuppressLint("ResourceType")
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        back_fav = findViewById(R.id.back_fav);
        clearhistory = findViewById(R.id.clearhistory);

        // realm and activity have to be set before the RefreshData call below, which reads both
        // through the static fields.
        realm = Realm.getDefaultInstance();
        activity = this;
        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleRectengleBannerAds(this);

        VTextView title = findViewById(R.id.title);
        title.setText("History");
        recycle_fav = findViewById(R.id.recycle_fav);
        RefreshData();

        // position indexes Reversehistoryarray, not historyarray, because the adapter shows the
        // reversed copy; with stored rows A, B, C, a tap on position 0 opens C.
        ItemClickSupport.addTo(recycle_fav).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                int icons = Reversehistoryarray.get(position).getAppicon_history();
                String names = Reversehistoryarray.get(position).getAppname_history();
                Intent intentForTempWeb = new Intent(SM_HistoryActivity.this, SM_TempWebActivity.class);
                intentForTempWeb.putExtra("index", position);
                // The URL and the position go both into the intent extras and into
                // SocialMediaCommon's static fields.
                SocialMediaCommon.currentUrl = Reversehistoryarray.get(position).getAppurl_history();
                intentForTempWeb.putExtra("myCurrentUrl", Reversehistoryarray.get(position).getAppurl_history());
                SocialMediaCommon.currentUrlIndex = position;
                intentForTempWeb.putExtra("icons", icons);
                intentForTempWeb.putExtra("names", names);
                startActivity(intentForTempWeb);
            }
        });

        back_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        clearhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
    }
    public void dialog()
    {
        Dialog    dialog = new Dialog(this);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dia_historyall);
        // Not cancelable, so only the clear or cancel image closes the dialog.
        dialog.setCancelable(false);
        ImageView clearhistory=dialog.findViewById(R.id.img_clear);
        ImageView canclehistory=dialog.findViewById(R.id.img_cancle);
        clearhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclehistory.setImageResource(R.drawable.ic_cancel_unselected);
                clearhistory.setImageResource(R.drawable.ic_clear_selected);
                dialog.dismiss();
                // Removes every HistoryModel row inside one write transaction; RefreshData then
                // rebuilds the list, which is empty afterwards.
                realm.beginTransaction();
                realm.delete(HistoryModel.class);
                realm.commitTransaction();
                RefreshData();
            }
        });
        canclehistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclehistory.setImageResource(R.drawable.ic_cancel_selected);
                clearhistory.setImageResource(R.drawable.ic_clear_unselected);
                dialog.dismiss();
            }
        });



        LinearLayout lnr=dialog.findViewById(R.id.adsLayout);

        dialog.show();


    }

    public static void RefreshData() {
        // Needs realm, activity and recycle_fav to have been set by onCreate; a call before that
        // fails on a null field.
        historyarray = realm.where(HistoryModel.class).findAll();

        // Rebuild the newest-first copy from scratch on every refresh
        Reversehistoryarray.clear();
        for (int i = 0; i < historyarray.size(); i++) {
            // A HistoryModel made with new is a plain object that Realm does not manage, so the
            // copies can be reordered without touching stored rows; the id is not copied.
            HistoryModel hstrModel=new HistoryModel();
            hstrModel.setAppname_history(historyarray.get(i).getAppname_history());
            hstrModel.setAppicon_history(historyarray.get(i).getAppicon_history());
            hstrModel.setAppurl_history(historyarray.get(i).getAppurl_history());
            Reversehistoryarray.add(hstrModel);
        }
        Collections.reverse(Reversehistoryarray);
        // A new adapter, layout manager and animator are set on every call, so a refresh redraws
        // the whole list rather than updating single items.
        HistoryAdapter recentAdapter = new HistoryAdapter(activity, Reversehistoryarray, historyarray, realm);
        // Span count 1, vertical, gives a plain one-column list.
        recycle_fav.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        recycle_fav.setItemAnimator(new DefaultItemAnimator());
        recycle_fav.setAdapter(recentAdapter);


    }

    @Override
    protected void onDestroy() {
        // Balances the getDefaultInstance call made in onCreate.
        realm.close();
        super.onDestroy();
    }


}
