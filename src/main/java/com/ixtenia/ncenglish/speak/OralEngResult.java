/*
 * Shows the sentences of one class, or of the saved favorites, read from the local grmmar.db, and
 * plays each one from its audio file or by speech. onCreate reads the classID and classText extras
 * and binds the views. onInit then starts loading and creates the shared PronunciationPlayer.
 * bindItemListeners gives each row listeners tied to its position. playSentence, playOralAudio and
 * setFavorite act by index on the shared sentences list. A classId of 9180 switches both the query
 * and setFavorite to the favorites case.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.StringUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OralEngResult extends BaseActivity {

	ListView listView = null;
	/**
	 * Filled by the loading path. Every index-based method reads it, so any position passed in
	 * must be within its current size.
	 */
	List<SentenceBean> sentences = null;

	/**
	 * Taken from the "classID" extra, or 2 when that extra is absent. The value 9180 selects the
	 * favorites behaviour in querySentences and setFavorite.
	 */
	int classId;
	private String classText;
	DataHelper helper;
	SentenceListAdapter adapter;
	int selectedIndex = 0;
	EmptyLayout emptyLayout;

	/**
	 * Plays the bean's stored path when that file exists. Otherwise it creates the player if
	 * needed and speaks the English text instead. Speech errors are only printed.
	 */
	public void playSentence(int position) {
		String p = sentences.get(position).getPath();
		File file = new File(p);
		if (file.exists())
			mediaPlayer.play(p);
		else {
			try {
				if (mediaPlayer == null) {
					mediaPlayer = PronunciationPlayer.getInstance();
					mediaPlayer.init(this, "");
				}
				mediaPlayer.speak(sentences.get(position).getEnglish(), true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void playOralAudio(int id, int fid) {
		// For id 42 this gives storagePath + "oral/oral42". fid is a list index and is used only
		// to pick the fallback English text.
		String p = AppConfig.storagePath + "oral/oral" + id + "";
		File file = new File(p);
		if (file.exists()) {
			mediaPlayer.play(p);
		} else {
			try {
				if (mediaPlayer == null) {
					mediaPlayer = PronunciationPlayer.getInstance();
					mediaPlayer.init(this, "");
				}
				mediaPlayer.speak(sentences.get(fid).getEnglish(), true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Writes isfavorite for row id. Outside the favorites list the given value is stored. In the
	 * favorites list (classId 9180) fa stays 0, so a call with is=1 still writes 0 and clears the
	 * flag.
	 */
	public void setFavorite(int id, int is, final int adpposition) {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(AppConfig.dbPath + "grmmar.db",
					null, SQLiteDatabase.OPEN_READWRITE);
			int fa = 0;
			if (classId != 9180)
				fa = is;
			db.execSQL("update records set isfavorite = " + fa + " where id = "
					+ id);
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				db.close();
			} catch (Exception ex) {
			}
		}

		// In the favorites list the entry at adpposition is dropped from sentences and message 18
		// is posted to handler. Other lists keep their entries unchanged.
		if (classId == 9180) {
			showToast("取消收藏成功!");
			sentences.remove(adpposition);
			handler.sendEmptyMessage(18);
		} else
			showToast("添加收藏成功!");
	}

	/**
	 * Each listener is built with the row's position, so a recycled view must be rebound whenever
	 * it shows a different row.
	 */
	public void bindItemListeners(ViewHolder holder, int pos) {
		holder.playButton.setOnClickListener(new PlayClickListener(this, pos));
		holder.eventView.setEventSend(new FavoriteEventListener(this, pos));
		holder.collectButton.setOnClickListener(new CollectClickListener(this, pos));
		holder.removeButton.setOnClickListener(new RemoveClickListener(this, pos));
		holder.oralButton.setOnClickListener(new OralClickListener(this, pos));
	}

	public void loadData() {
		// Every call starts a separate thread, so two calls run side by side.
		new Thread(new LoadDataRunnable(this)).start();
	}

	private PronunciationPlayer mediaPlayer;

	@Override
	protected void onInit() {
		loadData();
		mediaPlayer = PronunciationPlayer.getInstance();
		mediaPlayer.init(this, "");
	}

	public void initViews() {
		emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
		// set listview list
		listView = (ListView) findViewById(R.id.topic_result_list);
		emptyLayout.setInfoView(listView);
		// listview item click
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	Handler handler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oral_result);

		Intent intent = this.getIntent();
		classId = intent.getIntExtra("classID", 2);
		classText = intent.getStringExtra("classText");

		setTitleText(formatTitle(classText));

		initViews();
	}

	public List<SentenceBean> querySentences() {
		// 1根据classid查询
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Created before the query, so callers get an empty list rather than null when opening or
		// reading fails. Rows read before a failure stay in the list.
		List<SentenceBean> list = new ArrayList<SentenceBean>();
		try {
			db = SQLiteDatabase.openDatabase(AppConfig.dbPath + "grmmar.db",
					null, SQLiteDatabase.OPEN_READONLY);
			// Outside the favorites case, rows are selected by classid. In the favorites case
			// (9180), rows are selected where isfavorite = 1, whatever their class.
			if (classId != 9180)
				cursor = db.rawQuery(
						"SELECT classid,en,zh,id FROM records where classid  = "
								+ classId, null);
			else
				cursor = db
						.rawQuery(
								"SELECT classid,en,zh,id FROM records where isfavorite = 1 ",
								null);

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
			try {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			} catch (Exception e) {
			}
		}
		return list;
	}

	@Override
	public void onDestroy() {
		// Released and cleared on destroy. onStop only stops playback and keeps the player for
		// later reuse.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}
		super.onStop();
	}
}
