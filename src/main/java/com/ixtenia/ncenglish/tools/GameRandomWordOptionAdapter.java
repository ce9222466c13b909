/*
 * Shows GameRandomWord's wordChoices as lettered options and colors each row from the game's
 * answerState and selectedIndex, which are read at each bind. Mode 1 shows each choice's getWord
 * text and any other mode its getWordZh text; setMode switches the mode and redraws the list. The
 * game changes its state fields and the adapter reflects them on the next notifyDataSetChanged,
 * for example after an option click or when the handler clears the answer for a new round.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;

class GameRandomWordOptionAdapter extends BaseAdapter {

	final GameRandomWord word;
	private LayoutInflater inflater;
	private int mode = 1;

	public GameRandomWordOptionAdapter(GameRandomWord pThis, int m) {
		word = pThis;
		mode = m;
		inflater = LayoutInflater.from(word);
	}

	public void setMode(int mode) {
		this.mode = mode;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return word.wordChoices != null ? word.wordChoices.size() : 0;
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
		GameRandomWordOptionViewHolder holder;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.game_random_word_option_item,
					arg2, false);
			holder = new GameRandomWordOptionViewHolder(this);
			holder.wordText = (TextView) arg1
					.findViewById(R.id.record_word_text);
			holder.icon = (ImageView) arg1.findViewById(R.id.record_learn_text);
			holder.divider = arg1.findViewById(R.id.divider_bar);
			// The divider is hidden once at inflation and is never shown again by this adapter.
			holder.divider.setVisibility(View.GONE);
			arg1.setTag(holder);
		} else {
			holder = (GameRandomWordOptionViewHolder) arg1.getTag();
		}
		// Positions 0 to 4 get the prefixes A. to E.; a sixth or later choice gets an empty
		// prefix, leaving only the space before the word.
		String idx = "";
		switch (arg0) {
		case 0:
			idx = "A.";
			break;
		case 1:
			idx = "B.";
			break;
		case 2:
			idx = "C.";
			break;
		case 3:
			idx = "D.";
			break;
		case 4:
			idx = "E.";
			break;
		default:
			break;
		}
		if (mode == 1) {
			holder.wordText.setText(new StringBuilder(
					idx).append(" ").append(word.wordChoices.get(arg0).getWord()).toString());
		}else {
			holder.wordText.setText(new StringBuilder(
					idx).append(" ").append(word.wordChoices.get(arg0).getWordZh()).toString());
		}
		// The row background is cast to GradientDrawable so that its fill color can be set for
		// each row.
		GradientDrawable sd = (GradientDrawable) arg1.getBackground();
		// answerState: 1 = right, 2 = wrong
		if (word.answerState == 1
				&& arg0 == word.selectedIndex) {
			sd.setColor(GameRandomWord.getMyColor(word, R.color.abc_btn_normal_correct));
			holder.icon.setImageResource(R.drawable.ic_msg_str);
			holder.wordText.setTextColor(Color.WHITE);
		} else if (word.answerState == 2
				&& arg0 == word.selectedIndex) {
			sd.setColor(GameRandomWord.getMyColor(word, R.color.abc_btn_normal_wrong));
			holder.icon.setImageResource(R.drawable.ic_msg_cha);
			holder.wordText.setTextColor(Color.parseColor("#FF3939"));
		} else {
			if (word.getDayNightModel() == 2) {
				sd.setColor(GameRandomWord.getMyColor(word, R.color.n_btn_bg));
				holder.wordText
						.setTextColor(GameRandomWord.getMyColor(word, R.color.n_rb_a_t_no));
			} else {
				sd.setColor(GameRandomWord.getMyColor(word, R.color.btn_bg));
				holder.wordText.setTextColor(GameRandomWord.getMyColor(word, R.color.btn_text));
			}
			// Resource id 0 clears the icon.
			holder.icon.setImageResource(0);
		}

		return arg1;
	}

}
