package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.Exercise;

/**
 * Grades a tap on option 3 of the wrong-answer exercise at index. It reveals the explanation,
 * marks option 3 as right or wrong, and also shows the correct option's icon when that option is a
 * different one. The outcome is stored on the shared exercise object.
 */
class WrongCollectOption3Listener implements View.OnClickListener {

	final ActivityWrongCollect wrongCollect;
	private final TextView explanation;
	private final ScrollView scroll;
	private final ImageView option3Icon;
	/**
	 * Position of this exercise in the shared exercises list, used for every lookup in onClick.
	 */
	private final int index;
	private final ImageView option1Icon;
	private final ImageView option2Icon;
	private final ImageView option4Icon;

	WrongCollectOption3Listener(ActivityWrongCollect wrongCollect, TextView explanation,
			ScrollView scroll, ImageView option3Icon, int index, ImageView option1Icon,
			ImageView option2Icon, ImageView option4Icon) {
		this.wrongCollect = wrongCollect;
		this.explanation = explanation;
		this.scroll = scroll;
		this.option3Icon = option3Icon;
		this.index = index;
		this.option1Icon = option1Icon;
		this.option2Icon = option2Icon;
		this.option4Icon = option4Icon;
	}

	@Override
	public void onClick(View v) {
		explanation.setVisibility(View.VISIBLE);
		// Scrolls to a fixed offset of 320 px, the same as options 1 and 2.
		scroll.scrollTo(0, 320);
		option3Icon.setVisibility(View.VISIBLE);
		// The option number that the code treats as correct. Values outside 1 to 4 mark option 3
		// wrong and highlight nothing else.
		int correct = wrongCollect.exercises.get(index).getOptionNum();
		if (correct == 3) {// 恭喜正确
			option3Icon.setImageResource(R.drawable.item_good1);
			// A right answer stores 3 as correct and -1 as wrong, since no wrong option was
			// picked.
			wrongCollect.exercises.get(index).setCorrect(3);
			wrongCollect.exercises.get(index).setWrong(-1);
		} else {
			option3Icon.setImageResource(R.drawable.item_bad1);
			// A wrong answer stores the correct option, and stores 3 as the wrong pick. For
			// example, with correct 1, option 3 shows the bad icon and option 1 the good one.
			wrongCollect.exercises.get(index).setCorrect(correct);
			wrongCollect.exercises.get(index).setWrong(3);
			if (correct == 1) {
				option1Icon.setVisibility(View.VISIBLE);
				option1Icon.setImageResource(R.drawable.item_good1);
			} else if (correct == 2) {
				option2Icon.setVisibility(View.VISIBLE);
				option2Icon.setImageResource(R.drawable.item_good1);
			} else if (correct == 4) {
				option4Icon.setVisibility(View.VISIBLE);
				option4Icon.setImageResource(R.drawable.item_good1);
			}
		}
	}

}
