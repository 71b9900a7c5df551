/*
 * Global mutable static state: four on/off flags that start false, a String that starts empty, and
 * an enum with Browser and HomeScreen.
 */
package com.example.socialsecurity.panicswitch;

public class PanicSwitchCommon {


    public static boolean IsShakeOn = false;
    public static boolean IsFlickOn = false;
    public static boolean IsPalmOnFaceOn = false;
    public static boolean IsFaceDownOn = false;
    public static String SwitchingApp = "";

    public enum SwitchApp {Browser, HomeScreen};
}
