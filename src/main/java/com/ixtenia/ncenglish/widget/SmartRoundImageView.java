/*
 * Applies the same loading rule as SmartImageView to a SelectableRoundedImageView. With the
 * less_gps preference on, a remote image is fetched only on network type 1 or when it is found in
 * the cache; otherwise the fallback drawable is shown. Each setter picks its own fallback: a
 * general image or a round avatar.
 */
package com.ixtenia.ncenglish.widget;

import com.ixtenia.ncenglish.R;
import android.content.Context;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.joooonho.SelectableRoundedImageView;
import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageConfig;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;

public class SmartRoundImageView extends SelectableRoundedImageView {

    public SmartRoundImageView(Context context) {
        super(context);
    }

    public SmartRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImageWithFallback(String uri, int imgId) {
        // With the preference off, every call goes to the loader.
        if (PrefsHelper.getBooleanPref("less_gps", false)) {
            // network type 1: load freely; otherwise only what is already cached
            if (NetworkUtil.getNetworkType(NCEnglishApp.getInstance()) == 1) {
                ImageLoader.getInstance().displayImage(uri, this, ImageConfig.getDisplayOptions(imgId));
            } else if (CommonUtils.isNotEmpty((Object) ImageConfig.findInCache(uri))) {
                ImageLoader.getInstance().displayImage(uri, this, ImageConfig.getDisplayOptions(imgId));
            } else {
                // Shown directly, without a loader request.
                setImageResource(imgId);
            }
        } else {
            ImageLoader.getInstance().displayImage(uri, this, ImageConfig.getDisplayOptions(imgId));
        }
    }

    public void setImageUrl(String url) {
        loadImageWithFallback(url, R.drawable.default_image);
    }

    public void setImageUrlHead(String url) {
        // For avatars, default_avatar_round serves as the fallback.
        loadImageWithFallback(url, R.drawable.default_avatar_round);
    }

}
