/*
 * Feeds the download fragment's book grid with one cell per entry in bookNames, each showing a
 * remote icon and a localized name. Cells are recycled through a ResourceViewHolder kept in the
 * view tag. bookIds must have at least as many entries as bookNames, because the icon url is built
 * from bookIds[pos].
 */
package com.ixtenia.ncenglish.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class ResourceGridAdapter extends BaseAdapter {
	final ExamDownloadFragment owner;

	ResourceGridAdapter(ExamDownloadFragment owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.bookNames.length;
	}

	@Override
	public Object getItem(int pos) {
		return pos;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	public View getView(int pos, View converView, ViewGroup parent) {

		ResourceViewHolder viewHolder;
		if (converView == null) {
			// Inflating with the parent and false gives the cell the grid's layout params without
			// attaching it to the grid.
			converView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.exam_download_item, parent, false);
			viewHolder = new ResourceViewHolder(this);
			viewHolder.iconView = (ImageView) converView.findViewById(R.id.imgDownIcon);
			viewHolder.titleView = (TextView) converView.findViewById(R.id.imgDownTitle);
			converView.setTag(viewHolder);
		} else {
			viewHolder = (ResourceViewHolder) converView.getTag();
		}

		// The icon url is built from the book id plus ".png", and the fragment's image loader
		// loads it into the cell using the fragment's display options.
		String imgUrl = (new StringBuilder("http://cdn.example/pic/cet/icon_"))
				.append(owner.bookIds[pos]).append(".png").toString();
		owner.imageLoader.displayImage(imgUrl, viewHolder.iconView, owner.imageOptions);
		viewHolder.titleView.setText(owner.localize(owner.bookNames[pos]));
		return converView;
	}
}
