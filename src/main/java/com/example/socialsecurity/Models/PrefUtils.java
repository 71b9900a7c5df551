/*
 * Every static method uses one static SharedPreferences handle, so the constructor must run before
 * any of them, or they throw a NullPointerException. Writes use apply, which updates the in-memory
 * values at once and saves to disk in the background.
 */
package com.example.socialsecurity.Models;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's preferences in one SharedPreferences file. Created once with a Context when the app
 * starts; after that the screens call the static methods. A list is kept as one string joined with
 * commas, so a string stored with putString reads back through getListString as a one-element list.
 */
public class PrefUtils {

    private static SharedPreferences preferences;

    public PrefUtils(Context context) {
        // Uses the application context so that the static handle holds on to no Activity.
        preferences = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putListString(String key, ArrayList<String> list) {
        putString(key, TextUtils.join(",", list));
    }

    public static ArrayList<String> getListString(String key) {
        // A missing key gives an empty list, and "1,2,3" gives three elements; an item that itself
        // contains a comma comes back split into several.
        return new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), ",")));
    }
}
