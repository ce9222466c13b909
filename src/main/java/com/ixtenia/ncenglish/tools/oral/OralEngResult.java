/*
 * Lists phrase records of one class from the local grmmar.db, plays their audio and toggles
 * favorites. onCreate reads "classID" (default 2) and "classText", sets the title and wires the
 * list. initViewsAndEvents starts OralResultLoader on a new thread and prepares the player.
 * queryRecords reads the records table, with class 9180 meaning all rows flagged as favorite. In
 * that class updateFavorite clears the flag, removes the row from records and posts 18 to
 * handler7.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.bean.OralRecordBean;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CryptoUtils;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OralEngResult extends GrammarDatabaseActivity {

	OralRecordAdapter helper;
	ListView listView = null;
	List<OralRecordBean> records = null;
	EmptyLayout emptyLayout;
	int currentIndex = 0;
	Handler handler7 = new OralEngResultHandler(this);
	private String classText;
	private PronunciationPlayer mediaPlayer;
	private int classId;

	/**
	 * Starts OralResultLoader on a new thread so its work runs off the UI thread.
	 */
	public void copyFontToStorage() {
		new Thread(new OralResultLoader(this)).start();
	}

	/**
	 * Plays the local file dataDir + "oral/oral" + index if it exists. Otherwise it creates the
	 * player if needed and speaks online the English text of the record at currentIndex.
	 */
	public void playAudio(int index) {
		String audioFile = AppConfig.dataDir + "oral/oral" + index + "";
		File file = new File(audioFile);
		if (file.exists()) {
			mediaPlayer.playFile(audioFile);
		} else {
			try {
				if (mediaPlayer == null) {
					mediaPlayer = PronunciationPlayer.getInstance();
					mediaPlayer.initTts(this, "");
				}
				mediaPlayer.playWordOnline(records.get(currentIndex).getEn(),"2",true);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * In class 9180 the flag is always written as 0 and the row at position is dropped from
	 * records before message 18 refreshes the list. Other classes write favorite as given, e.g. id
	 * 7 with favorite 1 gives "update records set isfavorite = 1 where id = 7".
	 */
	public void updateFavorite(int id, int favorite, int position) {
		SQLiteDatabase database = null;
		try {
			database = SQLiteDatabase.openDatabase(
					AppConfig.dbDir + "grmmar.db", null,
					SQLiteDatabase.OPEN_READWRITE);
			database.execSQL("update records set isfavorite = "
					+ (classId == 9180 ? 0 : favorite) + " where id = " + id);
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes again here to cover the path where the update threw before the close in the
			// try body.
			if (database != null) {
				try {
					database.close();
				} catch (Exception e) {
				}
			}
		}
		if (classId == 9180) {
			showToast("取消收藏成功!");
			records.remove(position);
			handler7.sendEmptyMessage(18);
		} else {
			showToast("添加收藏成功!");
		}
	}

	public void initViews() {
		emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
		listView = (ListView) findViewById(R.id.oralList);
		emptyLayout.setInfoView(listView);
		listView.setOnItemClickListener(new OralItemClickListener(this));
	}

	/**
	 * Builds one OralRecordBean per row, decrypting the English and Chinese columns with
	 * CryptoUtils.decryptDesWithKey. If opening or reading fails, the exception is caught and the
	 * rows read so far are returned, possibly none.
	 */
	public List<OralRecordBean> queryRecords() {
		List<OralRecordBean> recordList = new ArrayList<OralRecordBean>();
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try {
			database = SQLiteDatabase.openDatabase(
					AppConfig.dbDir + "grmmar.db", null,
					SQLiteDatabase.OPEN_READONLY);
			// class 9180 lists the favorite records
			if (classId != 9180) {
				cursor = database
						.rawQuery(
								"SELECT classid,en,zh,id FROM records where classid  = "
										+ classId, null);
			} else {
				cursor = database
						.rawQuery(
								"SELECT classid,en,zh,id FROM records where isfavorite = 1 ",
								null);
			}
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
			// Repeats the close for a cursor or database left open when the try body failed part
			// way.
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
		// The player is set up here; playAudio recreates it lazily only when the field is null.
		mediaPlayer = PronunciationPlayer.getInstance();
		mediaPlayer.initTts(this, "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.oral_listpage);
		Intent intent = getIntent();
		classId = intent.getIntExtra("classID", 2);
		classText = intent.getStringExtra("classText");
		initTitleBar(tran2(classText));
		initViews();
	}

	@Override
	public void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		if (mediaPlayer != null) {
			// Stopping only resets playback; the player is released and cleared in onDestroy.
			mediaPlayer.resetPlayer();
		}
		super.onStop();
	}
}
