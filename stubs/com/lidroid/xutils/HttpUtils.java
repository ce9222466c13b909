// Stand-in for xUtils 2 (com.lidroid.xutils) HttpUtils: only the file download the app calls,
// done for real with HttpURLConnection.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class HttpUtils {
    private final int timeout;

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int connTimeout) {
        timeout = connTimeout;
    }

    /** Downloads url into target on a background thread; callbacks come on the main thread. */
    public HttpHandler<File> download(String url, String target, boolean autoResume,
            boolean autoRename, RequestCallBack<File> callback) {
        HttpHandler<File> handler = new HttpHandler<File>(url, new File(target), autoResume, timeout, callback);
        handler.start();
        return handler;
    }
}
