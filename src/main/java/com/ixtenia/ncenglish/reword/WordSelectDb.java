/*
 * Lets the user pick a word book by category, sub-list and book, then opens WordPlanMake with the
 * chosen book, and can download a book behind an animated progress dialog. Word lists load on a
 * background thread started from initData. The list, wheel, dialog and download listeners and the
 * handler all receive this activity and share its selection fields: selectedCategory, the
 * category's own sub-item index and selectedBookIndex. parseWordLists resolves book ids through
 * bookMap, so bookMap must be filled before it runs.
 */
package com.ixtenia.ncenglish.reword;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.ixtenia.framework.net.NetworkUtil;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordListBean;
import com.ixtenia.ncenglish.bean.WordListSubBean;
import com.ixtenia.ncenglish.data.SentenceFetcher;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ViewUtil;
import com.ixtenia.ncenglish.widget.ArrowDownloadButton;
import com.ixtenia.ncenglish.widget.WheelView;
import com.gitonway.lee.niftymodaldialogeffects.lib.effects.BaseEffects;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import im.fir.sdk.FIR;

public class WordSelectDb extends BaseActivity {
	private static final int WHEEL_CATEGORY = 0;

	private static final int WHEEL_BOOK = 2;

	HashMap<String, WordBookBean> bookMap = null;
	/**
	 * -1 means no book is chosen; showSubList and showBookPicker reset it to -1.
	 */
	int selectedBookIndex = -1;// 选择的词库编号

	private TextView titleView;

	private TextView switchView;

	private Button actionButton;

	ArrowDownloadButton downloadButton;

	private ListView categoryList;

	ListView bookList;

	WordAdapter wordAdapter;

	BookAdapter bookAdapter;

	List<WordListBean> wordLists;

	int selectedCategory = 0;

	int selectedSub = 0;

	/**
	 * Holds WHEEL_CATEGORY or WHEEL_BOOK; showBookPicker switches it to WHEEL_BOOK.
	 */
	int wheelMode = WHEEL_CATEGORY;

	/**
	 * Static so that other screens can set it; onResume then finishes this activity, and onCreate
	 * clears it for each new instance.
	 */
	public static boolean exitRequested = false;

	SentenceFetcher fetcher;

	/**
	 * openPlanMake sends the label at selectedCategory, so this array needs at least as many
	 * entries as wordLists has categories.
	 */
	String[] categories = { "省心推荐", "中高考", "初中随堂", "高中随堂", "大学考试", "出国考试",
			"经典教材", "其它" };

	private Dialog dialog;
	private HttpHandler downloadTask;
	String roadMapUrl = "http://cdn.example/sez/road_map_";

	int pendingState = 0;

	String token = "";
	Handler handler = new WordSelectHandler(this);

	public void initViews() {
		titleView = (TextView) findViewById(R.id.textView1);
		switchView = (TextView) findViewById(R.id.imageSwitch);
		actionButton = (Button) findViewById(R.id.btnAction);
		categoryList = (ListView) findViewById(R.id.categoryList);
		bookList = (ListView) findViewById(R.id.bookList);
		ViewUtil.styleButton(actionButton);
		categoryList.setOnItemClickListener(new CategoryItemClickListener(this));
		bookList.setOnItemClickListener(new BookItemClickListener(this));
		actionButton.setOnClickListener(new ActionClickListener(this));
		switchView.setOnClickListener(new SwitchClickListener(this));
	}

	@Override
	protected void initData() {
		fetcher = new SentenceFetcher();
		loadData();
	}

	public void loadData() {
		new Thread(new WordListLoader(this)).start();
	}

	/**
	 * Runs the effect's animator on the layout for 700 ms.
	 */
	private void animateLayout(LinearLayout layout, Effectstype provider) {

		BaseEffects builder = provider.getAnimator();
		builder.setDuration(Math.abs(700));
		builder.start(layout);
	}

	/**
	 * Builds category, sub-list and book beans, looking up each id in a sub-list's "data" array in
	 * bookMap; an id that bookMap lacks adds null. Any parse error is only printed, and the beans
	 * finished before it are returned, so bad input gives a short or empty list rather than an
	 * exception.
	 */
	public List<WordListBean> parseWordLists(String jsonString) {
		List<WordListBean> beans = new ArrayList<WordListBean>();
		JSONArray array;
		try {
			array = new JSONArray(jsonString);
			for (int i = 0; i < array.length(); i++) {

				JSONObject job = (JSONObject) array.opt(i);
				WordListBean wlb = new WordListBean();
				wlb.setTitle(job.getString("title"));
				List<WordListSubBean> subBeans = new ArrayList<WordListSubBean>();
				JSONArray list = job.getJSONArray("list");
				for (int j = 0; j < list.length(); j++) {
					JSONObject subO = (JSONObject) list.opt(j);
					WordListSubBean wbb = new WordListSubBean();
					List<WordBookBean> books = new ArrayList<WordBookBean>();
					wbb.setName(subO.getString("name"));
					JSONArray ja = subO.getJSONArray("data");
					for (int k = 0; k < ja.length(); k++) {
						String id = ja.getString(k);
						books.add(bookMap.get(id));
					}
					wbb.setmList(books);
					subBeans.add(wbb);
				}
				wlb.setList(subBeans);
				beans.add(wlb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_select);
		exitRequested = false;
		setTitleText(R.string.title_plan_build);
		initViews();
	}

	@Override
	protected void onResume() {
		if (exitRequested) {
			finish();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		cancelDownload();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Shows the books of the current category's remembered sub-item. With three sub-lists and
	 * sub-item 1, the switch is shown, the title is the second sub-list's name and the adapter
	 * gets its books. With one sub-list the switch is hidden and the category title is shown; with
	 * none the list is cleared.
	 */
	public void showSubList() {
		selectedBookIndex = -1;
		int index;
		List<WordListBean> items = wordLists;
		List<WordListSubBean> list = items.get(selectedCategory).getList();
		selectedSub = items.get(selectedCategory).getSubItem();
		index = selectedSub;

		if (list == null || list.size() <= 1) {
			switchView.setVisibility(View.INVISIBLE);
			titleView.setText(items.get(selectedCategory).getTitle());
			if (list == null || list.isEmpty()) {
				categoryList.setAdapter(null);
				return;
			}
		} else {
			switchView.setVisibility(View.VISIBLE);
			titleView.setText(list.get(index).getName());
		}
		wordAdapter = new WordAdapter(this, list.get(index).getmList());
		categoryList.setAdapter(wordAdapter);
	}

	/**
	 * Any failure, such as selectedBookIndex still being -1, finishes the activity instead of
	 * opening the plan screen.
	 */
	public void openPlanMake() {
		Intent intent;
		try {
			WordListBean wBean = wordLists.get(selectedCategory);
			WordListSubBean sBean = wBean.getList().get(wBean.getSubItem());
			WordBookBean bBean = (WordBookBean) sBean.getmList().get(
					selectedBookIndex);
			intent = new Intent(WordSelectDb.this, WordPlanMake.class);
			intent.putExtra("catalog",
					categories[selectedCategory]);
			intent.putExtra("bean", bBean);

			startActivity(intent);
			closePage();
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * Nulls the field after cancelling, so repeated calls do nothing.
	 */
	public void cancelDownload() {
		try {
			if (downloadTask != null) {
				downloadTask.cancel(true);
				downloadTask = null;
			}
		} catch (Exception e) {
		}
	}

	public void downloadBook(String url) {
		// When the first connectivity check fails, only message 53 goes to the handler. When it
		// passes, a second check can still stop the download with a toast.
		if (!NetworkUtil.isConnected()) {
			handler.sendEmptyMessage(53);
		} else {
			if (!com.ixtenia.ncenglish.util.NetworkUtil.isConnected(this)) {
				showToast(R.drawable.ic_discontent, R.string.network_not_connected);
				return;
			}
			AppConfig.prepare();
			showDownloadDialog();
			// The task is kept so that cancelDownload and onDestroy can stop it; false turns off
			// resuming a partial download.
			downloadTask = new HttpUtils().download(url, token, false,
					new BookDownloadListener(this));
		}
	}

	/**
	 * Sends the throwable to the FIR crash report and logs type, device info and info; errors
	 * while reporting are swallowed.
	 */
	public void logError(Throwable e, String info, int type) {
		try {
			FIR.sendCrashManually(e);
			android.util.Log.i("info", type + "--" + CommonUtils.getDeviceInfo() + "--" + info);
		} catch (Exception e2) {
		}
	}

	/**
	 * list supplies the wheel items and i the starting index; the wheel and confirm listeners get
	 * this activity, and cancel just closes the dialog.
	 */
	public void showBookPicker(List<String> list, int i) {
		wheelMode = WHEEL_BOOK;
		selectedBookIndex = -1;
		View view = LayoutInflater.from(WordSelectDb.this).inflate(
				R.layout.wheel_picker, null);
		WheelView wv = (WheelView) view.findViewById(R.id.wheel_view_wv);
		wv.setOffset(2);
		wv.setItems(list);
		wv.setSeletion(i);
		wv.setOnWheelViewListener(new BookWheelListener(this));

		new AlertDialog.Builder(WordSelectDb.this)
				.setTitle("选择词库")
				.setView(view)
				.setPositiveButton(R.string.confirm,
						new BookConfirmListener(this))
				.setNegativeButton(
						android.R.string.cancel,
						null).create()
				.show();
	}

	/**
	 * 下载对话框
	 */
	public void showDownloadDialog() {
		try {
			// Closes an earlier dialog before the field is replaced, so it is not left on screen
			// without a reference.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			View loadingView = LayoutInflater.from(this).inflate(
					R.layout.popup_loading, null);
			final LinearLayout layout = (LinearLayout) loadingView
					.findViewById(R.id.popLayout);
			dialog = new Dialog(this, R.style.Theme_MyDialog);
			// Back can cancel the dialog, but a touch outside cannot.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(loadingView);
			downloadButton = (ArrowDownloadButton) loadingView
					.findViewById(R.id.arrow_download_button);
			downloadButton.setProgress(1.0f);
			downloadButton.startAnimating();
			dialog.setOnShowListener(new DialogShowListener(this, layout));
			dialog.setOnDismissListener(new DialogDismissListener(this));
			dialog.show();

		} catch (Exception e) {
		}
	}

	/**
	 * Swallows IllegalArgumentException, which dismiss throws when the dialog's window is no
	 * longer attached.
	 */
	public void dismissDialog() {
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (IllegalArgumentException e) {
		} catch (Exception e) {
		}

	}

}
