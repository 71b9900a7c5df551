/*
 * Fills the about screen with the app name from resources, a "Version" line read from the package
 * manager's record for this package, and a back button that acts like the system back.
 */
package com.example.socialsecurity.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.socialsecurity.R;

/**
 * The app's name and version, from its package.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.txtAppName)).setText(R.string.app_name);
        try {
            // Reads versionName from this app's own package; the flag 0 asks for no extra package
            // details.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.txtVersion)).setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version field keeps whatever the layout set and the screen
            // still opens.
            e.printStackTrace();
        }
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
