/*
 * Sets up process-wide services when the app starts: SDK initialisation, a static instance, the
 * shared image loader configuration, a background init thread and the speech utility.
 */
package com.ixtenia.ncenglish;

import android.app.Application;
import android.content.Context;

import com.iflytek.cloud.SpeechUtility;
import com.ixtenia.ncenglish.service.MediaControlHelper;

public class NCEnglishApp extends Application {

    public static void initImageLoader(Context context) {
        // Loads images on two threads, newest request first, keeps one bitmap size per image in
        // memory capped at 720x1280, and names disk files by MD5 hash within a 50 MB
        // (52,428,800-byte) disk cache.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context);
        config.threadPoolSize(2);
        config.denyCacheImageMultipleSizesInMemory();
        config.memoryCacheExtraOptions(720, 1280);
        config.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024);
        config.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
    }

    public static synchronized NCEnglishApp getInstance() {
        // Returns null until onCreate has assigned the instance.
        return instance;
    }

    private static NCEnglishApp instance;

    public void startBackgroundInit() {
        new Thread(new AppInitTask(this)).start();
    }

    @Override
    public void onCreate() {
        im.fir.sdk.FIR.init(this);
        super.onCreate();
        instance = this;
        initImageLoader(getApplicationContext());
        startBackgroundInit();
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
    }

    @Override
    public void onTerminate() {
    	try {
            System.gc();
            MediaControlHelper h = new MediaControlHelper(this);
            h.sendPlayPauseKey();
        } catch (Exception e) {
        }
        super.onTerminate();
    }

}
