/*
 * Shows the oral English categories as a three-column grid. When the local "oral/" audio folder is
 * missing or holds fewer than 1172 entries, it offers a dialog handled by
 * OralEnglishDialogListener. The three arrays are parallel by position: name, class id and icon
 * per cell. The last entry, id 9180, uses the collect icon and matches the favorites class in
 * OralEngResult.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;

import java.io.File;

public class OralEnglish extends GrammarDatabaseActivity {

	private GridView gridView = null;
	String[] categoryNames = { "", "", "", "", "",
			"", "", "" };
	String[] categoryIds = { "1", "52", "398", "537", "725", "921", "1028",
			"9180" };
	int[] categoryIcons = { R.drawable.speak_class_1, R.drawable.speak_class_2,
			R.drawable.speak_class_3, R.drawable.speak_class_4, R.drawable.speak_class_5,
			R.drawable.speak_class_6, R.drawable.speak_class_7, R.drawable.ic_collect };

	/**
	 * Finds the grid and sets its click listener; onCreate calls it right after setContentView,
	 * since it needs the inflated gridpage layout.
	 */
	public void copyFontToStorage() {
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemClickListener(new OralEnglishItemClickListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		gridView.setAdapter(new OralEnglishAdapter(this));
		gridView.setNumColumns(3);
		try {
			File oralDir = new File(AppConfig.dataDir + "oral/");
			String[] names = oralDir.list();
			// list() gives null for a missing folder, so the dialog shows then as well as when the
			// count is short, e.g. 1000 entries.
			if (!oralDir.exists() || names == null || names.length < 1172) {
				// The dialog is skipped for a finishing activity, and BadTokenException is caught
				// in case the window is already gone.
				if (!OralEnglish.this.isFinishing()) {
					IOSDialog.showSelectDialog(OralEnglish.this,
							ResourceHelper.getString(R.string.oral_des2),
							new OralEnglishDialogListener(this));
				}
			}
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gridpage);
		initTitleBar(R.string.oral_title);
		copyFontToStorage();
	}
}
