/*
 * Shows a grid of entries and opens the tapped one in SM_TempWebActivity. onCreateView reads the
 * saved list from SocialMediaSharedPreferences, falls back to
 * SocialMediaApps.setDefaultSocialMediaApps only when that read returns null, binds the list
 * through setListView and scrolls to SocialMediaCommon.gridviewIndex. A tap passes the link and
 * position both through static SocialMediaCommon fields and as Intent extras, together with the
 * icon and name.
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

public class SM_SocialFragment extends Fragment {

    GridView gv_SocialMedia;
    /**
     * Static and shared across instances; each onCreateView replaces it, and the click listener
     * reads whatever list is current when the tap happens.
     */
    public static ArrayList<SocialMediaModel> socialMediaList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social, container, false);

        gv_SocialMedia = view.findViewById(R.id.gv_SocialMedia);
        // Replaced at once by the preference read; the null check below is what selects the
        // default list.
        socialMediaList = new ArrayList<>();

        // Reads the same GetAppsOrderModel source as the mail grid; only a null result falls back
        // to defaults, so an empty saved list shows an empty grid.
        socialMediaList = SocialMediaSharedPreferences.getObject(getActivity()).GetAppsOrderModel();
        // A failure while building the defaults is only printed, leaving the empty list from the
        // line before, so the grid is blank rather than the fragment crashing.
        try {
            if (socialMediaList == null) {
                socialMediaList = new ArrayList<>();
                socialMediaList = SocialMediaApps.setDefaultSocialMediaApps(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setListView();

        // Applied after the adapter is set so the shared index refers to the bound list.
        gv_SocialMedia.setSelection(SocialMediaCommon.gridviewIndex);

        gv_SocialMedia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int currentUrlIndex, long id) {


                // The position maps straight to socialMediaList because the adapter shows that
                // list in the same order, e.g. position 0 reads socialMediaList.get(0).
                int appIcon = (socialMediaList.get(currentUrlIndex).getDrawable());
                String appName = (socialMediaList.get(currentUrlIndex).get_appName());

                Intent intent = new Intent(getActivity(), SM_TempWebActivity.class);
                intent.putExtra("index", currentUrlIndex);
                // The static field and the myCurrentUrl extra carry the same link; change both
                // together.
                SocialMediaCommon.currentUrl = socialMediaList.get(currentUrlIndex).getAppLink();
                intent.putExtra("myCurrentUrl", socialMediaList.get(currentUrlIndex).getAppLink());
                SocialMediaCommon.currentUrlIndex = currentUrlIndex;
                intent.putExtra("icons", appIcon);
                intent.putExtra("names", appName);
                startActivity(intent);
            }
        });


        return view;

    }


    /**
     * Wraps the current socialMediaList in a new adapter using the host activity as context; call
     * again after the list is replaced.
     */
    public void setListView() {

        SocialMediaAdapter mAdapter = new SocialMediaAdapter(getActivity(), socialMediaList);


        gv_SocialMedia.setAdapter(mAdapter);

    }
}
