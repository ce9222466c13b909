/*
 * Static shortcuts that read dimensions, strings, string arrays and colors from the resources of
 * the application context, taken once from NCEnglishApp.getInstance(). getDimensionValue and
 * getDimensionSize make the same call.
 */
package com.ixtenia.ncenglish.util;

import android.content.Context;

import com.ixtenia.ncenglish.NCEnglishApp;

public class ResourceHelper {
    private static Context appContext = NCEnglishApp.getInstance();

    public static float getDimensionValue(int id) {
        return appContext.getResources().getDimension(id);
    }
    public static String getString(int id) {
        return appContext.getResources().getString(id);
    }
    public static String[] getStringArray(int id) {
        return appContext.getResources().getStringArray(id);
    }
    public static int getColor(int id) {
        return appContext.getResources().getColor(id);
    }
    public static float getDimensionSize(int id) {
        return appContext.getResources().getDimension(id);
    }

}
