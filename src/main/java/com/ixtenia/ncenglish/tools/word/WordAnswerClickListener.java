/*
 * Handles a tap on one letter choice in the fill-the-blanks exercise of WordBookWrite. The
 * activity's clickedCount points at the next letter in answerChars that must be chosen, and
 * blankIndexes gives the child of answerFlow that this letter fills. A correct tap fills that
 * blank, hides the choice and advances; filling the last blank reveals the hint icon and phonetic
 * and plays the word.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;

class WordAnswerClickListener implements View.OnClickListener{
    final WordBookWrite activity;
    private final String expectedWord;
    private final TextView choiceView;
    WordAnswerClickListener(WordBookWrite activity,String expectedWord,TextView choiceView){
        this.activity=activity;
        this.expectedWord=expectedWord;
        this.choiceView=choiceView;
    }

    @Override
    public void onClick(View view){
        try {
            activity.resetOptionColors();
            // Only the letter at the current position counts. Example: with answerChars [p, l] and
            // blankIndexes [1, 3], tapping p at clickedCount 0 writes p into child 1 and moves
            // clickedCount to 1, while tapping l first is treated as wrong.
            if (expectedWord.equals(activity.answerChars.get(activity.clickedCount))) {//点击的是需要填的字母
                ((TextView) activity.answerFlow.getChildAt(activity.blankIndexes.get(activity.clickedCount)))
                        .setText((CharSequence) activity.answerChars.get(activity.clickedCount));
                choiceView.setVisibility(View.INVISIBLE);//隐藏
                activity.clickedCount++;
                if (activity.clickedCount >= activity.answerChars.size()) {//选中了所有答案字母
                    activity.markAnswerViews();
                    // Reset so the next word starts again from its first blank.
                    activity.clickedCount = 0;
                    activity.hintIcon.setVisibility(View.VISIBLE);
                    activity.phoneticView.setVisibility(View.VISIBLE);
                    if(activity.player==null) {
                        activity.player= PronunciationPlayer.getInstance();
                        activity.player.initTts(activity, "");
                    }
                    activity.player.playWordOnline(activity.learnRecord.getWord(), "2",true);
                }
            } else {
                // A wrong tap leaves clickedCount unchanged and keeps the choice visible, only
                // restyling it as unselected.
                choiceView.setTextColor(activity.getResources().getColor(R.color.word_normal));
                choiceView.setBackgroundResource(R.drawable.word_unsel_icon);
            }
        } catch (Exception exception) {

        }
    }
}
