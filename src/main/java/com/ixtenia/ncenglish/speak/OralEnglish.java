/*
 * Shows a three-column grid of oral-practice classes. On start it asks the user to download assets
 * when the oral folder under storagePath is missing or holds fewer than 1172 entries.
 */
package com.ixtenia.ncenglish.speak;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.widget.DialogUtil;

import java.io.File;

public class OralEnglish extends BaseActivity {

	private GridView gridView = null;

	String[] labels = { "", "", "", "", "", "",
			"", "" };

	/**
	 * Eight class ids. The last, 9180, is the value OralEngResult treats as its favorites list.
	 */
	String[] classIds = { "1", "52", "398", "537", "725", "921", "1028", "9180" };

	int[] levels = {};

	public void initViews() {
		gridView = (GridView) findViewById(R.id.million_main_gridview);
		gridView.setOnItemClickListener(new OralItemClickListener(this));
	}

	@Override
	protected void onInit() {
		gridView.setAdapter(new GridAdapter(this));
		gridView.setNumColumns(3);
		try {
			File file = new File(AppConfig.storagePath + "oral/");
			// The prompt is skipped once the activity is finishing. Showing a dialog on a window
			// that is already gone throws BadTokenException, which is caught below.
			if (!file.exists() || file.list().length < 1172)
				if (!isFinishing())
					DialogUtil.showDialog(this,
							ResUtil.getString(R.string.download_assets_message),
							new DownloadPromptListener(this));
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.million_main);
		setTitleRes(2131493298);
		initViews();
	}
}
