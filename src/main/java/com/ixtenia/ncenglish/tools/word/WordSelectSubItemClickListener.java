/*
 * Opens the sub-list picker for the current catalog. It collects the names of the catalog's
 * sub-lists in order and passes them, with the catalog's saved sub-item index, to showBookPicker.
 * WordSelectWheelListener and WordSelectDialogClickListener then handle the picker.
 */
package com.ixtenia.ncenglish.tools.word;

import android.view.View;

import com.ixtenia.ncenglish.bean.WordListSubBean;

import java.util.ArrayList;
import java.util.List;

class WordSelectSubItemClickListener implements android.view.View.OnClickListener {
	
	final WordSelectDb selectDb;
	
	WordSelectSubItemClickListener(WordSelectDb db) {
		selectDb = db;
	}
	
	@Override
	public void onClick(View v) {
		try {
			List<WordListSubBean> subs = selectDb.catalogs.get(selectDb.catalogIndex).getList();
			
			final List<String> subItems = new ArrayList<>();
			for (WordListSubBean wordListSubBean : subs) {
				subItems.add(wordListSubBean.getName());
			}
			
			selectDb.showBookPicker(subItems, selectDb.catalogs.get(selectDb.catalogIndex).getSubItem());
		} catch (Exception e) {
		}
	}
}
