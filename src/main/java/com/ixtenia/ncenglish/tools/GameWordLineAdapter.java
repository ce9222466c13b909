/*
 * Fills the GameWordLine grid with one text cell for each entry in gameWords. A cell shows the
 * entry's word when getShowEn is 0, or its getWordZh text passed through tran2 otherwise, and its
 * color comes from the current picks and cellStatus.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class GameWordLineAdapter extends BaseAdapter {

	final GameWordLine line;

	GameWordLineAdapter(GameWordLine pThis) {
		line = pThis;
	}

	@Override
	public int getCount() {
		return line.gameWords == null ? 0 : line.gameWords.size();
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
		GameWordLineViewHolder holder;
		if (arg1 == null) {
			// Height and line limit are set only at inflation: cellSize gives the height and
			// isLargeCells allows one line instead of two, and recycled cells keep these settings.
			arg1 = LayoutInflater.from(line).inflate(
					R.layout.game_word_line_cell, null);
			holder = new GameWordLineViewHolder(this);
			holder.wordText = (TextView) arg1
					.findViewById(R.id.game_word_line_text);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.wordText
					.getLayoutParams();
			params.height = (int) line.cellSize;
			holder.wordText.setLayoutParams(params);
			if (line.isLargeCells) {
				holder.wordText.setMaxLines(1);
			} else {
				holder.wordText.setMaxLines(2);
			}
			arg1.setTag(holder);
		} else {
			holder = (GameWordLineViewHolder) arg1.getTag();
		}
		if (line.gameWords.get(arg0).getShowEn() == 0) {
			holder.wordText.setText(line.gameWords.get(arg0).getWord());
		} else {
			holder.wordText.setText(line.tran2(line.gameWords.get(arg0)
					.getWordZh()));
		}
		// The picked cells take their color from pickResult, where 0 gives
		// view_selector_ncenglish; the other cells use cellStatus, where 0 gives that same color
		// and any other value gives getColor(line, 0).
		if (arg0 == line.firstPicked || arg0 == line.secondPicked) {
			if (line.pickResult == 0) {
				holder.wordText.setTextColor(GameWordLine.getMyColor(line, R.color.view_selector_ncenglish));
			} else {
				holder.wordText
						.setTextColor(GameWordLine.getMyColor(line, R.color.n_translate_textview_text));
			}
		} else {
			if (line.cellStatus[arg0] == 0) {
				holder.wordText.setTextColor(GameWordLine
						.getMyColor(line, R.color.view_selector_ncenglish));
			} else {
				holder.wordText
						.setTextColor(GameWordLine.getColor(line, 0));
			}
		}
		return arg1;
	}

}
