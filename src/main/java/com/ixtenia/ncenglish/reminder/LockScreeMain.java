/*
 * A full-screen lock activity that shows study words as pager pages and closes through the door
 * slider, the unlock button, the close control, or a left swipe past the last page. onCreate sets
 * the theme, layout and pronunciation player and reads the page count pref. onResume refreshes the
 * time and date labels and starts a background word load. onStop and onDestroy release the player,
 * and onDestroy also re-enables the keyguard held in LockService. initSubView builds one word card
 * from mList, and tapping a card leads to initSentence filling its example list.
 */
package com.ixtenia.ncenglish.reminder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.smartext.DictionaryLookup;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.SentenceAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.StatusBarUtils;
import com.ixtenia.ncenglish.widget.EXListView;
import com.ixtenia.ncenglish.widget.PullDoorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("HandlerLeak")
public class LockScreeMain extends BaseActivity implements View.OnTouchListener{
		
	    /**
	     * The x position of the last touch-down on the pager, used as the start point of a swipe.
	     */
	    private int lastX = 0;  	
		ViewPager mTabPager;
		List<WordUserLearn> mList = null;
		LocalDbDao db = null;
		boolean mRunning = false;
		PronunciationPlayer soundPlayer;
				
		SparseArray<View> mViews;		
		RelativeLayout emptyView;
		
		/**推出锁屏滑块*/
		private PullDoorView doorView;				
		/**时间*/
		private TextView lockTime;
		/**日期*/ 
		private TextView lockDate;	
		private TextView lockWeek;	
		private Button btnUnlock;		
		/**关闭*/
		private TextView slideClose;
		/**
		 * Written by LockPageChangeListener whenever a page is selected.
		 */
		int currentIndex;
		PagerAdapter mPagerAdapter = new LockPagerAdapter(this);
		Handler mHandler =  new LockScreenHandler(this);
		/**
		 * Read from the recite_number pref, default 3; used only as the initial capacity of
		 * mViews.
		 */
		private int totalLength ;
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			StatusBarUtils.setStatusBarTint(this, Color.parseColor("#0B1B3F"));//设置颜色值
			// Called after super.onCreate but before setContentView, so the layout inflates with
			// the lock theme.
			super.setTheme(R.style.Theme_Lock_Main);
			setContentView(R.layout.lock_screen_main);
			mSlidingMenu.setMode(1);
			
			soundPlayer = PronunciationPlayer.getInstance();
			soundPlayer.initTts(this,"");
			totalLength =PrefsHelper.getIntPref("recite_number",3);
			initViews();	
		} 
		
		private void getData() {
			// Each call starts a new thread, and onResume calls it on every resume.
			new Thread(new LoadWordsTask(LockScreeMain.this)).start();
		}
		
		private void initViews() {
			emptyView =  (RelativeLayout)findViewById(R.id.empty_view);
			btnUnlock = (Button)findViewById(R.id.btnUnlock);
			doorView = (PullDoorView)findViewById(R.id.pullDoorView1);
			lockTime =  (TextView)findViewById(R.id.lock_time);					
			lockDate=(TextView)findViewById(R.id.lock_date);				
			lockWeek=(TextView)findViewById(R.id.lock_week);	
			slideClose = (TextView)findViewById(R.id.lock_close);
			DayNightTheme.applyBackgroundStyle6(btnUnlock);
			/**翻页阅读*/
			mTabPager = (ViewPager)findViewById(R.id.vPager);
			mTabPager.setOnTouchListener(this);
			
			// The capacity only reserves room: size() counts stored pages, and the swipe check
			// uses that count as the last page.
			mViews = new SparseArray<View>(totalLength);		
			doorView.setFinishListener(new LockScreenFinishListener(this));							
			btnUnlock.setOnClickListener(new CloseClickListener(this));			
			slideClose.setOnTouchListener(new ScreenTouchListener(this));
		} 
		
		
		public void finishActivity(){
	    	this.finish();
	    	// Called after finish so that the closing transition uses these animations.
	    	overridePendingTransition(R.anim.zoom_enter,R.anim.test_out);
	    }
		
		public void initSentence(EXListView listView,String word){
			try{
				List<SentenceBean> list = DictionaryLookup.querySentences(word,2);
				// Old children are cleared before a new adapter is set, so a repeated tap does not
				// stack rows.
				if(listView.getChildCount()>=1){
					listView.removeAllViews();
				}
				if(list!=null&&list.size()>=1){
			    	listView.setVisibility(View.VISIBLE);
					listView.setAdapter(new SentenceAdapter(LockScreeMain.this,list,soundPlayer,word,0,-1));
				}
				else{
					listView.setVisibility(View.GONE);
				} 
			}
			catch(Exception e){
				// Any failure in the lookup or the adapter hides the list instead of crashing the
				// lock screen.
				listView.setVisibility(View.GONE);	
			}
		}
		
		public View initSubView(int position){			
			// The position must be inside mList, or get throws.
			final WordUserLearn data = mList.get(position);			
			View lockScreenItem = LayoutInflater.from(this).inflate(R.layout.lock_screen_sub,null);		
			
			LinearLayout ll = (LinearLayout)lockScreenItem.findViewById(R.id.ll_lock_card);
			final SmartTextView mWord = (SmartTextView)lockScreenItem.findViewById(R.id.lock_word);
			TextView mYb = (TextView)lockScreenItem.findViewById(R.id.lock_yb);
			final EXListView mSentence = (EXListView)lockScreenItem.findViewById(R.id.sentence);
			final TextView mMeaning = (TextView)lockScreenItem.findViewById(R.id.lock_meaning);
			
			mWord.setText(data.getWord());
			mYb.setText(" " + data.getYb() + " ");
			// Each semicolon becomes a line break, so "n. book;v. reserve" shows as two lines.
			mMeaning.setText(data.getWordZh().replace(";", "\n"));			
			mYb.setOnClickListener(new PlaySoundClickListener(LockScreeMain.this,data));
			
			ll.setFocusable(false);
			ll.setClickable(false);
			// setOnClickListener makes the view clickable again, so the card still gets taps
			// despite the line above.
			ll.setOnClickListener(new SentenceClickListener(LockScreeMain.this,mSentence,data,mMeaning));
			
			return lockScreenItem;
		}
				
		public String formatDate(String format){
			// Uses the current time and the device locale, so "E" gives a localized weekday name.
			return new SimpleDateFormat(format,Locale.getDefault()).format(new Date());
		}
		
		/**
		 * The window type is left as it is: a type change after the window is added is rejected
		 * by the window manager at the next relayout, outside any catch here.
		 */
		@Override
		public void onAttachedToWindow() {
			super.onAttachedToWindow();
		}

		@Override
		protected void onResume() {
			mRunning = false;
			lockDate.setText(formatDate("MM月d日"));
			// HH is the 24-hour clock.
			lockTime.setText(formatDate("HH:mm"));
			lockWeek.setText(formatDate("E"));
			// onStop releases and nulls the player, so it is rebuilt here after a stop.
			if (soundPlayer == null) {
				soundPlayer = PronunciationPlayer.getInstance();
				soundPlayer.initTts(this,"");
			}
			getData();
			super.onResume();
		}
		@Override
		protected void onPause() {		
			super.onPause();
		}
		
		/**
		 * Releasing and nulling the player here means onDestroy skips a second release. onResume
		 * sets soundPlayer again after a stop.
		 */
		@Override
		protected void onStop() {
			mRunning = false;
			if (soundPlayer != null) {
				soundPlayer.release();
				soundPlayer = null;
			}		
			super.onStop();
		}
		
		@Override
		public void onDestroy() {
			mRunning = false;
			try{
				if(LockService.keyguardLock != null) {
					// Cleared after re-enabling, so LockService.onDestroy does not re-enable the
					// same lock again.
					LockService.keyguardLock.reenableKeyguard();
					LockService.keyguardLock = null;
				}
				if (soundPlayer != null) {
					soundPlayer.release();
					soundPlayer = null;
				}				
			}
			catch(Exception e){}
			super.onDestroy();
		}
		
		@Override  
	    public boolean onTouch(View v, MotionEvent event) { 	        
	        switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:  
	            lastX = (int) event.getX(); //获取手指按下时的坐标  
	            break;  
	        case MotionEvent.ACTION_MOVE: 
	        	try{
			        //在最后一页继续左滑时关闭锁屏
			        if (lastX - event.getX() > 100) {  
			            // With no stored pages size()-1 is -1, which currentIndex does not match
			            // once a page is selected.
			            if(currentIndex==mViews.size()-1){
			            	finishActivity();
			            }
			        }
	        	}catch(Exception e ){
	        		
	        	}
	            break;
	        case MotionEvent.ACTION_UP:
	        	break;
	        }
	        // Returning false lets the pager still handle the touch and scroll.
	        return false; 
	    }


		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) { 			
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				// The back key is consumed, so it cannot dismiss the lock screen.
				return true;
			} 
			else {
				return super.onKeyDown(keyCode, event);
			}
		}

		
		
	}
