/*
 * Activity for writing or editing one diary entry with a background colour. With a non-empty
 * "data" list in the intent it edits the entry at "position"; otherwise it creates a new one.
 * saveDiary stores the text and colour through LocalDbDao, creating the table and retrying when
 * the content column is missing. onPause saves any text not yet saved.
 */
package com.ixtenia.ncenglish.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.DiaryBean;
import com.ixtenia.ncenglish.data.LocalDbDao;

import java.util.List;

public class DiaryAddNew extends ThemedActivity {

	LinearLayout container;
	private GridView colorGrid;
	private EditText contentEdit;

	int colorIndex = 0;
	boolean closed = false;
	int position;
	List<DiaryBean> diaries;
	LocalDbDao db;
	ColorGridAdapter colorAdapter;

	/**
	 * When a list was passed, the element is edited in place, so position must be a valid index
	 * into it.
	 */
	final void saveDiary() {
		try {
			String content = contentEdit.getText().toString();
			DiaryBean diary = null;
			if (diaries == null || diaries.size() < 1) {
				diary = new DiaryBean();
			} else {
				diary = diaries.get(position);
			} diary.setContent(content);
			diary.setIndexColor(colorIndex);

			if (db.saveDiary(diary)) {
				showToast("保存成功");
				// closed stops onPause from saving again after finish.
				closed = true;
				finish();
			} else {
				// Create the table when the content column is missing, then retry
				if (!db.columnExists("diary_record", "content_")) {
					// IF NOT EXISTS leaves an existing table that lacks content_ untouched, so the
					// check below fails and the failure toast shows.
					db.executeSql("CREATE TABLE IF NOT exists diary_record (id INTEGER PRIMARY KEY AUTOINCREMENT,color_ INTEGER,content_ text,title_ text,create_time long)");
					if (db.columnExists("diary_record", "content_")) {
						// The retry recurses at most once: if it fails too, the column now exists
						// and the outer else shows the toast.
						saveDiary();
					} else {
						showToast("保存失败");
					}
				} else {
					showToast("保存失败");
				}

			}
		} catch (Exception e) {
			showToast("保存失败");
		}

	}

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diary_detail);

		Intent intent = getIntent();
		// Unchecked cast of the serializable extra; absent extras leave diaries null and position
		// 0.
		diaries = (List<DiaryBean>) intent.getSerializableExtra("data");
		position = intent.getIntExtra("position", 0);

		initTitleBar("添加记事");
		container = (LinearLayout) findViewById(R.id.whole);
		contentEdit = (EditText) findViewById(R.id.writer_edit);
		colorGrid = (GridView) findViewById(R.id.grid_colors);
		if (diaries != null && diaries.size() >= 1) {
			contentEdit.setText(diaries.get(position).getContent());
			colorIndex = diaries.get(position).getIndexColor();

		}
		db = new LocalDbDao();

		colorAdapter = new ColorGridAdapter(this);
		colorGrid.setAdapter(colorAdapter);
		colorGrid.setOnItemClickListener(new DiaryColorPickListener(this));
		// btnPlay appears only when an existing entry is being edited.
		if (diaries != null && diaries.size() >= 1) {
			btnPlay.setVisibility(View.VISIBLE);
			btnPlay.setImageResource(R.drawable.socialize_share_card_normal);
		} else {
			btnPlay.setVisibility(View.GONE);
		} btnPlay.setOnClickListener(new DiaryColorDialogListener(this)); 

		btnRight.setImageResource(R.drawable.pic_19_save_blue_normal);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new DiaryAddClickListener(this));

		// Applies the stored colour, or index 0 for a new entry.
		container.setBackgroundColor(colorAdapter.getColor(colorIndex));

	}

	/**
	 * Saves when the activity pauses, so leaving by any route stores the current text. Empty text
	 * is not saved, nor a diary already saved or deleted here (closed).
	 */
	@Override
	protected void onPause() {
		if (!closed && contentEdit.length() > 0) {
			saveDiary();
		}
		super.onPause();
	}

}
