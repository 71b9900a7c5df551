/*
 * Gson fills the private fields by reflection, matching JSON keys exactly, so the underscored
 * names must stay as they are; there are no setters. Any object or list missing from the JSON
 * stays null, and a missing value reads as 0.
 */
package com.example.socialsecurity.tradingapp;

import java.util.List;

/**
 * One record of the app-manage data, in the JSON shape Gson reads.
 */
public class AppManageModel {
    private List<TrendingApp> trending_Apps;
    private Flags flags;

    public List<TrendingApp> getTrending_Apps() {
        return trending_Apps;
    }

    public Flags getFlags() {
        return flags;
    }

    public static class Flags {
        private Flag show_rate;

        public Flag getShow_rate() {
            return show_rate;
        }
    }

    public static class Flag {
        private int value;

        public int getValue() {
            return value;
        }
    }

    public static class TrendingApp {
        private String app_name;
        private String app_package;

        public String getApp_name() {
            return app_name;
        }

        public String getApp_package() {
            return app_package;
        }
    }
}
