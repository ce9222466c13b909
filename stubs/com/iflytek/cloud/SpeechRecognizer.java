// Stand-in for the iFlytek speech recogniser: it never listens, so it hears no words.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> params = new HashMap<String, String>();

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        if (key == null || key.equals(SpeechConstant.PARAMS) && value == null) params.clear();
        else params.put(key, value);
        return true;
    }

    /**
     * Always false here, unlike the real recogniser, which answers true while it is recording.
     */
    public boolean isListening() {
        return false;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        params.clear();
        return true;
    }
}
