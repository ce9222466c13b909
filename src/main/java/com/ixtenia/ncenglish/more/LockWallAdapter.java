/*
 * Grid adapter for LockWallpaperRe.wallpapers: each wallpaper_item cell shows a wallpaper's title
 * and its picture, which the activity's image loader fetches from the file URL of the bean's
 * picture.
 */
package com.ixtenia.ncenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class LockWallAdapter extends BaseAdapter {
	final LockWallpaperRe lockWallpaperRe;

	public LockWallAdapter(LockWallpaperRe activity) {
		this.lockWallpaperRe = activity;
		// The inflater is created once from the activity and reused for every new cell.
		inflater = LayoutInflater.from(activity);
	}

	private LayoutInflater inflater;

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid can be attached before the query returns.
		return lockWallpaperRe.wallpapers == null ? 0
				: lockWallpaperRe.wallpapers.size();
	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LockWallViewHolder vh = null;

		// Recycled cells carry their LockWallViewHolder in the tag; only new cells inflate the
		// layout and look up their views.
		if (convertView != null)
			vh = (LockWallViewHolder) convertView.getTag();
		else {
			convertView = inflater
					.inflate(R.layout.wallpaper_item, parent, false);
			vh = new LockWallViewHolder(this);
			vh.titleView = (TextView) convertView
					.findViewById(R.id.wall_pager_item_title);
			vh.iconView = (ImageView) convertView
					.findViewById(R.id.wall_pager_item_icon);
			convertView.setTag(vh);
		}
		// The file URL is resolved with the activity as context on every bind, using the shared
		// display options and listener.
		this.lockWallpaperRe.mImageloader.displayImage(
				lockWallpaperRe.wallpapers.get(position).getPicUrl()
						.getFileUrl(this.lockWallpaperRe), vh.iconView,
				this.lockWallpaperRe.options, lockWallpaperRe.animateFirstListener);
		vh.titleView.setText(this.lockWallpaperRe.wallpapers.get(position)
				.getTitle());
		return convertView;
	}

}
