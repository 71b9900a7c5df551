/*
 * Builds the fixed catalogues of app entries shown by the app: one list of social and web services
 * and one list of mail services. Each entry is made by setModel, which reads the name and link
 * from string resources of the given Context and keeps the icon as a drawable resource id. The
 * order of the add calls defines each entry's index in the returned list. returnIconPosition
 * separately turns an app name into an integer through two lookup tables: name to a first index,
 * then that index to the value returned.
 */
package com.example.socialsecurity.Activity;

import android.content.Context;

import com.example.socialsecurity.R;

import java.util.ArrayList;

public class SocialMediaApps {

    /**
     * Returns a new list of 46 entries on each call. The order of the add calls is the index
     * order: Twitter is at 0, Instagram at 1, Zalo at 45. Inserting or moving a line shifts the
     * index of every entry after it.
     */
    public static ArrayList<SocialMediaModel> setDefaultSocialMediaApps(Context context) {

        ArrayList<SocialMediaModel> tempList = new ArrayList<>();

        tempList.add(setModel(context, R.string.app_twitter, R.string.url_twitter, R.drawable.twitter));
        tempList.add(setModel(context, R.string.app_instagram, R.string.url_instagram, R.drawable.instagram));
        tempList.add(setModel(context, R.string.app_facebook, R.string.url_facebook, R.drawable.facebook));
        tempList.add(setModel(context, R.string.app_snapchat, R.string.url_snapchat, R.drawable.ic_snapchat));
        tempList.add(setModel(context, R.string.app_skype, R.string.url_skype, R.drawable.skype));
        tempList.add(setModel(context, R.string.app_messenger, R.string.url_msngr, R.drawable.ic_messenger));
        tempList.add(setModel(context, R.string.app_whatsapp, R.string.url_whatsap, R.drawable.ic_whatsapp));
        tempList.add(setModel(context, R.string.app_telegram, R.string.url_telegram, R.drawable.ic_telegram));
        tempList.add(setModel(context, R.string.app_youtube, R.string.url_youtube, R.drawable.youtube));
        tempList.add(setModel(context, R.string.app_Google, R.string.url_Google, R.drawable.google));
        tempList.add(setModel(context, R.string.app_googlemap, R.string.url_map, R.drawable.ic_maps));
        tempList.add(setModel(context, R.string.app_Linkedin, R.string.url_Linkedin, R.drawable.linkedin));
        tempList.add(setModel(context, R.string.app_pinterest, R.string.url_pinterest, R.drawable.pinterest));
        tempList.add(setModel(context, R.string.app_uber, R.string.url_uber, R.drawable.ic_uber));
        tempList.add(setModel(context, R.string.app_uberpartnr, R.string.url_uberpartnr, R.drawable.ic_uber_partner));

        tempList.add(setModel(context, R.string.app_wechat, R.string.url_wechat, R.drawable.ic_wechat));
        tempList.add(setModel(context, R.string.app_reddit, R.string.url_reddit, R.drawable.reddit));
        tempList.add(setModel(context, R.string.app_tumblr, R.string.url_tumblr, R.drawable.tumblr));
        tempList.add(setModel(context, R.string.app_VKontakte, R.string.url_VKontakte, R.drawable.vkontakte));
        tempList.add(setModel(context, R.string.app_Buzzfeed, R.string.url_Buzzfeed, R.drawable.buzzfeed));
        tempList.add(setModel(context, R.string.app_myspace, R.string.url_myspace, R.drawable.myspace));
        tempList.add(setModel(context, R.string.app_vimeo, R.string.url_vimeo, R.drawable.vimeo));
        tempList.add(setModel(context, R.string.app_sound_cloud, R.string.url_sound_cloud, R.drawable.soundcloud));

        tempList.add(setModel(context, R.string.app_dailymotion, R.string.url_dailymotion, R.drawable.dailymotion));
        tempList.add(setModel(context, R.string.app_netflix, R.string.url_netflix, R.drawable.netflix));
        tempList.add(setModel(context, R.string.app_imdb, R.string.url_imdb, R.drawable.imdb));
        tempList.add(setModel(context, R.string.app_vine, R.string.url_vine, R.drawable.vine));
        tempList.add(setModel(context, R.string.app_Box, R.string.url_Box, R.drawable.box));
        tempList.add(setModel(context, R.string.app_Dropbox, R.string.url_Dropbox, R.drawable.dropbox));

        tempList.add(setModel(context, R.string.app_medium, R.string.url_medium, R.drawable.medium));
        tempList.add(setModel(context, R.string.app_flickr, R.string.url_flickr, R.drawable.flickr));

        tempList.add(setModel(context, R.string.app_wikipedia, R.string.url_Wikipedia, R.drawable.wikipedia));
        tempList.add(setModel(context, R.string.app_scribd, R.string.url_scribd, R.drawable.scribd));

        tempList.add(setModel(context, R.string.app_quora, R.string.url_quora, R.drawable.quora));
        tempList.add(setModel(context, R.string.app_foursquare, R.string.url_foursquare, R.drawable.foursquare));

        tempList.add(setModel(context, R.string.app_agoda, R.string.url_agoda, R.drawable.ic_agoda));
        tempList.add(setModel(context, R.string.app_baidu, R.string.url_baidu, R.drawable.baidu));
        tempList.add(setModel(context, R.string.app_bigolive, R.string.url_bigolive, R.drawable.ic_bigolive));
        tempList.add(setModel(context, R.string.app_booking, R.string.url_booking, R.drawable.ic_booking));
        tempList.add(setModel(context, R.string.app_chatwork, R.string.url_chatwork, R.drawable.ic_chatwork));
        tempList.add(setModel(context, R.string.app_liveme, R.string.url_liveme, R.drawable.ic_live_me));
        tempList.add(setModel(context, R.string.app_qq, R.string.url_qq, R.drawable.ic_qq));
        tempList.add(setModel(context, R.string.app_renren, R.string.url_renren, R.drawable.ic_renren));
        tempList.add(setModel(context, R.string.app_ShareChat, R.string.url_sharechat, R.drawable.ic_share_chat));
        tempList.add(setModel(context, R.string.app_weibo, R.string.url_weibo, R.drawable.ic_weibo));
        tempList.add(setModel(context, R.string.app_zalo, R.string.url_zalo, R.drawable.ic_zalo));


        return tempList;
    }

    /**
     * Returns a new list of 10 mail entries, in the order added: Gmail is at 0, Hotmail at 9.
     */
    public static ArrayList<SocialMediaModel> setDefaultSocialMails(Context context) {

        ArrayList<SocialMediaModel> tempList = new ArrayList<>();
        tempList.add(setModel(context, R.string.app_Gmail, R.string.url_Gmail, R.drawable.gmail));
        tempList.add(setModel(context, R.string.app_outlookmail, R.string.url_outlookmail, R.drawable.outlookmail));
        tempList.add(setModel(context, R.string.app_yahoomail, R.string.url_yahoomail, R.drawable.yahoomail));
        tempList.add(setModel(context, R.string.app_aolmail, R.string.url_aolmail, R.drawable.ic_aolmail));
        tempList.add(setModel(context, R.string.app_yandex, R.string.url_yandex, R.drawable.ic_yandexmail));
        tempList.add(setModel(context, R.string.app_zoho, R.string.url_zoho, R.drawable.ic_zohomail));
        tempList.add(setModel(context, R.string.app_mail, R.string.url_mail, R.drawable.ic_mail));
        tempList.add(setModel(context, R.string.app_tutanota, R.string.url_tutanota, R.drawable.ic_tutanotamail));
        tempList.add(setModel(context, R.string.app_icloud, R.string.url_icloud, R.drawable.ic_icloudmail));
        tempList.add(setModel(context, R.string.app_hot, R.string.url_hot, R.drawable.ic_hotmail));
        return tempList;
    }


    /**
     * Name and link are resolved from string resources right away, so they are in the Context's
     * current locale. The icon is kept as a resource id and only becomes an image when a view
     * calls setImageResource. _appIconPosition is not set here and stays 0.
     */
    public static SocialMediaModel setModel(Context context, int string_app_name, int string_app_url, int icon) {
        SocialMediaModel socialMediaModel = new SocialMediaModel();
        socialMediaModel.set_appName(context.getResources().getString(string_app_name));
        socialMediaModel.setAppLink(context.getResources().getString(string_app_url));
        socialMediaModel.setDrawable(icon);
        return socialMediaModel;
    }

    /**
     * Maps an app name to an integer in two steps. The first switch gives each known name a first
     * index from 0 to 28. The second switch turns that index into the value returned. For example,
     * "Twitter" gives 0 and then 1, "Reddit" gives 6 and then 8, and "Flickr" gives 28 and then
     * 58. Any other name becomes -1 and then 0.
     */
    public static int returnIconPosition(String appName) {
        int position;
        // Matching uses String.equals, so it is exact and case-sensitive: "Netflix" does not match
        // "netflix" and falls to the default. A null appName throws NullPointerException at this
        // switch.
        switch (appName) {
            case "Twitter":
                position = 0;
                break;
            case "Instagram":
                position = 1;
                break;
            case "Facebook":
                position = 2;
                break;
            case "YouTube":
                position = 3;
                break;
            case "LinkedIn":
                position = 4;
                break;
            case "Pinterest":
                position = 5;
                break;
            case "Reddit":
                position = 6;
                break;
            case "Tumblr":
                position = 7;
                break;
            case "Gmail":
                position = 8;
                break;
            // Mail names use lower case here ("outlook mail", "yahoo mail"), so the exact spelling
            // passed in must match.
            case "outlook mail":
                position = 9;
                break;
            case "yahoo mail":
                position = 10;
                break;
            case "VKontakte (VK)":
                position = 11;
                break;
            case "Buzzfeed":
                position = 12;
                break;
            case "Myspace":
                position = 13;
                break;
            case "Vimeo":
                position = 14;
                break;
            case "SoundCloud":
                position = 15;
                break;
            case "Dailymotion":
                position = 16;
                break;
            case "netflix":
                position = 17;
                break;
            case "Scribd":
                position = 18;
                break;
            case "Quora":
                position = 19;
                break;
            case "Foursquare":
                position = 20;
                break;
            case "IMDB":
                position = 21;
                break;
            case "Google":
                position = 22;
                break;
            case "Vine":
                position = 23;
                break;
            case "Box":
                position = 24;
                break;
            case "Wikipedia":
                position = 25;
                break;
            case "Dropbox":
                position = 26;
                break;
            case "medium":
                position = 27;
                break;
            case "Flickr":
                position = 28;
                break;
            // An unknown name is marked -1, which the second switch then sends to its own default.
            default:
                position = -1;
        }

        int newPosition;
        // The output values rise but are not consecutive. For example, 5 maps to 6 and 6 maps to
        // 8, so nothing maps to 7. Adding a name means adding a case to both switches, keeping the
        // first index and its mapping in step.
        switch (position) {
            case 0:
                newPosition = 1;
                break;
            case 1:
                newPosition = 2;
                break;
            case 2:
                newPosition = 3;
                break;
            case 3:
                newPosition = 4;
                break;
            case 4:
                newPosition = 5;
                break;
            case 5:
                newPosition = 6;
                break;
            case 6:
                newPosition = 8;
                break;
            case 7:
                newPosition = 9;
                break;
            case 8:
                newPosition = 10;
                break;
            case 9:
                newPosition = 11;
                break;
            case 10:
                newPosition = 12;
                break;
            case 11:
                newPosition = 14;
                break;
            case 12:
                newPosition = 16;
                break;
            case 13:
                newPosition = 19;
                break;
            case 14:
                newPosition = 20;
                break;
            case 15:
                newPosition = 21;
                break;
            case 16:
                newPosition = 24;
                break;
            case 17:
                newPosition = 25;
                break;
            case 18:
                newPosition = 30;
                break;
            case 19:
                newPosition = 33;
                break;
            case 20:
                newPosition = 36;
                break;
            case 21:
                newPosition = 40;
                break;
            case 22:
                newPosition = 41;
                break;
            case 23:
                newPosition = 42;
                break;
            case 24:
                newPosition = 44;
                break;
            case 25:
                newPosition = 45;
                break;
            case 26:
                newPosition = 47;
                break;
            case 27:
                newPosition = 57;
                break;
            case 28:
                newPosition = 58;
                break;
            // Covers -1 from an unknown name, so an unrecognised name returns 0.
            default:
                newPosition = 0;

        }
        return newPosition;
    }
}
