/*
 * Lists bookmarks in a RecyclerView and deletes one after the user confirms in a dialog. Rows are
 * drawn from ReverseFavouriteList, a reversed copy, while the row count comes from the Realm
 * results FavouriteList, so the two must stay the same size. Confirming deletes the matching
 * BookmarkModel rows in a Realm write transaction, then resets SM_FavouriteActivity's static list
 * and calls its RefreshData, which builds a new adapter.
 */
package com.example.socialsecurity.FavouriteList;

import android.app.Activity;
import android.app.Dialog;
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

import com.example.socialsecurity.Models.BookmarkModel;
import com.example.socialsecurity.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class FavAdapter extends RecyclerView.Adapter< FavAdapter.MyViewHolder> {
    Activity context;
    View itemView;
    ArrayList<BookmarkModel>ReverseFavouriteList;
    RealmResults<BookmarkModel> FavouriteList;
    int pos;
    Realm realm;
    /**
     * Holds references to the caller's lists and Realm; the Realm must stay open while the adapter
     * is used, and SM_FavouriteActivity closes it in onDestroy.
     */
    public FavAdapter(Activity context, ArrayList<BookmarkModel> reverseFavouriteList,
                      RealmResults<BookmarkModel> FavouriteList, Realm realm) {
        this.context=context;
        this.ReverseFavouriteList=reverseFavouriteList;
        this.FavouriteList=FavouriteList;
        this.realm=realm;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.see_fav_list_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // getAppicon holds a drawable resource id, so it goes straight to setImageResource.
        holder.iv_appIcon_fav.setImageResource(ReverseFavouriteList.get(position).getAppicon());
        holder.tv_appLabel_fav.setText(ReverseFavouriteList.get(position).getAppname());

        holder.img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the row's url rather than its position, and the record to
                // delete is looked up by that url.
                String url = ReverseFavouriteList.get(position).getAppurl();
                dialog(url);
            }
        });

    }
    /**
     * Finds the first BookmarkModel whose appurl equals url, then deletes every row sharing that
     * record's id. Example: if two bookmarks hold the same url with different ids, one tap removes
     * only the one found first.
     */
    public void dialog(String url) {
        final Dialog dialog = new Dialog(context);
        // Transparent window background so only the layout's own background is drawn around the
        // dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dia_removebookmark);
        // Back presses and outside taps do not close it; the user must press one of the two
        // images.
        dialog.setCancelable(false);

        ImageView imgClear = dialog.findViewById(R.id.img_clear);
        ImageView imgCancel = dialog.findViewById(R.id.img_cancle);
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BookmarkModel removeid = realm.where(BookmarkModel.class)
                        .equalTo("appurl", url)
                        .findFirst();
                Log.e("", "removeid: " + removeid);

                if (removeid != null) {
                    // Realm allows deletion only inside a write transaction, which is committed
                    // right after the delete.
                    realm.beginTransaction();
                    RealmResults<BookmarkModel> removeresult = realm.where(BookmarkModel.class)
                            .equalTo("id", removeid.getId())
                            .findAll();

                    Log.e("", "removeresult:" + removeresult);

                    removeresult.deleteAllFromRealm();
                    realm.commitTransaction();
                    // Updates this Realm instance so the query in RefreshData sees the deletion.
                    realm.refresh();
                }
                notifyDataSetChanged();

                // RefreshData appends to ReverseFavouriteList, so it is replaced with an empty
                // list first; without this, every remaining bookmark would be listed twice.
                SM_FavouriteActivity.ReverseFavouriteList = new ArrayList<>();
                SM_FavouriteActivity.RefreshData();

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
            // Counts the live Realm results rather than the reversed copy; both have equal size
            // because RefreshData builds one from the other.
            return FavouriteList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_appIcon_fav;
            TextView tv_appLabel_fav;
            ImageView img_remove;

            public MyViewHolder(View view) {
                super(view);
                iv_appIcon_fav = view.findViewById(R.id.iv_appIcon_fav);
                tv_appLabel_fav = view.findViewById(R.id.tv_appLabel_fav);
                img_remove = view.findViewById(R.id.img_remove);
            }
        }
}
