package com.ixtenia.ncenglish;

import android.app.Application;
import android.content.Context;

import com.iflytek.cloud.SpeechUtility;
import com.ixtenia.ncenglish.service.MediaControlHelper;

public class NCEnglishApp extends Application {

    public static void initImageLoader(Context context) {
        com.d.a.b.l_2 config = new com.d.a.b.l_2(context);
        config.a(2);
        config.a();
        config.a(720, 1280);
        config.a(new com.d.a.a.a.b.c_2());
        config.b(50 * 1024 * 1024);
        config.a(com.d.a.b.a.h_2.LIFO);
        com.d.a.b.g_2.a().a(config.b());
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized NCEnglishApp getInstance() {
        return instance;
    }

    private static NCEnglishApp instance;

    public void startBackgroundInit() {
        new Thread(new AppInitTask(this)).start();
    }

    @Override
    public void onCreate() {
        r.a.a.a_2.a(this);
        super.onCreate();
        // Set before the background thread starts, so code running on it can use getInstance.
        instance = this;
        initImageLoader(getApplicationContext());
        startBackgroundInit();
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
    }

    @Override
    public void onTerminate() {
    	// Errors here are ignored so super.onTerminate still runs.
    	try {
            System.gc();
            MediaControlHelper h = new MediaControlHelper(this);
            h.sendPlayPauseKey();
        } catch (Exception e) {
        }
        super.onTerminate();
    }

}
