/*
 * Activity showing an English name's details, with play and favourite buttons and a clickable
 * image. onCreate reads sex and name from the intent, styles the buttons and binds listeners.
 * initViewsAndEvents shows a load dialog, starts NameLoadTask on a new thread and creates the
 * pronunciation player. The static needsReset flag is read and cleared by EnglishName.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.EngNameBean;
import com.ixtenia.ncenglish.util.DayNightTheme;

public class EnglishNameDetail extends ThemedActivity {
	 
	TextView nameView;
	TextView meaningView;
	TextView sexView;
	private ImageView avatarView;
	private TextView playButton;
	private TextView favButton;
	int sex;

	String name;
	EngNameBean engName;  
	PronunciationPlayer player;
	/**
	 * Static, so it outlives this activity; EnglishName resets it to 0 after acting on it.
	 */
	public static int needsReset = 0;
	Handler handler = new EnglishNameDetailHandler(this);

	 

	public void findViews() { 
		avatarView = (ImageView) findViewById(R.id.btn_reverse);

		nameView = (TextView) findViewById(R.id.name_view);
		meaningView = (TextView) findViewById(R.id.meaning_view);
		sexView = (TextView) findViewById(R.id.sex_view);

		playButton = (TextView) findViewById(R.id.btn_play);
		favButton = (TextView) findViewById(R.id.btn_fav);

		 
		// Both buttons get the same state background and white text so they match.
		DayNightTheme.applyStateBackground60Alt(playButton,
				true);
		DayNightTheme.applyStateBackground60Alt(favButton,
				true);

		DayNightTheme.applyTextColorState(playButton,
				Color.WHITE);  
		DayNightTheme.applyTextColorState(favButton,
				Color.WHITE);
	}

	public void bindListeners() {
		playButton.setOnClickListener(new ReloadClickListener(this));
		favButton.setOnClickListener(new NameBackClickListener(this));
		avatarView.setOnClickListener(new NameAudioClickListener(this));
	}

	 
	 

	public void loadDetail() {
		showLoadDialog();
		new Thread(new NameLoadTask(this)).start();

	}
 
	@Override
	protected void initViewsAndEvents() {
		loadDetail();
		player = new PronunciationPlayer(); 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_english_name_detail);
		initTitleBar(R.string.english_name);

		Intent intent = getIntent();
		// Missing extras give sex 0 and a null name.
		sex = intent.getIntExtra("sex", 0);
		name = intent.getStringExtra("name"); 

		findViews();
		bindListeners(); 
	}

}
