/*
 * Shows a full-screen settings screen with ads, whose back arrow closes it and whose
 * lock-selection row opens SM_LockTypeActivity. findViews() wires both listeners once the layout
 * is inflated. findViews(View, int) is a separate recursive helper that recolors text under a
 * given view.
 */
package com.example.socialsecurity.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.socialsecurity.Models.custom.VTextView;
import com.example.socialsecurity.R;
import com.example.socialsecurity.tradingapp.Ads_Management_Java;

/**
 * Use - This represents the set password screen.
 * It sets up the views for the activity and opens the lock type selection.
 * Here is the layout file for the activity R.layout.setpassword_activity
 */
public class SM_SetPasswordActivity extends AppCompatActivity {
    private ImageView btnBack;
    private ImageView imgLeft;
    private LinearLayout laySelectLock;
    private LinearLayout main;
    VTextView title, title1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before findViews(), since findViewById searches the inflated layout and
        // would return null before it.
        setContentView(R.layout.setpassword_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViews();

        Ads_Management_Java.showFullscreen(this);
        Ads_Management_Java.showGoogleRectengleBannerAds(this);
    }

    /**
     * Use - This method finds the views of the activity and sets
     * their click listeners
     **/
    private void findViews() {
        btnBack = findViewById(R.id.btnBack);
        imgLeft = findViewById(R.id.imgLeft);
        laySelectLock = findViewById(R.id.laySelectLock);
        title = findViewById(R.id.title);
        title1 = findViewById(R.id.tctt);
        main = findViewById(R.id.main);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        laySelectLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the lock type screen on top of this one without finishing it, so going
                // back returns here.
                Intent lockType = new Intent(SM_SetPasswordActivity.this, SM_LockTypeActivity.class);
                startActivity(lockType);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Walks the tree depth first and recolors each leaf TextView; a TextView that is not a
     * VTextView, including a Button, throws on the cast and is skipped by the catch in its own
     * call.
     */
    public void findViews(View view, int color) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    findViews(child, color);
                }
            } else if (view instanceof TextView) {
                ((VTextView) view).setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
