/*
 * Shows a grid of entries and opens the tapped one in SM_TempWebActivity. onCreateView reads the
 * saved list from SocialMediaSharedPreferences, falls back to
 * SocialMediaApps.setDefaultSocialMails only when that read returns null, binds the list through
 * setListView and scrolls to SocialMediaCommon.gridviewIndex. A tap hands the chosen link and
 * position to the web screen two ways: through static fields on SocialMediaCommon and through
 * Intent extras, together with the entry's icon and name.
 */
package com.example.socialsecurity.Activity.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.example.socialsecurity.Activity.SM_TempWebActivity;
import com.example.socialsecurity.Activity.SocialMediaAdapter;
import com.example.socialsecurity.Activity.SocialMediaApps;
import com.example.socialsecurity.Activity.SocialMediaCommon;
import com.example.socialsecurity.Activity.SocialMediaModel;
import com.example.socialsecurity.Activity.SocialMediaSharedPreferences;
import com.example.socialsecurity.R;

import java.util.ArrayList;

public class SM_MailFragment extends Fragment {

    GridView gv_SocialMedia;
    /**
     * Static, so it is shared by every instance and replaced on each onCreateView; the click
     * listener reads it at click time, so positions refer to the list built most recently.
     */
    public static ArrayList<SocialMediaModel> socialMailList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mail, container, false);

        gv_SocialMedia = view.findViewById(R.id.gv_SocialMedia);
        // Overwritten by the next line; only the null check below decides whether the defaults are
        // used.
        socialMailList = new ArrayList<>();

        // A null result triggers the defaults below, but a non-null empty list is kept as is and
        // gives an empty grid.
        socialMailList = SocialMediaSharedPreferences.getObject(getActivity()).GetAppsOrderModel();
        // If building the defaults throws, the exception is only printed and the list stays the
        // empty list assigned just before, so the grid shows nothing instead of crashing.
        try {
            if (socialMailList == null) {
                socialMailList = new ArrayList<>();
                socialMailList = SocialMediaApps.setDefaultSocialMails(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setListView();

        // Runs after setListView so the grid already has its adapter when the shared index is
        // applied.
        gv_SocialMedia.setSelection(SocialMediaCommon.gridviewIndex);

        gv_SocialMedia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int currentUrlIndex, long id) {

                // The grid position indexes socialMailList directly, because the adapter was built
                // over this same list: tapping the third cell gives currentUrlIndex 2 and reads
                // socialMailList.get(2).
                int appIcon = (socialMailList.get(currentUrlIndex).getDrawable());
                String appName = (socialMailList.get(currentUrlIndex).get_appName());

                Intent intent = new Intent(getActivity(), SM_TempWebActivity.class);
                intent.putExtra("index", currentUrlIndex);
                // The link travels both as this static field and as the myCurrentUrl extra; keep
                // the two in step if either changes.
                SocialMediaCommon.currentUrl = socialMailList.get(currentUrlIndex).getAppLink();
                intent.putExtra("myCurrentUrl", socialMailList.get(currentUrlIndex).getAppLink());
                SocialMediaCommon.currentUrlIndex = currentUrlIndex;
                intent.putExtra("icons", appIcon);
                intent.putExtra("names", appName);
                startActivity(intent);
            }
        });


        return view;

    }


    /**
     * Builds a fresh SocialMediaAdapter over the current socialMailList; call it again after
     * replacing the list so the grid shows the new contents.
     */
    public void setListView() {

        SocialMediaAdapter mAdapter = new SocialMediaAdapter(getContext(), socialMailList);


        gv_SocialMedia.setAdapter(mAdapter);

    }
}
