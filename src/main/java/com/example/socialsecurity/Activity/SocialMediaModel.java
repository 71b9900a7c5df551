/*
 * Holds one app entry: its display name, the link, a drawable resource id for the icon, and an
 * icon position. It has a no-argument constructor and a getter and setter for each field.
 * Instances are stored as JSON through Gson elsewhere, where each field name becomes a JSON key.
 */
package com.example.socialsecurity.Activity;

public class SocialMediaModel {
    /**
     * Holds a resource id, not an image. Ids are generated at build time, so a stored id may no
     * longer match the intended image after the resources change.
     */
    private int drawable;
    private String _appName;
    /**
     * Stays 0 unless set_appIconPosition is called; setModel does not set it.
     */
    private int _appIconPosition;
    private String appLink;

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    /**
     * Gson uses this no-argument constructor when it rebuilds models from stored JSON; renaming a
     * field changes its JSON key, and saved data no longer fills it.
     */
    public SocialMediaModel()
    {

    }

    public String get_appName() {
        return _appName;
    }

    public void set_appName(String _appName) {
        this._appName = _appName;
    }

    public int get_appIconPosition() {
        return _appIconPosition;
    }

    public void set_appIconPosition(int _appIconPosition) {
        this._appIconPosition = _appIconPosition;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
