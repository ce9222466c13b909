package com.ixtenia.ncenglish.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

public class ImageConfig {
	/** Memory and disk cached, RGB_565, with the given placeholder while loading or on failure. */
	public static DisplayImageOptions getDisplayOptions(int placeholder) {
		return new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/** The disk cache file of the image, or null when it is not cached. */
	public static File findInCache(String uri) {
		return DiskCacheUtils.findInCache(uri, ImageLoader.getInstance().getDiskCache());
	}
}
