/*
 * Handles a tap on option A of one question page in GrammarTest. A visible explanation means the
 * question is already answered, and further taps do nothing. When owner.typeId is "4", the choice
 * is only stored through owner.recordAnswer. Otherwise the explanation appears, A is marked dui or
 * cuo, and the question's correct and wrong fields are set. A wrong answer also raises the stored
 * flag by one through owner.updateExamFlag and marks the right option with dui.
 */
package com.ixtenia.ncenglish.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.GrmmarExBean;

class GrammarTestOptionAListener implements View.OnClickListener {

	private final TextView explanationView;
	private final RadioButton radioA;
	private final RadioButton radioB;
	private final RadioButton radioC;
	private final RadioButton radioD;
	private final int position;
	private final ScrollView scrollView;
	private final ImageView markA;
	private final ImageView markB;
	private final ImageView markC;
	private final ImageView markD;
	final GrammarTest owner;

	GrammarTestOptionAListener(GrammarTest test,
			TextView explanationView, RadioButton radioA,
			RadioButton radioB, RadioButton radioC,
			RadioButton radioD, int position,
			ScrollView scrollView, ImageView markA,
			ImageView markB, ImageView markC,
			ImageView markD) {
		this.owner = test;
		this.explanationView = explanationView;
		this.radioA = radioA;
		this.radioB = radioB;
		this.radioC = radioC;
		this.radioD = radioD;
		this.position = position;
		this.scrollView = scrollView;
		this.markA = markA;
		this.markB = markB;
		this.markC = markC;
		this.markD = markD;		
	}

	@Override
	public void onClick(View view) {
		if (this.explanationView.getVisibility() == View.VISIBLE)
			return;
		// The four buttons are set by hand so only A stays checked.
		this.radioA.setChecked(true);
		this.radioB.setChecked(false);
		this.radioC.setChecked(false);
		this.radioD.setChecked(false);
		// In mode "4" the explanation stays hidden, so the guard above never trips and another
		// option can still be tapped to change the answer.
		if (this.owner.typeId.equals("4")) {
			// 此模式只记录所选答案
			this.owner	.recordAnswer(this.position, "A");
				return;
		} else
			this.explanationView.setVisibility(View.VISIBLE);//显示解析
		this.scrollView.scrollTo(0, 320);
		// The correct option comes as a number where 1 is A, 2 B, 3 C and 4 D, matching the marks
		// set below.
		int correctNumber = this.owner.questions
				.get(this.position).getNumberAnswer();
		if (correctNumber == 1) {
			this.markA.setVisibility(View.VISIBLE);
			this.markA.setImageResource(R.drawable.dui);
			// A right answer sets correct to 1 and wrong to -1, and leaves the stored flag
			// unchanged.
			this.owner.questions
					.get(this.position).setCorrect(1);
			this.owner.questions
					.get(this.position).setWrong(-1);
		} else {
			this.markA.setVisibility(View.VISIBLE);
			this.markA.setImageResource(R.drawable.cuo);
			// On a wrong answer, correct holds the right option and wrong holds 1 for A; answer C
			// tapped as A gives correct 3, wrong 1 and the flag raised by one.
			this.owner.questions
					.get(this.position).setCorrect(correctNumber);
			this.owner.questions
					.get(this.position).setWrong(1);
			// The new flag is the question's in-memory flag plus one, so a question whose flag was
			// 2 is written back as 3.
			this.owner
					.updateExamFlag(this.owner.questions
							.get(this.position)
							.getId(), (this.owner.questions
							.get(this.position)
							.getFlag() + 1));
			// A correctNumber outside 2 to 4 leaves only the cuo mark on A.
			if (correctNumber == 2) {
				this.markB.setVisibility(View.VISIBLE);
				this.markB.setImageResource(R.drawable.dui);
			} else if (correctNumber == 3) {
				this.markC.setVisibility(View.VISIBLE);
				this.markC.setImageResource(R.drawable.dui);
			} else if (correctNumber == 4) {
				this.markD.setVisibility(View.VISIBLE);
				this.markD.setImageResource(R.drawable.dui);
			}
		}
	}
}
