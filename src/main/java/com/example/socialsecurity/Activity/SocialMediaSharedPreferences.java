/*
 * Saves and restores a list of SocialMediaModel as one JSON string under the key "appsOrder" in a
 * private SharedPreferences file. getObject hands out a single shared instance, but on every call
 * it replaces the static Context and the preferences handle with ones from the caller. The save
 * and load methods then use whatever handle the latest getObject call set. So getObject must be
 * called before either method is used.
 */
package com.example.socialsecurity.Activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SocialMediaSharedPreferences {
    private static SharedPreferences myPrefs;
    private static Context context;
    private static String _fileName = "socialMediaPreferences";
    /**
     * The one shared instance. All state lives in static fields, so every reference sees the same
     * preferences handle.
     */
    private static SocialMediaSharedPreferences mainSharedPreferencesObj;

    private static String _appsOrder = "appsOrder";

    /**
     * The instance is created only on the first call. The context and preferences are reassigned
     * on every call, so the last caller's Context is the one kept in the static field.
     */
    public static SocialMediaSharedPreferences getObject(Context _context) {
        if (mainSharedPreferencesObj == null) {
            mainSharedPreferencesObj = new SocialMediaSharedPreferences();
        }
        context = _context;
        myPrefs = context.getSharedPreferences(_fileName, Context.MODE_PRIVATE);
        return mainSharedPreferencesObj;
    }

    public void SetAppsOrderModel(ArrayList<SocialMediaModel> appsOrdeModel) {
        SharedPreferences.Editor editor = myPrefs.edit();
        Gson gson = new Gson();
        // Gson serialises the whole list by reflection over the model's fields. The stored string
        // therefore replaces any earlier order as a whole.
        String json = gson.toJson(appsOrdeModel);
        editor.putString(_appsOrder, json);
        // commit() writes to storage synchronously before returning. Its boolean result is not
        // read here.
        editor.commit();
    }


    public ArrayList<SocialMediaModel> GetAppsOrderModel() {
        Gson gson = new Gson();
        // When nothing has been saved yet, the empty-string default is what gets parsed.
        String json = myPrefs.getString(_appsOrder, "");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson rebuilds
        // SocialMediaModel objects rather than untyped maps.
        Type type = new TypeToken<ArrayList<SocialMediaModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
