/*
 * Realm-stored record of one visited page, shaped like BookmarkModel: a primary-key long id, the
 * URL, a name and an int icon value, each behind a getter and setter. RefreshData in
 * SM_HistoryActivity builds unmanaged copies of these rows, leaving the id unset.
 */
package com.example.socialsecurity.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HistoryModel extends RealmObject {
    @PrimaryKey
    private long id;

    private String appurl_history;

    private String appname_history;

    private int appicon_history;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppurl_history() {
        return appurl_history;
    }

    public void setAppurl_history(String appurl_history) {
        this.appurl_history = appurl_history;
    }

    public String getAppname_history() {
        return appname_history;
    }

    public void setAppname_history(String appname_history) {
        this.appname_history = appname_history;
    }

    public int getAppicon_history() {
        return appicon_history;
    }

    public void setAppicon_history(int appicon_history) {
        this.appicon_history = appicon_history;
    }

}
