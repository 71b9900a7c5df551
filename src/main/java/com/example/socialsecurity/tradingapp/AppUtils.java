/*
 * Static holders shared across screens: showrate copies Constant.showrate when the class loads,
 * and appManageUrl and appManageArrayList can be reassigned while the app runs.
 */
package com.example.socialsecurity.tradingapp;

import com.example.socialsecurity.Models.Constant;

import java.util.ArrayList;

/**
 * The app-manage data (null until it has loaded) and where it comes from.
 */
public class AppUtils {
    public static String appManageUrl = "https://appmanage.example/smallapi/service/app_manage";
    public static ArrayList<AppManageModel> appManageArrayList;
    public static String showrate = Constant.showrate;
}
