/*
 * Realm-stored record of a bookmarked page: a long id that serves as primary key, the page URL, a
 * display name and an int icon value, each behind a plain getter and setter.
 */
package com.example.socialsecurity.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BookmarkModel extends RealmObject {
    @PrimaryKey
    private long id;

    private String appurl;

    private String appname;

    private int appicon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public int getAppicon() {
        return appicon;
    }

    public void setAppicon(int appicon) {
        this.appicon = appicon;
    }

}
