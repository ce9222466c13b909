/*
 * Caches one More row's icon and label views; the holder is stored as the row view's tag.
 */
package com.ixtenia.ncenglish.more;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 更多条目的Holder
 * 
 */
class TextImageHolder {
	ImageView icon;
	TextView label;
}
