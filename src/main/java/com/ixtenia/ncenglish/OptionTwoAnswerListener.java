/*
 * Handles a tap on answer B of the current exercise on the ArticalDetail screen. It checks only B
 * among the four radio buttons, reveals the explanation and marks B against the exercise's
 * getOptionNum. While the explanation is visible, this listener and the A, C and D listeners
 * ignore taps, so only the first pick counts. A wrong pick records the correct and chosen options,
 * saves the exercise and marks the right option too.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.RadioButton;

import com.ixtenia.ncenglish.bean.Exercise;

class OptionTwoAnswerListener implements View.OnClickListener {
    final ArticalDetail detail;
    private final RadioButton buttonA;
    private final RadioButton buttonB;
    private final RadioButton buttonC;
    private final RadioButton buttonD;

    OptionTwoAnswerListener(ArticalDetail articaldetail, RadioButton radiobutton, RadioButton radiobutton1,
            RadioButton radiobutton2, RadioButton radiobutton3) {
        super();
        this.detail = articaldetail;
        this.buttonA = radiobutton;
        this.buttonB = radiobutton1;
        this.buttonC = radiobutton2;
        this.buttonD = radiobutton3;
    }

    @Override
    public void onClick(View view) {
        if (detail.explainText.getVisibility() != View.VISIBLE) {
            buttonA.setChecked(false);
            buttonB.setChecked(true);
            buttonC.setChecked(false);
            buttonD.setChecked(false);
            detail.explainText.setVisibility(View.VISIBLE);
            // Scrolls to y 320, the same offset as the A and C listeners. The D listener uses 480.
            detail.exerciseScroll.scrollTo(0, 320);
            detail.optionBIcon.setVisibility(View.VISIBLE);
            // getOptionNum holds the correct option as 1 to 4, with 2 meaning B. exerciseIndex
            // must be a valid index into exerciseList.
            int correctAnswer = detail.exerciseList.get(detail.exerciseIndex).getOptionNum();
            if (correctAnswer == 2) {
                detail.optionBIcon.setImageResource(R.drawable.ic_correct_24dp);
                detail.exerciseList.get(detail.exerciseIndex).setCorrect(2);
                // A right answer stores -1 as the wrong choice and, unlike a wrong one, is not
                // saved.
                detail.exerciseList.get(detail.exerciseIndex).setWrong(-1);
            } else {
                detail.optionBIcon.setImageResource(R.drawable.ic_wrong_24dp);
                detail.exerciseList.get(detail.exerciseIndex).setCorrect(correctAnswer);
                detail.exerciseList.get(detail.exerciseIndex).setWrong(2);
                // Example: correct option 1 stores correct 1 and wrong 2, saves the exercise and
                // shows the tick on A. A value other than 1, 3 or 4 marks no other option.
                detail.saveExercise(detail.exerciseList.get(detail.exerciseIndex));
                if (correctAnswer == 1) {
                    detail.optionAIcon.setVisibility(View.VISIBLE);
                    detail.optionAIcon.setImageResource(R.drawable.ic_correct_24dp);
                } else if (correctAnswer == 3) {
                    detail.optionCIcon.setVisibility(View.VISIBLE);
                    detail.optionCIcon.setImageResource(R.drawable.ic_correct_24dp);
                } else if (correctAnswer == 4) {
                    detail.optionDIcon.setVisibility(View.VISIBLE);
                    detail.optionDIcon.setImageResource(R.drawable.ic_correct_24dp);
                }
            }
        }
    }
}
