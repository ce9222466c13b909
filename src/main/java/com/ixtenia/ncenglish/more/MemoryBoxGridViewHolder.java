/*
 * Keeps the image and label views of one memory_box_pic cell so MemoryBoxGridAdapter can reuse
 * them when the cell is recycled.
 */
package com.ixtenia.ncenglish.more;

import android.widget.ImageView;
import android.widget.TextView;

public class MemoryBoxGridViewHolder {
	ImageView iconView;
	TextView nameView;
	final MemoryBoxGridAdapter adapter;

	public MemoryBoxGridViewHolder(MemoryBoxGridAdapter adapter) {
		this.adapter = adapter;
	}
}
