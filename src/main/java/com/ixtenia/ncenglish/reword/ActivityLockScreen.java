/*
 * Screen of two switches and two single-choice settings backed by Prefs. onCreate restores both
 * switches, the play count and the saved book name, then attaches listeners. loadData creates the
 * DataHelper, starts a background LoadWordBooksTask and starts LockService. The toggle handlers
 * flip their switch, and the count and book handlers open dialogs whose choice listeners receive
 * this activity.
 */
package com.ixtenia.ncenglish.reword;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.reminder.LockService;
import com.ixtenia.ncenglish.util.Prefs;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.widget.SlideSwitch;

import java.util.List;

public class ActivityLockScreen extends BaseActivity{

	private SlideSwitch screenLockSwitch;
	private SlideSwitch playSwitch;
	TextView numberText;
	TextView dictText;
	
	List<WordBookBean> wordBooks;
	String[] numberOptions;
	String[] extraOptions;
	String[] dictOptions;
	
	DataHelper dataHelper = null;
	int selectedDictIndex = 0;
	Handler handler = new PayResultHandler(this);
			
	/**
	 * Uses an explicit intent limited to this app's package; any failure to start the service is
	 * ignored, so the screen still loads.
	 */
	public void startLockService(){
		try {
			Intent intent = new Intent();
			intent.setClass(this, LockService.class);
			intent.setPackage(this.getPackageName());
			startService(intent);
		} catch (Exception e) {
		} 
	}
	
	@Override
	protected void loadData() {
		dataHelper = new DataHelper();
		
		loadWordBooks();
		
		startLockService();
	}
	
	public void loadWordBooks(){
		new Thread(new LoadWordBooksTask(this)).start();
	}

	public void lockOn(View v){
		if(!playSwitch.isChecked()){
			playSwitch.setChecked(true);
		}else{
			playSwitch.setChecked(false);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.screen_lock);
		setTitleRes(R.string.title_screen_lock);
		
		screenLockSwitch = (SlideSwitch) this.findViewById(R.id.switch1);
		playSwitch = (SlideSwitch) this.findViewById(R.id.switch2);
		numberText = (TextView) findViewById(R.id.play_num);
		dictText = (TextView) findViewById(R.id.play_dict);
		
		numberOptions = ResUtil.getStringArray(R.array.play_lock_num_options);
		
		// Each switch is set from its saved value before its listener is attached, so restoring
		// the state never reaches the listener.
		screenLockSwitch.setChecked(Prefs.getBoolean("lock_server", false));
		screenLockSwitch.setOnCheckedChangeListener(new PayChannelRouter(this));
		
		playSwitch.setChecked(Prefs.getBoolean("lock_play", false));
		playSwitch.setOnCheckedChangeListener(new PayCallback(this));
		
		numberText.setText(highlightText("学习"+Prefs.getInt("lock_play_num", 3)+"个"));
		// A saved value holds the book name before the separator "#_%". For example, "Book A#_%12"
		// shows "Book A", while the default "1" has no separator and shows the fixed fallback
		// name.
		String dict = Prefs.getString("lock_play_dict", "1");
		if(dict.contains("#_%")){
			String[] strings = dict.split("\\#_%");
			dictText.setText(strings[0]);
		}else{
			dictText.setText("未分类生词本");
		}
	}
		
	public void screenLock(View v){
		if(!screenLockSwitch.isChecked()){
			screenLockSwitch.setChecked(true);
		}else{
			screenLockSwitch.setChecked(false);
		}
	}
	
	public void screenLockDict(View v){
		new android.support.v7.app.AlertDialog.Builder(this)
			.setTitle(R.string.play_dict)
			.setSingleChoiceItems(dictOptions, selectedDictIndex,new MusicPlayerStub(this))
			.create()
			.show();
	}

	public void screenLockNum(View v){
		// Maps the saved count to its position among 1, 2, 3, 5, 7, 9, so 5 gives index 3; any
		// other saved value preselects the first option. This assumes numberOptions lists the
		// counts in that order.
		int index = 0;
		int num = Prefs.getInt("lock_play_num", 3);
		if(num ==1){
			index = 0;
		}else if(num == 2){
			index = 1;
		}else if(num == 3){
			index = 2;
		}else if(num == 5){
			index = 3;
		}else if(num == 7){
			index = 4;
		}else if(num == 9){
			index = 5;
		}
		new android.support.v7.app.AlertDialog.Builder(this)
				.setTitle(R.string.play_num)
				.setSingleChoiceItems(numberOptions, index,new MusicPlayer(this,new int[]{1,2,3,5,7,9}))
				.create()
				.show();
	}
	
	public void screenLockWall(View v){
		showToast("下个版本开放");
	}
}
