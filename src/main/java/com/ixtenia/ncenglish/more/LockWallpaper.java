/*
 * Lets the user pick an image for the lock-screen wallpaper and keeps it as one JPEG at a fixed
 * path in the app's storage directory. The picked image arrives through onActivityResult. It is
 * decoded, at half resolution if full size runs out of memory, shown scaled in the preview and
 * written to that path. onResume reloads the preview from the same file, so the saved file is what
 * the screen shows on return.
 */
package com.ixtenia.ncenglish.more;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ImageFileHelper;

public class LockWallpaper extends ThemedActivity {

    ImageView preview;
    private TextView lockScreenButton;
    private TextView homeScreenButton;
    private TextView bothScreensButton;

    /**
     * Same file path that LockWallpaperRe names.
     */
    private String defaultImagePath = AppConfig.storageDir + "def_lock.jpg";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockwallpaperlayout);
        initTitleBar(R.string.page_title_lockwallpaper);

        preview = (ImageView) findViewById(R.id.wallpaper_preview_image);
        lockScreenButton = (TextView) findViewById(R.id.set_lock_image);
        homeScreenButton = (TextView) findViewById(R.id.set_home_image);
        bothScreensButton = (TextView) findViewById(R.id.set_both_image);

        // Runs before any onResume, which uses mImageloader to load the preview.
        initImageLoad();

        lockScreenButton.setOnClickListener(new OpenWallpaperListClickListener(this));
        homeScreenButton.setOnClickListener(new HomeClickListener(this));
        bothScreensButton.setOnClickListener(new CurrentWallpaperClickListener(this));

    }

    public void saveWallpaper(Bitmap bitmap) {
        // Overwrites the file at defaultImagePath, passing 100 as the quality.
        ImageFileHelper.saveBitmapToCache(bitmap, defaultImagePath, 100);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 加载图片
        preview.setImageBitmap(mImageloader.loadImageSync("file://" + defaultImagePath));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any other result code, such as a cancelled pick, leaves both the preview and the
            // saved file untouched.
            if (resultCode == RESULT_OK) {
                Uri originalUri = data.getData();

                ContentResolver resolver = this.getContentResolver();

                BitmapFactory.Options opts = new BitmapFactory.Options();
                Bitmap bitmap = null;
                // First attempt at full resolution: inSampleSize 1 means no downsampling.
                opts.inSampleSize = 1;
                InputStream in = resolver.openInputStream(originalUri);
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, opts);
                } catch (OutOfMemoryError e) {
                    // The failed stream is closed and a fresh one opened, because the failed
                    // decode has already consumed part of the first stream.
                    if (in != null) in.close();
                    // inSampleSize 2 halves each dimension, so a 4000x3000 image decodes to
                    // 2000x1500, a quarter of the pixels.
                    opts.inSampleSize = 2;
                    in = resolver.openInputStream(originalUri);
                    bitmap = BitmapFactory.decodeStream(in, null, opts);
                } finally {
                    // Closes whichever stream is current: the original one, or the reopened one
                    // after an out-of-memory retry.
                    if (in != null) in.close();
                }

                // Only the preview gets the 0.5 scaled copy; saveWallpaper below receives the
                // bitmap at its full decoded size.
                preview.setImageBitmap(ImageFileHelper.scaleBitmap(bitmap,
                        0.5f));

                saveWallpaper(bitmap);
            }
        } catch (Exception e) {
            // Any failure, including a null data intent or a stream that cannot be opened, is only
            // logged, and nothing is saved.
            e.printStackTrace();

        }
    }
}
