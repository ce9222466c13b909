// Stand-in for the fir.im update and crash SDK. Crash reports go nowhere; the update check is a
// plain HTTP GET of http://api.fir.im/apps/latest/<package>?api_token=<token>&type=android,
// whose answer (or failure) reaches the callback on the main thread.
package im.fir.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FIR {
    private static String packageName = "";

    public static void init(Context context) {
        packageName = context.getPackageName();
    }

    public static void sendCrashManually(Throwable throwable) {
    }

    public static void checkForUpdateInFIR(final String apiToken, final VersionCheckCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        new Thread(new Runnable() {
            public void run() {
                String body = null;
                Exception error = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL("http://api.fir.im/apps/latest/" + packageName
                            + "?api_token=" + apiToken + "&type=android").openConnection();
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(10000);
                    if (c.getResponseCode() != 200) throw new java.io.IOException("HTTP " + c.getResponseCode());
                    InputStream in = c.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    in.close();
                    body = out.toString("UTF-8");
                } catch (Exception e) {
                    error = e;
                }
                final String answer = body;
                final Exception failure = error;
                main.post(new Runnable() {
                    public void run() {
                        if (failure != null) callback.onFail(failure);
                        else callback.onSuccess(answer);
                        callback.onFinish();
                    }
                });
            }
        }).start();
    }
}
