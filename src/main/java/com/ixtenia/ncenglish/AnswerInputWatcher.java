package com.ixtenia.ncenglish;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

class AnswerInputWatcher implements TextWatcher
{
    final ModelWriteRead owner;

    AnswerInputWatcher(ModelWriteRead writeRead)
    {
        super();

        owner = writeRead;
    }

    @Override
    public void afterTextChanged(Editable source)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // a trailing whitespace finishes the current word
        if (s.length() > 1 && Character.isWhitespace(s.charAt(s.length() - 1)))
        {
            // Text of a single character never gets here, so a blank holding only a space does not
            // advance.
            owner.rightCount ++ ;

            if (owner.rightCount >= owner.typedWords.size())
            {
                owner.modeButton2.setVisibility(View.GONE);
                owner.chineseText.setVisibility(View.VISIBLE);
                owner.prevButton2.setVisibility(View.VISIBLE);
                owner.nextButton2.setVisibility(View.VISIBLE);

                for (int i = 0; i < owner.wordIndexes.size(); i ++ )
                {
                    EditText wordEdit = (EditText) owner.sentenceFlow.getChildAt(owner.wordIndexes.get(i));

                    // The typed text is trimmed and compared without regard to case, so "Hello "
                    // matches "hello".
                    if (wordEdit.getText().toString().trim().equalsIgnoreCase(owner.typedWords.get(i)))
                    {
                        wordEdit.setTextColor(Color.GREEN);
                    }
                    else
                    {
                        wordEdit.setTextColor(Color.RED);
                    }
                }
            }
            else
            {
                owner.modeButton2.setVisibility(View.VISIBLE);
                // wordIndexes turns the new rightCount into the child index of that blank's
                // EditText in sentenceFlow.
                EditText wordEdit = (EditText) owner.sentenceFlow.getChildAt(owner.wordIndexes.get(owner.rightCount));
                wordEdit.requestFocus();
            }
        }
    }
}
