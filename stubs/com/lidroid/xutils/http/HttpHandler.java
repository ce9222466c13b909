// Stand-in for xUtils 2 HttpHandler: runs one download and can be cancelled.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> implements Runnable {
    private final String url;
    private final File target;
    private final boolean autoResume;
    private final int timeout;
    private final RequestCallBack<File> callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private Thread thread;

    public HttpHandler(String url, File target, boolean autoResume, int timeout, RequestCallBack<File> callback) {
        this.url = url;
        this.target = target;
        this.autoResume = autoResume;
        this.timeout = timeout;
        this.callback = callback;
    }

    public void start() {
        post(new Runnable() { public void run() { callback.onStart(); } });
        thread = new Thread(this, "xutils-download");
        thread.start();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean was = cancelled;
        cancelled = true;
        if (mayInterruptIfRunning && thread != null) thread.interrupt();
        return !was;
    }

    public void cancel() {
        if (!cancelled) {
            cancelled = true;
        }
        post(new Runnable() { public void run() { callback.onCancelled(); } });
    }

    private void post(Runnable r) {
        if (callback != null) main.post(r);
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            long have = autoResume && target.isFile() ? target.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
            final int code = conn.getResponseCode();
            if (code >= 300) {
                final String msg = conn.getResponseMessage();
                post(new Runnable() { public void run() { callback.onFailure(new HttpException(code, msg), msg); } });
                return;
            }
            boolean append = have > 0 && code == 206;
            final long total = conn.getContentLengthLong() + (append ? have : 0);
            File dir = target.getParentFile();
            if (dir != null) dir.mkdirs();
            long done = append ? have : 0, last = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target, append)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (cancelled) return;
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - last >= 300) {
                        last = now;
                        final long current = done;
                        post(new Runnable() { public void run() { callback.onLoading(total, current, false); } });
                    }
                }
            }
            final long current = done;
            final ResponseInfo<File> info = new ResponseInfo<File>(target, code);
            post(new Runnable() { public void run() {
                callback.onLoading(total < 0 ? current : total, current, false);
                callback.onSuccess(info);
            } });
        } catch (final Exception e) {
            if (cancelled) return;
            post(new Runnable() { public void run() { callback.onFailure(new HttpException(e), e.getMessage()); } });
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
