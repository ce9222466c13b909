package com.ixtenia.ncenglish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtenia.ncenglish.util.ResourceHelper;

class AnswerCheckClickListener implements View.OnClickListener
{
    final ModelWriteRead owner;

    private final TextView    feedbackView;
    private final String      expected;

    AnswerCheckClickListener(ModelWriteRead writeRead, String word, TextView text)
    {
        super();

        owner = writeRead;
        expected = word;
        feedbackView = text;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Clears earlier right and wrong colouring before the new result is shown.
            owner.resetWordColors();

            if (expected.equals(owner.typedWords.get(owner.rightCount)))
            {
                // wordIndexes maps the blank's position to the child index of its EditText in
                // sentenceFlow, so blank 0 may sit at child 3 when three plain words come first.
                EditText wordEdit = (EditText) owner.sentenceFlow.getChildAt(owner.wordIndexes.get(owner.rightCount));
                wordEdit.setText(owner.typedWords.get(owner.rightCount));
                feedbackView.setVisibility(View.INVISIBLE);
                owner.modeButton2.setVisibility(View.GONE);
                owner.rightCount ++ ;
                owner.wrongCount = 0;

                // Once every blank is answered, for example rightCount 4 with 4 typed words, the
                // translation and the sentence navigation appear.
                if (owner.rightCount >= owner.typedWords.size())
                {
                    owner.chineseText.setVisibility(View.VISIBLE);
                    owner.prevButton2.setVisibility(View.VISIBLE);
                    owner.nextButton2.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                owner.wrongCount ++ ;

                feedbackView.setTextColor(owner.getResources().getColor(R.color.red_bg2));
                feedbackView.setBackgroundResource(R.drawable.ill_sentence_wrong);
                owner.modeButton2.setVisibility(View.VISIBLE);

                // On the third miss writeState becomes 1, which ReplayClickListener reads, and
                // wrongCount starts again from 0.
                if (owner.wrongCount >= 3)
                {
                    owner.tipText.setText(owner.tran2("选错了3次,再听一遍吧"));
                    owner.tipText.setTextColor(ResourceHelper.getColor(R.color.white));
                    owner.tipText.setVisibility(View.VISIBLE);
                    owner.optionFlow.setVisibility(View.GONE);
                    owner.modeButton2.setVisibility(View.GONE);
                    owner.writeState = 1;
                    owner.wrongCount = 0;
                }
            }
        }
        catch (Exception ignore)
        {
        }
    }
}
