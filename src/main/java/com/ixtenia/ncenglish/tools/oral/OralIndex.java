/*
 * Lists the entries of one category from the classify table of grmmar.db. onCreate reads "classID"
 * as a string and "classText", sets the title and wires the list listener. initViewsAndEvents then
 * starts OralIndexLoader on a new thread. queryRecords builds OralRecordBean objects with
 * decrypted text columns. handler8 and adapter are shared with OralIndexHandler and
 * OralIndexAdapter.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.bean.OralRecordBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CryptoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("HandlerLeak")
public class OralIndex extends GrammarDatabaseActivity {

	ListView listView;
	OralIndexAdapter adapter;
	List<OralRecordBean> records = null;
	Handler handler8 = new OralIndexHandler(this);
	private String classId;
	private String classText;

	/**
	 * Only the first match is looked up, and the result is trimmed. If the pattern or matcher
	 * throws, the text is returned unchanged.
	 */
	public String cleanText(String text) {
		try {
			final Pattern p = Pattern.compile("");
			final Matcher m = p.matcher(text);
			if (m.find()) {
				// String.replace removes every occurrence of the matched text, not just the spot
				// where it was found.
				text = text.replace(m.group(0), "").trim();
			}
		} catch (Exception e) {
		}
		return text;
	}

	public void copyFontToStorage() {
		new Thread(new OralIndexLoader(this)).start();
	}

	public void initListView() {
		listView = (ListView) findViewById(R.id.oralList);
		listView.setOnItemClickListener(new OralIndexItemClickListener(this));
	}

	/**
	 * classId is bound to the "?" placeholder as text. On any failure the rows read so far are
	 * returned, possibly none.
	 */
	public List<OralRecordBean> queryRecords() {
		List<OralRecordBean> recordList = new ArrayList<OralRecordBean>();
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try {
			database = SQLiteDatabase.openDatabase(
					AppConfig.dbDir + "grmmar.db", null,
					SQLiteDatabase.OPEN_READONLY);
			cursor = database
					.rawQuery(
							"SELECT id,classid,zh,en FROM classify where classid = ?",
							new String[] { classId });
			while (cursor.moveToNext()) {
				OralRecordBean records = new OralRecordBean();
				records.setClassId(cursor.getInt(cursor
						.getColumnIndex("classid")));
				records.setEn(CryptoUtils.decryptDesWithKey("", cursor
						.getString(cursor
								.getColumnIndex(""))));
				records.setZh(CryptoUtils.decryptDesWithKey("", cursor
						.getString(cursor
								.getColumnIndex(""))));
				records.setId(cursor.getInt(cursor
						.getColumnIndex("")));
				recordList.add(records);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
				if (database != null) {
					database.close();
				}
			} catch (Exception e) {
			}
		}
		return recordList;
	}

	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		copyFontToStorage();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oral_listpage);
		Intent intent = getIntent();
		// Read as a String here, unlike the int "classID" in OralEngResult, since queryRecords
		// binds it as a query argument.
		classId = intent.getStringExtra("classID");
		classText = intent.getStringExtra("classText");
		initTitleBar(tran2(classText));
		initListView();
	}

}
