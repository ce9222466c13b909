/*
 * Copies the current word into a new record and saves it through LocalDbDao. It shows a success
 * toast, or a failure toast if any step throws.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;

class RecitePlaySaveWordClickListener implements View.OnClickListener {

    private final WordRecitePlay play;

    RecitePlaySaveWordClickListener(WordRecitePlay p) {
        play = p;
    }

    @Override
    public void onClick(View v) {
        try {
            LocalDbDao ndbs = new LocalDbDao();
            WordUserLearn w = new WordUserLearn();
            w.setWord(play.wordList.get(play.currentPosition).getWord());
            // Square brackets are stripped from the phonetic, so "[kæt]" becomes "kæt". A null
            // phonetic throws and ends in the failure toast.
            w.setYb(play.wordList.get(play.currentPosition).getYb().replace("[", "").replace("]", ""));
            String sentence = "";
            // A failure reading the sentence is tolerated, and the word is still saved with an
            // empty sentence.
            try {
                sentence = play.wordList.get(play.currentPosition).getSentence();
            } catch (Exception ignored) {
            }
            // The saved WordZh field is the meaning, then a blank line, then the sentence. The
            // sentence is also stored on its own.
            String newWordZh = play.wordList.get(play.currentPosition).getWordZh() + "\n\n" + sentence;
            w.setWordZh(newWordZh);
            w.setSentence(sentence);
            ndbs.saveNewWord(w);
            play.showToast(R.string.word_single_save);
        } catch (Exception e) {
            play.showToast(R.string.word_single_save_not);
        }
    }
}
