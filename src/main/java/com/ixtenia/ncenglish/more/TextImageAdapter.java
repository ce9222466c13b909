/*
 * Adapts parallel arrays of labels and optional icon resource ids into rows for the More page. It
 * uses a compact or full row layout, chosen once at construction. The row count comes from labels
 * alone, so iconIds, when given, must be at least as long.
 */
package com.ixtenia.ncenglish.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

/**
 * 更多页面中,配置的条目,供条目使用的adapter
 * 
 */

public class TextImageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Recycled rows are reused as they are, so this choice applies to every row the adapter
	 * builds.
	 */
	private boolean compact;
	private int[] iconIds;
	private String[] labels;

	public TextImageAdapter(Context context, boolean compact, String[] labels,
			int[] iconIds) {
		this.inflater = LayoutInflater.from(context);
		this.compact = compact;
		this.labels = labels;
		this.iconIds = iconIds;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		TextImageHolder holder;
		// Only new rows are inflated, and their views are cached in a TextImageHolder tag.
		// Recycled rows read the holder back, which requires both layouts to contain the same view
		// ids.
		if (convertView == null) {
			if (compact) {
				view = inflater.inflate(R.layout.item_more_compact, parent,
						false);
			} else {
				view = inflater.inflate(R.layout.item_more, parent, false);
			}
			holder = new TextImageHolder();
			holder.label = (TextView) view.findViewById(R.id.more_item_text1);
			holder.icon = (ImageView) view.findViewById(R.id.more_item_icon);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (TextImageHolder) view.getTag();
		}
		holder.label.setText(labels[position]);
		// With null iconIds the icon view keeps whatever its layout or an earlier bind set.
		if (iconIds != null) {
			holder.icon.setImageResource(iconIds[position]);
		}

		return view;
	}

}
