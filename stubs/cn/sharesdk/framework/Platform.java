// Stand-in for a ShareSDK platform. No client app of any platform is installed here, so a share
// answers onError with a ClientNotExist error on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The share params are ignored and no client is opened, so onError always follows. Its
     * argument is a plain Throwable whose message ends in ClientNotExistException, not an
     * exception of that class as ShareSDK gives.
     */
    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) listener.onError(Platform.this, ACTION_SHARE, new Throwable(name + "ClientNotExistException"));
            }
        });
    }

    public static class ShareParams {
        public String title, titleUrl, text, imageUrl, url, site, siteUrl;
        public int shareType;
        public Bitmap imageData;

        public void setTitle(String title) { this.title = title; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setText(String text) { this.text = text; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public void setUrl(String url) { this.url = url; }
        public void setSite(String site) { this.site = site; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
