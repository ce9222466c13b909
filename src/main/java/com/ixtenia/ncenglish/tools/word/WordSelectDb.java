/*
 * Activity where the user picks a word book to start a study plan. loadData runs
 * WordSelectDataLoader on a new thread. parseWordLists turns catalog JSON into catalogs, sub-lists
 * and books, finding each book by name in bookMap. showBookList shows the books of the current
 * catalog and sub-list, and startPlan opens the plan screen for the book at selectedBook. A file
 * download runs with a progress dialog, and the close receiver registered in onCreate is removed,
 * with the download cancelled, in onDestroy.
 */
package com.ixtenia.ncenglish.tools.word;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordListBean;
import com.ixtenia.ncenglish.bean.WordListSubBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.ArrowDownloadButton;
import com.ixtenia.ncenglish.widget.WheelView;
import com.gitonway.lee.niftymodaldialogeffects.lib.effects.BaseEffects;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

import android.support.v7.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordSelectDb extends GrammarDatabaseActivity {
	private ListView bookListView;
	WordSelectAdapter catalogAdapter;
	WordBookAdapter bookAdapter;
	/**
	 * Catalogs in display order; catalogIndex picks one, and that catalog's getSubItem value picks
	 * its sub-list.
	 */
	List<WordListBean> catalogs;
	/**
	 * Books keyed by the names in the catalog JSON; it must be filled before parseWordLists, and a
	 * name missing from it adds a null entry to that sub-list.
	 */
	Map<String, WordBookBean> bookMap = null;
	ListView catalogListView;
	/**
	 * selectedBook is -1 while no book is chosen, and showBookList and showBookPicker both reset
	 * it; showBookPicker sets dialogMode to 2.
	 */
	int selectedBook = -1, catalogIndex = 0, subIndex = 0, dialogMode = 0;
	/**
	 * Names by catalog position; startPlan sends catalogNames[catalogIndex], so catalogIndex has
	 * to stay below 8.
	 */
	String[] catalogNames = { "省心推荐", "中高考", "初中随堂", "高中随堂",
			"大学考试", "出国考试", "经典教材", "其它" };
	WordSelectCloseReceiver dataReceiver;
	private TextView titleView, switchView;
	private Button startButton;
	ArrowDownloadButton downloadButton;
	Dialog progressDialog;
	private String mapUrl = "http://files.example/recite/map.so";
	int unusedCount = 0;
	String emptyText = "";
	/**
	 * downloadFile posts code 53 here when storage is unavailable.
	 */
	Handler handler12 = new WordSelectDbHandler(this);
	/**
	 * Handle of the running download, kept so cancelDownload can stop it.
	 */
	private com.lidroid.xutils.http.HttpHandler<File> downloadTask;

	/**
	 * Runs the effect type's animator on the given view over 700 ms.
	 */
	void playEffect(final LinearLayout v, Effectstype type) {
		final BaseEffects animator = type.getAnimator();
		animator.setDuration(Math.abs(700));
		animator.start(v);
	}

	/**
	 * Expects an array of catalogs, each with a title and a "list" of sub-lists holding a "name"
	 * and a "data" array of book names. For example,
	 * [{"title":"A","list":[{"name":"B","data":["x"]}]}] gives one catalog "A" with one sub-list
	 * "B" that holds bookMap.get("x").
	 */
	public List<WordListBean> parseWordLists(String json) {
		List<WordListBean> rs = new ArrayList<WordListBean>();
		try {
			JSONArray docs = new JSONArray(json);
			for (int i = 0; i < docs.length(); i++) {
				JSONObject catalog = (JSONObject) docs.opt(i);
				WordListBean bean = new WordListBean();
				bean.setTitle(catalog.getString("title"));
				List<WordListSubBean> subs = new ArrayList<WordListSubBean>();
				JSONArray subItems = catalog.getJSONArray("list");
				for (int j = 0; j < subItems.length(); j++) {
					JSONObject subJson = (JSONObject) subItems.opt(j);
					WordListSubBean subBean = new WordListSubBean();
					List<WordBookBean> books = new ArrayList<WordBookBean>();
					subBean.setName(subJson.getString("name"));
					JSONArray bookList = subJson.getJSONArray("data");
					for (int k = 0; k < bookList.length(); k++) {
						String book = bookList.getString(k);
						books.add(bookMap.get(book));
					}
					subBean.setmList(books);
					subs.add(subBean);
				}
				bean.setList(subs);
				rs.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}

	/**
	 * Binds the title, switch, start button and both list views and attaches their click
	 * listeners; it needs setContentView to have run first, as onCreate arranges.
	 */
	public void copyFontToStorage() {
		titleView = (TextView) findViewById(R.id.title);
		switchView = (TextView) findViewById(R.id.switch_button);
		startButton = (Button) findViewById(R.id.btn_review);
		bookListView = (ListView) findViewById(R.id.book_list);
		catalogListView = (ListView) findViewById(R.id.listview);
		DayNightTheme.applyBackgroundStyle60(startButton);
		bookListView.setOnItemClickListener(new WordSelectDbBookItemClickListener(this));
		catalogListView.setOnItemClickListener(new WordSelectDbListItemClickListener(this));
		startButton.setOnClickListener(new WordSelectDbStartClickListener(this));
		switchView.setOnClickListener(new WordSelectSubItemClickListener(this));
	}

	public void downloadFile(String url, String path) {
		// Storage is checked before the network, so with neither available only message 53 is sent
		// and no tip is shown.
		if (!FileUtils.isStorageAvailable()) {
			handler12.sendEmptyMessage(53);
		} else if (!NetworkUtil.isNetworkAvailable(this)) {
			showBigTips(R.drawable.base_action_bar_false_bg, R.string.text_no_network);
		} else {
			AppConfig.init();
			showProgressDialog();
			com.lidroid.xutils.HttpUtils downloader = new com.lidroid.xutils.HttpUtils();
			// WordMapDownloadCallback gets the download's progress and result; the returned handle
			// is kept for cancelDownload.
			downloadTask = downloader.download(url, path, false, false, new WordMapDownloadCallback(this));
		}
	}

	/**
	 * Shows a wheel of book names starting at position which, with OK handled by
	 * WordSelectDialogClickListener and cancel simply closing the dialog.
	 */
	public void showBookPicker(List<String> lists, int which) {
		dialogMode = 2;
		// Clearing the selection first means a stale choice from an earlier list is never reused.
		selectedBook = -1;
		View bookView = LayoutInflater.from(this).inflate(R.layout.picker_view, null);
		final WheelView mWheelView = (WheelView) bookView.findViewById(R.id.wheel_view_wv);
		mWheelView.setOffset(2);
		mWheelView.setItems(lists);
		mWheelView.setSeletion(which);
		mWheelView.setOnWheelViewListener(new WordSelectWheelListener(this));
		new AlertDialog.Builder(this).setTitle("选择词库").setView(bookView).setPositiveButton(R.string.text_ok, new WordSelectDialogClickListener(this)).setNegativeButton(android.R.string.cancel, null).create().show();
	}

	/**
	 * selectedBook must index the book list of the current catalog's chosen sub-list; the reset
	 * value -1 makes books.get throw.
	 */
	public void startPlan() {
		List<WordBookBean> books = catalogs.get(catalogIndex).getList().get(catalogs.get(catalogIndex).getSubItem()).getmList();
		WordBookBean book = books.get(selectedBook);
		startActivity(new Intent(this, WordPlanMake.class).putExtra("catalog", catalogNames[catalogIndex]).putExtra("bean", book));
		onStartAnim();
	}

	/**
	 * Clears the selection and reads the catalog's stored sub-list index. The switch button shows,
	 * and the title takes the sub-list name, only when the catalog has more than one sub-list; for
	 * example, three sub-lists with subItem 1 show the second sub-list's name. Otherwise the
	 * catalog title is used.
	 */
	public void showBookList() {
		selectedBook = -1;
		List<WordListSubBean> subs = catalogs.get(catalogIndex).getList();
		subIndex = catalogs.get(catalogIndex).getSubItem();
		if (subs != null && subs.size() > 1) {
			switchView.setVisibility(View.VISIBLE);
			titleView.setText(subs.get(subIndex).getName());
		} else {
			switchView.setVisibility(View.INVISIBLE);
			titleView.setText(catalogs.get(catalogIndex).getTitle());
		}
		List<WordBookBean> books = subs.get(subIndex).getmList();
		bookAdapter = new WordBookAdapter(this, books);
		bookListView.setAdapter(bookAdapter);
	}

	/**
	 * Loading starts when the base activity calls this hook.
	 */
	@Override
	protected void initViewsAndEvents() {
		loadData();
	}

	/**
	 * Each call starts a new thread running WordSelectDataLoader.
	 */
	public void loadData() {
		Thread th = new Thread(new WordSelectDataLoader(this));
		th.start();
	}

	/**
	 * Does nothing when no download has started; any exception from cancelling is ignored.
	 */
	public void cancelDownload() {
		try {
			if (downloadTask != null) {
				downloadTask.cancel(true);
				downloadTask.cancel();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Dismisses a progress dialog that is already showing before building a new one, so only the
	 * newest stays on screen. The arrow button starts full and animating; the show listener gets
	 * the load box, and the dismiss listener gets this activity.
	 */
	public void showProgressDialog() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			View myView = LayoutInflater.from(this).inflate(R.layout.word_download_layout, null);
			LinearLayout loadBox = (LinearLayout) myView.findViewById(R.id.load_box);
			progressDialog = new Dialog(this, R.style.FullHeightDialog);
			// Back can close the dialog but a touch outside cannot; either way of closing runs the
			// dismiss listener.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setContentView(myView);
			downloadButton = (ArrowDownloadButton) myView.findViewById(R.id.arrow_download_button);
			downloadButton.setProgress(1.0f);
			downloadButton.startAnimating();
			progressDialog.setOnShowListener(new WordSelectDbShowListener(this, loadBox));
			progressDialog.setOnDismissListener(new WordSelectDbDismissListener(this));
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Binds views before anything else, then registers a receiver with priority 1000 for this
	 * activity's own action; onDestroy removes it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_plan_layout);
		initTitleBar(R.string.word_select);
		copyFontToStorage();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(1000);
		filter.addAction("com.ixtenia.ncenglish.tools.word.WordSelectDb");
		dataReceiver = new WordSelectCloseReceiver(this);
		registerReceiver(dataReceiver, filter);
	}

	/**
	 * A failed unregister is ignored, so cancelling the download and dismissing a showing dialog
	 * still happen before super.onDestroy, and the dialog does not outlive the window.
	 */
	@Override
	protected void onDestroy() {
		try {
			unregisterReceiver(dataReceiver);
			dataReceiver = null;
		} catch (Exception e) {
		}
		cancelDownload();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
