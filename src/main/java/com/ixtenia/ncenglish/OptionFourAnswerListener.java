/*
 * Handles a tap on answer D of the current exercise on the ArticalDetail screen. It checks only D
 * among the four radio buttons and shows the explanation. It then marks D right or wrong against
 * the exercise's getOptionNum. The explanation's visibility acts as a lock: while it is shown,
 * this listener and the A, B and C listeners ignore taps. A wrong pick records the correct and
 * chosen options, saves the exercise and also marks the right option.
 */
package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.RadioButton;

import com.ixtenia.ncenglish.bean.Exercise;

class OptionFourAnswerListener implements View.OnClickListener {
    final ArticalDetail detail;
    private final RadioButton buttonA;
    private final RadioButton buttonB;
    private final RadioButton buttonC;
    private final RadioButton buttonD;

    OptionFourAnswerListener(ArticalDetail articaldetail, RadioButton radiobutton, RadioButton radiobutton1,
            RadioButton radiobutton2, RadioButton radiobutton3) {
        super();
        this.detail = articaldetail;
        this.buttonA = radiobutton;
        this.buttonB = radiobutton1;
        this.buttonC = radiobutton2;
        this.buttonD = radiobutton3;
    }

    @Override
    public void onClick(View v) {
        if (detail.explainText.getVisibility() != View.VISIBLE) {
            buttonA.setChecked(false);
            buttonB.setChecked(false);
            buttonC.setChecked(false);
            buttonD.setChecked(true);
            detail.explainText.setVisibility(View.VISIBLE);
            // This listener scrolls to y 480, further than the 320 used by the A, B and C
            // listeners.
            detail.exerciseScroll.scrollTo(0, 480);
            detail.optionDIcon.setVisibility(View.VISIBLE);
            // getOptionNum gives the correct option as 1 to 4, where 4 is D. exerciseIndex must be
            // a valid index into exerciseList.
            int correctAnswer = detail.exerciseList.get(detail.exerciseIndex).getOptionNum();
            if (correctAnswer == 4) {
                detail.optionDIcon.setImageResource(R.drawable.ic_correct_24dp);
                detail.exerciseList.get(detail.exerciseIndex).setCorrect(4);
                // A right answer stores -1 as the wrong choice and is not saved.
                detail.exerciseList.get(detail.exerciseIndex).setWrong(-1);
            } else {
                detail.optionDIcon.setImageResource(R.drawable.ic_wrong_24dp);
                detail.exerciseList.get(detail.exerciseIndex).setCorrect(correctAnswer);
                detail.exerciseList.get(detail.exerciseIndex).setWrong(4);
                // Example: correct option 2 stores correct 2 and wrong 4, saves the exercise and
                // shows the tick on B. A value other than 1, 2 or 3 marks no other option.
                detail.saveExercise(detail.exerciseList.get(detail.exerciseIndex));
                if (correctAnswer == 1) {
                    detail.optionAIcon.setVisibility(View.VISIBLE);
                    detail.optionAIcon.setImageResource(R.drawable.ic_correct_24dp);
                } else if (correctAnswer == 3) {
                    detail.optionCIcon.setVisibility(View.VISIBLE);
                    detail.optionCIcon.setImageResource(R.drawable.ic_correct_24dp);
                } else if (correctAnswer == 2) {
                    detail.optionBIcon.setVisibility(View.VISIBLE);
                    detail.optionBIcon.setImageResource(R.drawable.ic_correct_24dp);
                }
            }
        }
    }
}
