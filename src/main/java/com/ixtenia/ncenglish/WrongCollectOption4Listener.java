package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtenia.ncenglish.bean.Exercise;

/**
 * Grades a tap on option 4 of the wrong-answer exercise at index. It reveals the explanation,
 * marks option 4 as right or wrong, and also shows the correct option's icon when that option is a
 * different one. The outcome is stored on the shared exercise object.
 */
class WrongCollectOption4Listener implements View.OnClickListener {

	final ActivityWrongCollect wrongCollect;
	private final TextView explanation;
	private final ScrollView scroll;
	private final ImageView option4Icon;
	private final int index;
	private final ImageView option1Icon;
	private final ImageView option3Icon;
	private final ImageView option2Icon;

	/**
	 * The other icons are taken in the order option 1, option 3, option 2, and callers must pass
	 * them in that order.
	 */
	WrongCollectOption4Listener(ActivityWrongCollect wrongCollect, TextView explanation,
			ScrollView scroll, ImageView option4Icon, int index, ImageView option1Icon,
			ImageView option3Icon, ImageView option2Icon) {
		this.wrongCollect = wrongCollect;
		this.explanation = explanation;
		this.scroll = scroll;
		this.option4Icon = option4Icon;
		this.index = index;
		this.option1Icon = option1Icon;
		this.option3Icon = option3Icon;
		this.option2Icon = option2Icon;
	}

	@Override
	public void onClick(View v) {
		explanation.setVisibility(View.VISIBLE);
		// Scrolls further than the other options, to 480 px instead of 320.
		scroll.scrollTo(0, 480);
		option4Icon.setVisibility(View.VISIBLE);
		// The option number that the code treats as correct. Values outside 1 to 4 mark option 4
		// wrong and highlight nothing else.
		int correct = wrongCollect.exercises.get(index).getOptionNum();
		if (correct == 4) {// 恭喜正确
			option4Icon.setImageResource(R.drawable.item_good1);
			// A right answer stores 4 as correct and -1 as wrong, since no wrong option was
			// picked.
			wrongCollect.exercises.get(index).setCorrect(4);
			wrongCollect.exercises.get(index).setWrong(-1);
		} else {
			option4Icon.setImageResource(R.drawable.item_bad1);
			// A wrong answer stores the correct option, and stores 4 as the wrong pick. For
			// example, with correct 2, option 4 shows the bad icon and option 2 the good one.
			wrongCollect.exercises.get(index).setCorrect(correct);
			wrongCollect.exercises.get(index).setWrong(4);
			if (correct == 1) {
				option1Icon.setVisibility(View.VISIBLE);
				option1Icon.setImageResource(R.drawable.item_good1);
			} else if (correct == 3) {
				option3Icon.setVisibility(View.VISIBLE);
				option3Icon.setImageResource(R.drawable.item_good1);
			} else if (correct == 2) {
				option2Icon.setVisibility(View.VISIBLE);
				option2Icon.setImageResource(R.drawable.item_good1);
			}
		}
	}

}
