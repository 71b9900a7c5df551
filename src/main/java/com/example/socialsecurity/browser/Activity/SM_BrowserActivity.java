/*
 * Runs full screen with one text field. Go trims the input, refuses an empty field with a toast
 * and builds a URL. It then sets SocialMediaCommon's current page and index and starts the web
 * screen with the same values as extras. Back leaves through the normal back handling.
 */
package com.example.socialsecurity.browser.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.socialsecurity.Activity.SM_TempWebActivity;
import com.example.socialsecurity.Activity.SocialMediaCommon;
import com.example.socialsecurity.Models.custom.VEditText;
import com.example.socialsecurity.R;

/**
 * Opens a typed web address, or a web search for other words, in SM_TempWebActivity the way the
 * grids open a service.
 */
public class SM_BrowserActivity extends AppCompatActivity {

    VEditText etUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_browser);
        etUrl = findViewById(R.id.etUrl);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btnGo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etUrl.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(SM_BrowserActivity.this, "Enter a web address or search words", Toast.LENGTH_SHORT).show();
                    return;
                }
                String url;
                if (Patterns.WEB_URL.matcher(text).matches()) {
                    // Text that already carries a scheme is kept exactly as typed.
                    url = text.contains("://") ? text : "https://" + text;
                } else {
                    url = "https://www.google.com/search?q=" + Uri.encode(text);
                }
                Intent intent = new Intent(SM_BrowserActivity.this, SM_TempWebActivity.class);
                // Index 0 goes both into the extra and into SocialMediaCommon.currentUrlIndex, so
                // the static state and the intent always carry the same page.
                intent.putExtra("index", 0);
                SocialMediaCommon.currentUrl = url;
                intent.putExtra("myCurrentUrl", url);
                SocialMediaCommon.currentUrlIndex = 0;
                intent.putExtra("icons", R.drawable.ic_browser);
                // The typed text, not the final URL, is passed as the page's name.
                intent.putExtra("names", text);
                startActivity(intent);
            }
        });
    }
}
