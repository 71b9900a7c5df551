/*
 * Starts the app through startApp, idles the main looper, then walks the decor view tree
 * depth-first and prints every visible, non-empty text in child order. When Robolectric runs in
 * native graphics mode, it draws that same decor view into a bitmap the size of the 360x640 dp
 * window and writes it as a PNG under target. In any other mode it prints the OS and architecture
 * and stops before drawing.
 */
package com.example.socialsecurity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start, not a test: launches the manifest's launcher activity against the stand-in
 * server, prints the screen it opens with its words, and saves a PNG of it where Robolectric's
 * native graphics load.
 */
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = startApp();
        idle();
        View root = screen.getWindow().getDecorView();
        StringBuilder words = new StringBuilder();
        collectWords(root, words);
        System.out.println("Showing: " + screen.getClass().getName());
        System.out.println("Words:" + words);
        // The registry reports the graphics mode this run was configured with. Any other mode
        // returns here, so the bitmap and file steps never run.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No PNG: Robolectric's native graphics don't load on "
                    + System.getProperty("os.name") + " " + System.getProperty("os.arch"));
            return;
        }
        // Width and height come from the layout done during setup and idle. A zero size would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored for the lossless PNG format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Stops at the first view that isn't VISIBLE, so children of a hidden or gone group are
     * skipped even when they are visible themselves. Output looks like " [Title] [Go]".
     */
    private static void collectWords(View view, StringBuilder words) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            words.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWords(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
