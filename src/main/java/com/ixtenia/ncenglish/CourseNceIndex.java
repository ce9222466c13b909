/*
 * Shows the lesson index of one course book. onCreate reads the book number (default 1) and a
 * start_end range string from the launching Intent, saves the book as last_book, parses the range
 * and title, and puts the EmptyLayout into its loading state. loadData then starts a background
 * Thread: a PayChannelAdapter runnable for the range 1_88, a FetchRunnable otherwise. loadRecords
 * fills the shared records list from the SentenceFetcher database, or from an encrypted text file
 * when the database lacks the book's full lesson count.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.data.SentenceFetcher;
import com.ixtenia.ncenglish.util.CryptUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程课文索引
 */
@SuppressLint("HandlerLeak")
public class CourseNceIndex extends BaseActivity {
	int bookNumber;
	String bookPlace;

	List<RecordBean> records = null;
	int startUnit, endUnit;
	int currentIndex = 0;

	ListView listView = null;

	SentenceFetcher dataSource;

	boolean firstResume = true;

	List<String> titles;

	EmptyLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_index_none);
		Intent data = getIntent();
		bookNumber = data.getIntExtra("book", 1);
		bookPlace = data.getStringExtra("bookPlace");
		PrefsHelper.putIntPref("last_book", bookNumber);
		parseBookPlace();
		emptyLayout = (EmptyLayout) findViewById(R.id.state_layout);
		listView = (ListView) findViewById(R.id.course_index);
		emptyLayout.setInfoView(listView);
		// Hides the inherited loadingView so that only the EmptyLayout's loading state shows.
		loadingView.setVisibility(View.INVISIBLE);
		listView.setOnItemClickListener(new BackClickListener(this));
		emptyLayout.showLoading();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token makes removeCallbacksAndMessages drop every pending message and callback,
		// so nothing queued runs against a destroyed activity.
		if (messageHandler != null)
			messageHandler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onResume() {
		// The first resume keeps the loading state; only later resumes switch the layout back to
		// its content.
		if (!firstResume) {
			emptyLayout.showContent();
		}
		super.onResume();
	}

	@Override
	protected void loadData() {
		dataSource = new SentenceFetcher();
		// The range 1_88 takes its own loading path instead of FetchRunnable.
		if (bookPlace.equals("1_88")) {
			loadSpecialBook();
			return;
		}
		fetchRecords();
	}
	
	/**
	 * 
	 * @return 书名
	 */
	public String getVolumeName(String book) {
		// Maps "1" to "4" to Chinese volume names; any other value, such as "5", returns "NCE".
		String name="NCE";
		switch (book) {
		case "1":
			name="一册";
			break;
			
		case "2":
			name="二册";
			break;
			
		case "3":
			name="三册";
			break;
		case "4":
			name="四册";
			break;

		default:
			break;
		}
		return name;
	}

	public void fetchRecords() {
		Runnable r = new FetchRunnable(this);
		new Thread(r).start();
	}
	
	public void loadSpecialBook() {
		Runnable r = new PayChannelAdapter(this);
		new Thread(r).start();
	}
	
	/**
	 * 先从数据库读取课文列表，数量不全时改从加密的文本文件逐行读取
	 */
	public void loadRecords(String filePath) throws IOException {
		boolean isLoadFromDB;
		try {
			isLoadFromDB = true;
			dataSource.open();
			if (dataSource.isAvailable()) {
				records = dataSource.queryRecords(String.valueOf(bookNumber), false);
				if (records != null && records.size() >= 1) {
					int totalCount;
					switch (bookNumber) {
					case 1:
						totalCount = 72;
						break;
					case 2:
						totalCount = 96;
						break;
					case 3:
						totalCount = 60;
						break;
					case 4:
						totalCount = 48;
						break;
					default:
						totalCount = 0;
						break;
					}
					// A book outside 1 to 4 gets totalCount 0, which a non-empty list never
					// matches, so it always falls back to the file. For book 2, 95 rows instead of
					// 96 also forces the file.
					if (records.size() != totalCount) {
						isLoadFromDB = false;
					}
				} else {
					isLoadFromDB = false;
				}
			} else {
				isLoadFromDB = false;
			}
		} catch (Exception e) {
			// Any exception from opening or querying the database also leads to the file fallback.
			isLoadFromDB = false;
		}
		if (!isLoadFromDB) {
			records = new ArrayList<RecordBean>(20);
			File file = new File(filePath);
			BufferedReader reader = null;
			try {
				FileReader fileReader = new FileReader(file);
				reader = new BufferedReader(fileReader);
				String line;
				// Each line is decrypted on its own and trimmed, then becomes one record with only
				// its English title set. The list's starting capacity of 20 grows as needed.
				while ((line = reader.readLine()) != null) {
					RecordBean bean = new RecordBean();
					bean.setTitleEn(CryptUtil.decrypt(line, "KEY_PLACEHOLDER").trim());
					records.add(bean);
				}
				reader.close();
				fileReader.close();
			} finally {
				// Closes the reader again when the loop threw, so the file is released if readLine
				// or decryption fails.
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}
	
	public void parseBookPlace() {
		try {
			int index = bookPlace.indexOf("_");
			// For "12_24", indexOf gives 2, so startUnit is 12, endUnit is 24 and the zero-based
			// currentIndex is 11. A string without "_" makes substring throw, and the empty catch
			// leaves the units at 0 and the title unset.
			startUnit = Integer.parseInt(bookPlace.substring(0, index));
			endUnit = Integer.parseInt(bookPlace.substring(index + 1,
					bookPlace.length()));
			currentIndex = startUnit - 1;
			
			// Book 1 and any number outside 2 to 4 keep the first book's index title.
			int message = R.string.course_nce1_index;
			switch (bookNumber) {
			case 2:
				message = R.string.course_nce2_index;
				break;
			case 3:
				message = R.string.course_nce3_index;
				break;
			case 4:
				message = R.string.course_nce4_index;
				break;
			}
			
			setTitleText(message);
		} catch (Exception e) {
			
		}
	}
	
	List<RecordBean> cachedRecords;
	
	Handler messageHandler = new DialogCallback(this);
}
