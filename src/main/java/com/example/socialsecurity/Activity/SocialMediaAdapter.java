/*
 * Supplies rows for an AdapterView from a list of SocialMediaModel. Each row shows the model's
 * drawable resource as an icon and its app name as a label. Row views are reused through a holder
 * kept in the view's tag, so the child lookups run only when a row is first inflated. The list is
 * kept by reference, so changes made to it later show up in the rows once the view is refreshed.
 */
package com.example.socialsecurity.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.socialsecurity.Models.custom.VTextView;
import com.example.socialsecurity.R;

import java.util.ArrayList;

public class SocialMediaAdapter extends BaseAdapter {
    private static final String TAG = "SocialMediaAdapter";
    LayoutInflater inflater;
    ArrayList<SocialMediaModel> appsModel;

    public SocialMediaAdapter(Context mcontext, ArrayList<SocialMediaModel> list1) {
        appsModel = list1;
        // The inflater is taken once from the given context and reused for every new row.
        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count follows the list's current size, so adding to or removing from the shared
        // list changes what is shown.
        return appsModel.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        // A null convertView means no recycled row is on offer. A new row is inflated, its two
        // views are cached in a holder, and the holder is stored as the view's tag. A recycled row
        // hands back that same holder through getTag.
        if(convertView==null)
        {
            convertView = inflater.inflate(R.layout.list_item_social_media,parent,false);

            holder.iv_appIcon = convertView.findViewById(R.id.iv_appIcon);
            holder.tv_appLabel = convertView.findViewById(R.id.tv_appLabel);
            convertView.setTag(holder);
        }
        else
            holder =(Holder) convertView.getTag();

        // Binding runs for new and recycled rows alike, so a reused view always shows the data for
        // the current position, not the one it showed before.
        holder.iv_appIcon.setImageResource(appsModel.get(position).getDrawable());
        holder.tv_appLabel.setText(appsModel.get(position).get_appName());
        return convertView;
    }


    /**
     * Caches the icon and label views of one row so they are looked up once per inflated view.
     */
    public class Holder
    {
        ImageView iv_appIcon;
        VTextView tv_appLabel;
    }
}
