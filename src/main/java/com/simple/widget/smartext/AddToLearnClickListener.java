/*
 * Saves the selected word of the SmartTextView as a new learning entry when clicked. It copies the
 * translation and phonetic text from the popup views and reports success or failure with a short
 * toast.
 */
package com.simple.widget.smartext;

import android.view.View;
import android.widget.Toast;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;

class AddToLearnClickListener implements View.OnClickListener {

    final SmartTextView textView;
    AddToLearnClickListener(SmartTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        try {
            LocalDbDao dao = new LocalDbDao();

            WordUserLearn wordUserLearn = new WordUserLearn();
            wordUserLearn.setWord(this.textView.selectedWord);
            // titleView only holds a translation once LookupHandler has set loaded, so before that
            // the entry gets an empty translation.
            if (this.textView.loaded) {
                wordUserLearn.setWordZh(this.textView.titleView.getText().toString());
            } else {
                wordUserLearn.setWordZh("");
            }

            // The phonetic text is taken as displayed, including the square brackets LookupHandler
            // adds around it.
            wordUserLearn.setYb(textView.wordView.getText().toString());
            dao.saveNewWord(wordUserLearn);

            Toast.makeText(this.textView.context, R.string.add_new_word_success, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this.textView.context, R.string.add_new_word_err, Toast.LENGTH_SHORT).show();
        }
    }
}
