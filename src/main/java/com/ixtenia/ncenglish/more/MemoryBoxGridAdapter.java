/*
 * Picture version of the MemoryBox board: one memory_box_pic cell per entry of cardValues,
 * labelled with the card value. A cell shows its card image when it is one of the two selected
 * indices or when its cardStates entry is 0, and shows a transparent image otherwise.
 */
package com.ixtenia.ncenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class MemoryBoxGridAdapter extends BaseAdapter {
	final MemoryBox memoryBox;

	MemoryBoxGridAdapter(MemoryBox memoryBox) {
		this.memoryBox = memoryBox;
	}

	@Override
	public int getCount() {
		// The board size is the length of cardValues, so replacing that array and notifying the
		// adapter resizes the grid.
		return this.memoryBox.cardValues.length;
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		MemoryBoxGridViewHolder viewHolder = null;
		if (arg1 == null) {
			arg1 = LayoutInflater.from(this.memoryBox).inflate(
					R.layout.memory_box_pic, arg2, false);
			viewHolder = new MemoryBoxGridViewHolder(this);
			viewHolder.iconView = (ImageView) arg1
					.findViewById(R.id.load_more_loading_view);
			viewHolder.nameView = (TextView) arg1.findViewById(R.id.name);
			arg1.setTag(viewHolder);
		} else {
			viewHolder = (MemoryBoxGridViewHolder) arg1.getTag();
		}
		viewHolder.nameView.setText(String
				.valueOf(this.memoryBox.cardValues[arg0]));
		// Selected cards are shown face up whatever their cardStates entry; for cardStates {0,1,1}
		// with firstIndex 2, cells 0 and 2 show images and cell 1 is transparent.
		if ((arg0 == this.memoryBox.firstIndex)
				|| (arg0 == this.memoryBox.secondIndex)) {
			viewHolder.iconView
					.setImageResource(this.memoryBox
							.getCardImage(this.memoryBox.cardValues[arg0]));
			return arg1;
		}
		if (this.memoryBox.cardStates[arg0] == 0) {
			viewHolder.iconView.setImageResource(this.memoryBox
					.getCardImage(this.memoryBox.cardValues[arg0]));
		} else {
			// The transparent resource also clears any image left over from a recycled cell.
			viewHolder.iconView.setImageResource(android.R.color.transparent);
		}
		return arg1;
	}

}
