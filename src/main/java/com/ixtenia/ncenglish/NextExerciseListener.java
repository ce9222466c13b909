/*
 * Moves the exercise view to the next question: it advances exerciseIndex, clears the four options
 * and their result icons, hides the explanation, scrolls back to the top and redraws through
 * showExercise.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.RadioButton;

/**
 * 课后练习-转到下一题
 */
class NextExerciseListener implements View.OnClickListener {
    private final RadioButton optionA;
    private final RadioButton optionB;
    private final RadioButton optionC;
    private final RadioButton optionD;
    final ArticalDetail detail;

    NextExerciseListener(ArticalDetail articalDetail, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.detail = articalDetail;
        this.optionA = radioButton;
        this.optionB = radioButton2;
        this.optionC = radioButton3;
        this.optionD = radioButton4;
    }

    @Override
    public void onClick(View view) {
        // On the last question, or on an empty list where size minus one is -1, the index stays
        // put; the mode button is hidden and the back button shown. With five exercises, index 4
        // stops here.
        if (this.detail.exerciseIndex >= this.detail.exerciseList.size() - 1) {
            this.detail.modeButton.setVisibility(View.INVISIBLE);
            this.detail.backButton.setVisibility(View.VISIBLE);
            return;
        }
        this.detail.exerciseIndex = this.detail.exerciseIndex + 1;
        this.optionA.setChecked(false);
        this.optionB.setChecked(false);
        this.optionC.setChecked(false);
        this.optionD.setChecked(false);
        // After advancing there is an earlier question, so going back is offered.
        this.detail.backButton.setVisibility(View.VISIBLE);
        this.detail.optionAIcon.setVisibility(View.INVISIBLE);
        this.detail.optionBIcon.setVisibility(View.INVISIBLE);
        this.detail.optionCIcon.setVisibility(View.INVISIBLE);
        this.detail.optionDIcon.setVisibility(View.INVISIBLE);
        this.detail.explainText.setVisibility(View.INVISIBLE);
        this.detail.exerciseScroll.scrollTo(0, 0);
        this.detail.showExercise();
    }
}
