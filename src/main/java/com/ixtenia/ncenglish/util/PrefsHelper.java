/*
 * Typed get and put wrappers over one SharedPreferences file, "nce_english", opened in private
 * mode (0). The context is the application instance taken once from NCEnglishApp.getInstance()
 * when the class loads. Every put commits synchronously and ignores the commit result.
 */
package com.ixtenia.ncenglish.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtenia.ncenglish.NCEnglishApp;

public class PrefsHelper {
    private static Context  appContext = NCEnglishApp.getInstance();
    public static float getFloatPref(String key, float defValue) {
        float value = 0f;
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        try {
            value = prefs.getFloat(key, defValue);
        } catch (Exception e) {
            // Reached when the key holds a value of another type: the key is overwritten with 0,
            // and 0 is returned instead of defValue. getIntPref and getLongPref behave the same
            // way.
            prefs.edit().putFloat(key, 0f).commit();
        };
        return value;
    }
    public static int getIntPref(String key, int defValue) {
        int value = 0;
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        try {
            value = prefs.getInt(key, defValue);
        } catch (Exception e) {
            prefs.edit().putInt(key, 0).commit();
        };
        return value;
    }
    public static long getLongPref(String key, long defValue){
        long value = 0;
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        try {
            value = prefs.getLong(key, defValue);
        } catch (Exception e) {
            prefs.edit().putLong(key, 0).commit();
        };
        return value;
    }
    public static String getStringPref(String key, String defValue){
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        String value = prefs.getString(key, defValue);
        // Whatever CommonUtils.isNotEmpty rejects, the stored value or defValue, is returned as an
        // empty string.
        return CommonUtils.isNotEmpty(value) ? value : "";
    }
    public static boolean getBooleanPref(String key, boolean defValue){
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        // Unlike the numeric getters, this one does not catch a type mismatch.
        return prefs.getBoolean(key, defValue);
    }
    

    public static void putFloatPref(String key, float value){
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        // commit() finishes the write before returning, so calls to these setters block the
        // calling thread.
        prefs.edit().putFloat(key, value).commit();
    }
    public static void putIntPref(String key, int value){
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        prefs.edit().putInt(key, value).commit();
    }
    public static void putLongPref(String key, long value){
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        prefs.edit().putLong(key, value).commit();
    }
    public static void putStringPref(String key, String value){
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        prefs.edit().putString(key, value).commit();
    }
    public static void putBooleanPref(String key, boolean value){
        SharedPreferences prefs = appContext.getSharedPreferences("nce_english", 0);
        prefs.edit().putBoolean(key, value).commit();
    }
    
}
