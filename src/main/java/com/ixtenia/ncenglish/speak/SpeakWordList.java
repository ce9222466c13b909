/*
 * Lists the words of one lesson line for practice. onCreate reads the LrcBean and attaches
 * WordListAdapter; initViewsAndEvents then fills the words list from the line's English and
 * refreshes the adapter. Row buttons are wired in bindViewHolder, and playWordAudio toggles the
 * word's recording through one shared AudioPlayerManager.
 */
package com.ixtenia.ncenglish.speak;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.CircleProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词列表页面的Activity
 */
public class SpeakWordList extends ThemedActivity {

    
    private ListView wordListView = null;
    private WordListAdapter wordAdapter;
    List<WordUserLearn> words;
    android.support.v4.util.LruCache<String, com.simple.widget.smartext.LookupResult> thumbCache;
    PronunciationPlayer player;
    private AudioPlayerManager audioPlayer;
    LrcBean lesson;
    LocalDbDao wordStore;

    @Override
    protected void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	setContentView(R.layout.mywordlist);
	initTitleBar(R.string.wordlist_title);
	this.lesson = (LrcBean) getIntent().getSerializableExtra("bean");
	this.initList();
    }

    
    public void initList() {
	this.wordListView = (ListView) findViewById(R.id.wordlist);
	 // A translucent black divider one pixel high separates the rows.
	 this.wordListView.setDivider(new android.graphics.drawable.ColorDrawable(0x1A000000));  
         this.wordListView.setDividerHeight(1);  
         this.wordListView.setHeaderDividersEnabled(false);  
         this.wordAdapter =new WordListAdapter(this);
         this.wordListView.setAdapter(this.wordAdapter);
		
    }

   
    /**
     * Each listener captures the row position, so rebinding a recycled row replaces its four
     * listeners with ones for the new position.
     */
    public void bindViewHolder(WordViewHolder holder,final int position) {
	holder.playButton.setOnClickListener(new WordPlayClickListener(this,position));
	holder.learnButton.setOnClickListener(new WordLearnClickListener(this,holder,position));
	holder.detailButton.setOnClickListener(new WordDetailClickListener(this,position));
	holder.speakButton.setOnClickListener(new WordSpeakClickListener(this,position));
    }

   
    public void loadWordInfo(final TextView exp, final TextView pron,
	    final TextView gra, final String word) {
	exp.setTag(word);
        new WordInfoTask(this, exp, pron, gra).execute(word, String.valueOf(-1));

    }

    
    public void playWordAudio(final CircleProgress progress,final TextView title,final int postion) {
	// The recording path is recordDir + word + .wav, so a word that appears twice in a line maps
	// to one file.
	String wordPath = AppConfig.recordDir + this.words.get(postion).getWord()+ ".wav";
	if (audioPlayer == null) {
	    audioPlayer = AudioPlayerManager.createInstance();
	}
	boolean isNeedPlay = true;
	// Tapping the word that is playing pauses it. Any other case, including the same word while
	// paused, plays the file again. The listener is replaced on every call so that it drives this
	// row's progress and title.
	if (audioPlayer.getCurrentPath().equals(wordPath)) {
	    // item的播放情况
	    if (audioPlayer.isPlaying()) {
		// 暂停
		audioPlayer.pause();
		isNeedPlay = false;
	    }
	}
	audioPlayer.setListener(new WordAudioCallback(this, progress, title, postion));
	progress.setPlaying(isNeedPlay);
	if (isNeedPlay) {
	    // 重新播放
	    audioPlayer.play(wordPath);
	}
    }

   
    @Override
    protected void initViewsAndEvents() {
	this.words = new ArrayList<WordUserLearn>();
	String[] items = this.lesson.getEn().replaceAll("[^A-Za-z'\\- ]", " ").split("\\ ");
	for (String word : items) {
	    if(CommonUtils.isAtLeastLength(word, 2)){
	    word = word.trim().replace(" ", "");
	    WordUserLearn learn = new WordUserLearn();
	    learn.setWord(word);
	    words.add(learn);
	    }
	}
	this.wordAdapter.notifyDataSetChanged();
	this.player = new PronunciationPlayer();
	wordStore = new LocalDbDao();
    }

}
