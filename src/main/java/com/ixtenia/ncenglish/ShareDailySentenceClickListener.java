package com.ixtenia.ncenglish;

import android.view.View;

import com.ixtenia.ncenglish.data.WordRecordBean2;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ShareHelper;

/**
 * Shares one stored daily sentence through owner.store.
 */
class ShareDailySentenceClickListener implements View.OnClickListener
{
    final StorePagerAdapter    owner;

    private final WordRecordBean2 sentence;

    ShareDailySentenceClickListener(StorePagerAdapter storePagerAdapter, WordRecordBean2 sentence2)
    {
        super();

        owner = storePagerAdapter;
        sentence = sentence2;
    }

    @Override
    public void onClick(View v)
    {
        // The phonetic text is passed twice: alone, and again after the meaning on its own line.
        new ShareHelper().showShareDialog(owner.store, AppConfig.shareUrl, "示例应用_每日一句", sentence.getPhonetic(), sentence.getMeaning() + "\n" + sentence.getPhonetic());
    }
}
