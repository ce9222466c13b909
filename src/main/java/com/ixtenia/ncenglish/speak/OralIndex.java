/*
 * Lists rows of the classify table in grmmar.db for the class id passed in the intent. onCreate
 * reads classID and classText, binds the list view, then calls loadData. loadData creates the
 * SentenceFetcher and starts LoadSentencesRunnable on a new thread. querySentences depends on that
 * fetcher already being set, because its cleanup goes through it.
 */
package com.ixtenia.ncenglish.speak;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.data.SentenceFetcher;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("HandlerLeak")
public class OralIndex extends BaseActivity {

	/**
	 * Kept as the raw string extra and concatenated directly into the query text.
	 */
	private String classId;

	private String classText;

	ListView listView;

	OralIndexAdapter adapter;

	SentenceFetcher dbHelper;

	List<SentenceBean> sentences = null;

	/**
	 * On a match, String.replace removes every occurrence of the first matched text, not just the
	 * first, and then trims the result. Any exception leaves the text as given.
	 */
	public String trimPrefix(String text) {
		try {
			Pattern pattern = Pattern.compile(""); // 创建Pattern对象
			Matcher matcher = pattern.matcher(text); // 创建matcher对象
			if (matcher.find()) {
				text = text.replace(matcher.group(0), "").trim();
			}
		} catch (Throwable e) {
		}
		return text;
	}

	public void loadData() {
		// Must be set before querySentences runs, because its finally block calls closeQuietly on
		// this field and would throw if it were null.
		if (dbHelper == null)
			dbHelper = new SentenceFetcher();
		new Thread(new LoadSentencesRunnable(this)).start();
	}

	Handler handler = new OralIndexHandler(this);

	@Override
	protected void onInit() {

	}

	public void initViews() {
		listView = (ListView) findViewById(R.id.topic_result_list);
		listView.setOnItemClickListener(new OralIndexItemClickListener(this));
	}

	public List<SentenceBean> querySentences() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Empty on failure, never null. Rows read before an error are kept.
		List<SentenceBean> list = new ArrayList<SentenceBean>();
		try {
			db = SQLiteDatabase.openDatabase(AppConfig.dbPath + "grmmar.db",
					null, SQLiteDatabase.OPEN_READONLY);

			cursor = db.rawQuery(
					"SELECT id,classid,zh,en FROM classify where classid = "
							+ classId, null);

			// 输出结果
			while (cursor.moveToNext()) {
				SentenceBean bean = new SentenceBean();
				bean.setEnglish(StringUtil.normalize("", cursor.getString(cursor
						.getColumnIndex(""))));
				bean.setChinese(StringUtil.normalize("", cursor.getString(cursor
						.getColumnIndex(""))));
				bean.setId(cursor.getInt(cursor.getColumnIndex("")));
				list.add(bean);
			}
			cursor.close();
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			dbHelper.closeQuietly(db, cursor);
		}
		return list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oral_result);

		Intent intent = this.getIntent();
		classId = intent.getStringExtra("classID");
		classText = intent.getStringExtra("classText");

		setTitleText(formatTitle(classText));

		initViews();

		// Views are bound before loading starts.
		loadData();
	}
}
