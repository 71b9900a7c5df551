/*
 * Lists history entries in a RecyclerView and removes entries after the user confirms in a dialog.
 * Rows are drawn from reversehistoryarray, while the row count comes from the Realm results
 * historyarray, so both must hold the same number of items. Confirming deletes, in a Realm write
 * transaction, every HistoryModel whose appurl_history matches the tapped row, then resets
 * SM_HistoryActivity's static list and calls its RefreshData.
 */
package com.example.socialsecurity.FavouriteList;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.socialsecurity.Models.HistoryModel;
import com.example.socialsecurity.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter< HistoryAdapter.MyViewHolder> {
    Context context;
    View itemView;
    ArrayList<HistoryModel> reversehistoryarray;
    RealmResults<HistoryModel> historyarray;
    int pos;
    Realm realm;
    /**
     * Keeps references to the caller's lists and open Realm; nothing here opens or closes the
     * Realm.
     */
    public HistoryAdapter(Context context, ArrayList<HistoryModel> reversehistoryarray,
                          RealmResults<HistoryModel> historyarray, Realm realm) {
        this.context=context;
        this.reversehistoryarray=reversehistoryarray;
        this.historyarray=historyarray;
        this.realm=realm;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.historylist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getAppicon_history is a drawable resource id used directly by setImageResource.
        holder.iv_appIcon_fav.setImageResource(reversehistoryarray.get(position).getAppicon_history());
        holder.tv_appLabel_fav.setText(reversehistoryarray.get(position).getAppname_history());
        holder.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the url is passed on; the dialog finds the rows to delete by that url, not
                // by list position.
                String url = reversehistoryarray.get(position).getAppurl_history();
                dialog(url);
            }
        });
    }
        /**
         * Looks up the first entry with this url and then deletes all entries whose appurl_history
         * equals that entry's url. Example: three visits recorded for the same url all disappear
         * with one confirmation; if none match, nothing is deleted but the screen still refreshes.
         */
        public void dialog(String url) {
            final Dialog dialog = new Dialog(context);
            // Transparent window background so the dialog layout draws its own background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dia_historymanual);
            // Not cancelable, so only the clear or cancel image closes it.
            dialog.setCancelable(false);

            ImageView imgClear = dialog.findViewById(R.id.img_clear);
            ImageView imgCancel = dialog.findViewById(R.id.img_cancle);
            imgClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    HistoryModel removeid = realm.where(HistoryModel.class)
                            .equalTo("appurl_history", url)
                            .findFirst();
                    Log.e("", "removeid: " + removeid);

                    if (removeid != null) {
                        // Realm deletions must happen inside a write transaction, committed right
                        // after.
                        realm.beginTransaction();
                        RealmResults<HistoryModel> removeresult = realm.where(HistoryModel.class)
                                .equalTo("appurl_history", removeid.getAppurl_history())
                                .findAll();

                        Log.e("", "removeresult:" + removeresult);

                        removeresult.deleteAllFromRealm();
                        realm.commitTransaction();
                        // Brings this Realm instance up to date before the history screen queries
                        // again.
                        realm.refresh();
                    }
                    notifyDataSetChanged();

                    // The static list is swapped for an empty one before RefreshData runs, so the
                    // refreshed screen starts from an empty list.
                    SM_HistoryActivity.Reversehistoryarray = new ArrayList<>();
                    SM_HistoryActivity.RefreshData();

                }

            });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        LinearLayout rootNativeView = dialog.findViewById(R.id.adsLayout);

        dialog.show();
    }

        @Override
        public int getItemCount() {
            // Uses the Realm results for the count while rows read reversehistoryarray; a size
            // mismatch would bind out of range or leave rows missing.
            return historyarray.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_appIcon_fav;
            TextView tv_appLabel_fav;
            ImageView clear;

            public MyViewHolder(View view) {
                super(view);
                iv_appIcon_fav = view.findViewById(R.id.iv_appIcon_fav);
                tv_appLabel_fav = view.findViewById(R.id.tv_appLabel_fav);
                clear = view.findViewById(R.id.clear);
            }
        }
}
