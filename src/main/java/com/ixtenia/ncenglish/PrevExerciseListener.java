/*
 * Steps the exercise view back one question and shows its stored result: options are cleared, the
 * correct choice gets a tick and the recorded wrong choice a cross, the explanation is shown, and
 * showExercise redraws the view.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.RadioButton;

import com.ixtenia.ncenglish.bean.Exercise;

/**
 * 课后练习-转到上一题
 */
class PrevExerciseListener implements View.OnClickListener {
    private final RadioButton optionA;
    private final RadioButton optionB;
    private final RadioButton optionC;
    private final RadioButton optionD;
    final ArticalDetail detail;

    PrevExerciseListener(ArticalDetail articalDetail, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.detail = articalDetail;
        this.optionA = radioButton;
        this.optionB = radioButton2;
        this.optionC = radioButton3;
        this.optionD = radioButton4;
    }

    @Override
    public void onClick(View view) {
        this.optionA.setChecked(false);
        this.optionB.setChecked(false);
        this.optionC.setChecked(false);
        this.optionD.setChecked(false);
        this.detail.optionAIcon.setVisibility(View.INVISIBLE);
        this.detail.optionBIcon.setVisibility(View.INVISIBLE);
        this.detail.optionCIcon.setVisibility(View.INVISIBLE);
        this.detail.optionDIcon.setVisibility(View.INVISIBLE);
        this.detail.explainText.setVisibility(View.VISIBLE);
        // At index 0 the index stays and only the back button is hidden; otherwise it drops by
        // one, and the back button hides once it reaches 0, e.g. when going from 1 to 0.
        if (this.detail.exerciseIndex == 0) {
            this.detail.backButton.setVisibility(View.INVISIBLE);
        } else {
            this.detail.exerciseIndex = this.detail.exerciseIndex - 1;
            if (this.detail.exerciseIndex == 0) {
                this.detail.backButton.setVisibility(View.INVISIBLE);
            }
        }
        // The mode button, which the next-question listener hides on the last question, is shown
        // again.
        this.detail.modeButton.setVisibility(View.VISIBLE);
        // Both values are 1-based option numbers, 1 for A through 4 for D; any other value shows
        // no icon of that kind.
        int answer = this.detail.exerciseList.get(this.detail.exerciseIndex).getCorrect();
        int selected = this.detail.exerciseList.get(this.detail.exerciseIndex).getWrong();
        if (answer == 1) {
            this.detail.optionAIcon.setVisibility(View.VISIBLE);
            this.detail.optionAIcon.setImageResource(R.drawable.icon_tick);
        } else if (answer == 2) {
            this.detail.optionBIcon.setVisibility(View.VISIBLE);
            this.detail.optionBIcon.setImageResource(R.drawable.icon_tick);
        } else if (answer == 3) {
            this.detail.optionCIcon.setVisibility(View.VISIBLE);
            this.detail.optionCIcon.setImageResource(R.drawable.icon_tick);
        } else if (answer == 4) {
            this.detail.optionDIcon.setVisibility(View.VISIBLE);
            this.detail.optionDIcon.setImageResource(R.drawable.icon_tick);
        }
        // The cross is set after the tick, so when the stored wrong value equals the correct one,
        // that option shows the cross. E.g. correct 2 and wrong 3 give a tick on B and a cross on
        // C.
        if (selected == 1) {
            this.detail.optionAIcon.setVisibility(View.VISIBLE);
            this.detail.optionAIcon.setImageResource(R.drawable.icon_cross);
        } else if (selected == 2) {
            this.detail.optionBIcon.setVisibility(View.VISIBLE);
            this.detail.optionBIcon.setImageResource(R.drawable.icon_cross);
        } else if (selected == 3) {
            this.detail.optionCIcon.setVisibility(View.VISIBLE);
            this.detail.optionCIcon.setImageResource(R.drawable.icon_cross);
        } else if (selected == 4) {
            this.detail.optionDIcon.setVisibility(View.VISIBLE);
            this.detail.optionDIcon.setImageResource(R.drawable.icon_cross);
        }
        this.detail.showExercise();
    }
}
