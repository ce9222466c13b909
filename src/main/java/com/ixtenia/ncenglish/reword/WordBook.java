/*
 * Shows the user's word books in a list and hosts the actions around it: opening recommended
 * books, the daily reminder, clearing, and cloud sync. onCreate wires views and listeners and
 * reads the current user. Each onResume clears the shared AppConfig.tempWords and then reloads on
 * a background thread. Sync first checks the network and that a local list exists, then queries
 * Bmob for the user's books. The results go to GrowUpdateListener together with the type value
 * passed in. The fields wordBooks, learnInfo, user and loader are shared with the listener classes
 * built here, each of which receives this activity.
 */
package com.ixtenia.ncenglish.reword;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.reminder.DailyRemind;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.NetworkUtil2;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.widget.DialogUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.util.List;

/**
 * <p>
 * Activity:单词管理
 * </p>
 */
public class WordBook extends BaseActivity implements View.OnClickListener {
	/** 单词本列表 */
	List<WordBookBean> wordBooks;
	/** 加载器 */
	DataHelper loader = null;
	// 单词管理
	//头布局, 进入推荐单词书
	private LinearLayout recomLayout;
	ListView wordList;
	// 提示信息
	EmptyLayout emptyLayout;
	/**
	 * Despite its type name, this field holds the list adapter. This class only declares it.
	 */
	TextSizeListener wordBookAdapter;
	//底部按钮
	private ImageTextButton remindButton, clearButton, syncButton;
	/**
	 * Built when the instance is constructed, so it exists before onCreate runs.
	 */
	Handler handler = new PlayHandler(this);
	/**
	 * Overwritten each time showWordMenu opens a book's menu.
	 */
	String learnInfo = "";
	/** 当前登录用户 */
	MyUser user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_book);
		setTitleText(R.string.word_mamage);
		recomLayout = (LinearLayout) findViewById(R.id.recomLayout);
		// 加载提示信息
		emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
		// 加载提示信息ListVIew
		wordList = (ListView) findViewById(R.id.listView);
		emptyLayout.setInfoView(wordList);
		//加载按钮部分
		remindButton = (ImageTextButton) findViewById(R.id.remindButton);
		clearButton = (ImageTextButton) findViewById(R.id.clearButton);
		syncButton = (ImageTextButton) findViewById(R.id.syncButton);
		recomLayout.setOnClickListener(this);
		//设置头部
		titleRightButton.setVisibility(View.VISIBLE);
		titleRightButton.setImageResource(R.drawable.ic_mark);
		clearButton.setOnClickListener(this);
		remindButton.setOnClickListener(this);
		syncButton.setOnClickListener(this);
		titleRightButton.setOnClickListener(this);
		wordList.setOnItemClickListener(new PlayerListenerImpl(this));
		wordList.setOnItemLongClickListener(new FinishListener(this));
		// Read once here. The sync button reads it again on each click, so a login done later is
		// picked up.
		user = NetworkUtil2.getUser();
	}

	@Override
	protected void onResume() {
		//清空暂存数据
		try {
			// The shared temp list is emptied and set to null before every reload. Any exception
			// while doing so is swallowed, so a resume still reaches startLoader.
			if (AppConfig.tempWords != null) {
				AppConfig.tempWords.clear();
				AppConfig.tempWords = null;
			}
		} catch (Exception e) {
		}
		// Reloads on every resume, not only the first, so the list reflects changes made in
		// activities started from here.
		startLoader();
		super.onResume();
	}

	@Override
	protected void onLoadStart() {
	}

	// 开始加载数据
	public void startLoader() {
		// The DataHelper is created once and then kept for later resumes.
		if (loader == null) {
			loader = new DataHelper();
		}
		// Each call starts a new thread running ShrinkUpdateListener, so repeated resumes start
		// repeated threads.
		Thread thread = new Thread(new ShrinkUpdateListener(this));
		thread.start();
	}

	/** 从网络同步单词书 */
	public void loadWords(int type) {
		// 未登录时只加载本地数据
		if (user == null) {
			// With no logged-in user the type argument is ignored and only the local reload runs.
			startLoader();
		} else {
			BmobQuery<WordBookBean> query = new BmobQuery<WordBookBean>();
			// The leading minus asks Bmob for descending order, so the most recent lastTime comes
			// first.
			query.order("-lastTime");
			query.addWhereEqualTo("userId", user);
			// Leaves out any record whose delete field equals 1.
			query.addWhereNotEqualTo("delete", 1);
			// The query runs asynchronously. The type value travels with the callback, and
			// syncWords always passes 1.
			query.findObjects(NCEnglishApp.getInstance(), new GrowUpdateListener(this,
					type));
		}
	}

	/** sync 同步单词书单词进度数据 */
	public void syncWords() {
		try {
			if (!NetworkUtil.isNetworkAvailable(this)) {
				showTip(R.drawable.error_tip_icon, R.string.error_no_network);
			} else if (wordBooks != null && wordBooks.size() >= 1) {
				showLoadingDialog(formatText("数据同步中\n请耐心等待同步完成!"));
				// The dialog cannot be cancelled, so it stays up until code elsewhere closes it.
				loadingDialog.setCancelable(false);
				loadWords(1);
			} else {
				showTip(R.drawable.error_tip_icon, R.string.error_local_no_data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 单词书操作菜单 */
	public void showWordMenu(int position) {
		String[] menus = ResUtil.getStringArray(R.array.word_menus);
		// For type 1 books the stored learnInfo string is used. Any other type uses the numeric id
		// as text, so id 12 gives "12".
		if (wordBooks.get(position).getType() == 1) {
			learnInfo = wordBooks.get(position).getLearnInfo();
		} else {
			learnInfo = wordBooks.get(position).getId() + "";
		}
		DialogUtil.showListDialog(this, formatText(wordBooks.get(position)
				.getName()), menus, new ColorListener(
				this, position), true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 推荐单词书
		case R.id.recomLayout:
			Intent intent = new Intent();
			intent.setClass(this, WordBookRecom.class);
			startActivity(intent);
			playEnterAnim();
			break;

		case R.id.clearButton:
			DialogUtil.showMessageDialog(this,
					ResUtil.getString(R.string.dialog_delete),
					ResUtil.getString(R.string.word_clear),
					"",
					new ShrinkAnimListener(this));
			break;
		case R.id.remindButton:
			Intent remindIntent = new Intent(this,
					DailyRemind.class);
			startActivity(remindIntent);
			playEnterAnim();
			break;
		case R.id.syncButton:
			// 判断当前是否已经登陆用户
			user = NetworkUtil2.getUser();
			if (user == null) {
				showToast("必须登录账户才能同步");
				NetworkUtil2.toLogin(this);
			} else {
				syncWords();
			}
			break;
			// 标题栏按钮, 与清除按钮相同
		case R.id.title_right_button:
			// The title button simply replays the clear button's click, so both open the same
			// delete confirmation.
			clearButton.performClick();
			break;
		default:
			break;
		}
	}
}
