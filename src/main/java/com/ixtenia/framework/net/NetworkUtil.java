/*
 * Checks network availability using the application-wide context, so callers need no Context of
 * their own.
 */
package com.ixtenia.framework.net;

import com.ixtenia.ncenglish.NCEnglishApp;

/**
 * 不带上下文的联网检查，用应用的上下文
 */
public class NetworkUtil {

    public static boolean isConnected() {
        return com.ixtenia.ncenglish.util.NetworkUtil.isNetworkAvailable(NCEnglishApp.getInstance());
    }
}
