/*
 * Shows each entry of SchulteGrid.cells as the text of a chart_text_line cell, reusing the
 * SchulteGridViewHolder kept in the cell's tag; the cell count is the length of cells.
 */
package com.ixtenia.ncenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class SchulteGridAdapter extends BaseAdapter {
	final SchulteGrid schulteGrid;

	SchulteGridAdapter(SchulteGrid schulteGrid) {
		this.schulteGrid = schulteGrid;
	}

	@Override
	public int getCount() {
		return this.schulteGrid.cells.length;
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
		SchulteGridViewHolder viewHolder = null;
		if (arg1 == null) {
			// Inflating with a null parent means the layout's own root layout parameters are not
			// applied, and the grid supplies its defaults.
			arg1 = LayoutInflater.from(this.schulteGrid).inflate(
					R.layout.chart_text_line, null);
			viewHolder = new SchulteGridViewHolder(this);
			viewHolder.textView = (TextView) arg1.findViewById(R.id.value);
			arg1.setTag(viewHolder);
		} else {
			viewHolder = (SchulteGridViewHolder) arg1.getTag();
		}
		// String.valueOf renders a null cell as the text "null".
		viewHolder.textView.setText(String
				.valueOf(this.schulteGrid.cells[arg0]));
		return arg1;
	}

}
