/*
 * Drives a RecyclerView list of settings rows. Each row is inflated from the settingapp layout and
 * shows the icon and the label found at the same index in two parallel arrays passed to the
 * constructor.
 */
package com.example.socialsecurity.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.socialsecurity.R;

/**
 * The two arrays are held as given and read by position at bind time, so they must stay aligned:
 * index i of setingnames labels the icon at index i of settingicons.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder>{
    Context context;
    /**
     * Must hold at least as many entries as settingicons, because the row count is taken from the
     * icons array only.
     */
    String[] setingnames;
    int[] settingicons;

    public SettingAdapter(Context context, String[] setingnames, int[] settingicons) {
        this.context = context;
        this.setingnames = setingnames;
        this.settingicons = settingicons;
    }

    @NonNull
    @Override
    public SettingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout width and height params are resolved against it.
        return new SettingAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settingapp, parent, false));

    }

    @Override
    public void onBindViewHolder(SettingAdapter.ViewHolder holder, int position) {
        // A position beyond either array's length throws ArrayIndexOutOfBoundsException here.
        holder.img_icon.setImageResource(settingicons[position]);
        holder.text_setting.setText(setingnames[position]);

    }

    @Override
    public int getItemCount() {
        // With 5 icons and 4 names, position 4 is still requested and fails on setingnames[4].
        return settingicons.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_icon;
        TextView text_setting;

        ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so binding a recycled row does not search
            // the view tree again.
            img_icon = itemView.findViewById(R.id.img_icon);
            text_setting = itemView.findViewById(R.id.text_setting);
        }
    }
}
