/*
 * Holds process-wide static values that screens set before starting another screen and read
 * afterwards; nothing saves them, so they reset whenever the process restarts.
 */
package com.example.socialsecurity.Activity;

import com.example.socialsecurity.Models.HistoryModel;

import java.util.ArrayList;

/**
 * State shared by the grids, the favourites and history lists and the web screen: the page that
 * is open and where it came from.
 */
public class SocialMediaCommon {
    public static String currentUrl;
    public static int currentUrlIndex;
    public static int gridviewIndex;
    public static ArrayList<HistoryModel> historyarray = new ArrayList<>();
}
