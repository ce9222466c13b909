/*
 * Text version of the MemoryBox board: one chart_text_line row per card, titled with the card
 * value and showing getCardText for that value. It uses the same reveal rule as the picture board:
 * the selected indices and the cells whose cardStates entry is 0 show their text.
 */
package com.ixtenia.ncenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class MemoryBoxTextAdapter extends BaseAdapter {
	final MemoryBox memoryBox;

	MemoryBoxTextAdapter(MemoryBox memoryBox) {
		this.memoryBox = memoryBox;
	}

	@Override
	public int getCount() {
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
		MemoryBoxTextViewHolder viewHolder = null;
		if (arg1 == null) {
			arg1 = LayoutInflater.from(this.memoryBox).inflate(R.layout.chart_text_line, arg2, false);
			viewHolder = new MemoryBoxTextViewHolder(this);
			viewHolder.titleView = (TextView) arg1
					.findViewById(R.id.name);
			viewHolder.valueView = (TextView) arg1
					.findViewById(R.id.value);
			arg1.setTag(viewHolder);
		} else {
			viewHolder = (MemoryBoxTextViewHolder) arg1.getTag();
		}
		viewHolder.titleView.setText(String
				.valueOf(this.memoryBox.cardValues[arg0]));
		// The two selected indices are revealed first and return early, whatever their cardStates
		// entry.
		if ((arg0 == this.memoryBox.firstIndex)
				|| (arg0 == this.memoryBox.secondIndex)) {
			viewHolder.valueView
					.setText(this.memoryBox
							.getCardText(this.memoryBox.cardValues[arg0]));
			return arg1;
		}
		if (this.memoryBox.cardStates[arg0] == 0) {
			viewHolder.valueView.setText(this.memoryBox
					.getCardText(this.memoryBox.cardValues[arg0]));
		} else {
			// Hidden cells get an empty string so that a recycled row does not keep a previous
			// card's text.
			viewHolder.valueView.setText("");
		}
		return arg1;
	}

}
