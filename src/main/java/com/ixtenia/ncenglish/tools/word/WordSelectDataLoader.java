/*
 * Background job that readies WordSelectDb's data and reports on handler12. After prepareData it
 * indexes every word book by id in bookMap. It then reads the asset map.so, passes it through
 * KeyedTextDecoder and parses it into catalogs plus the parallel title array catalogNames. Message
 * 1 means the catalogs are ready; 2 means none were found or an exception was thrown.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.KeyedTextDecoder;

import java.util.HashMap;
import java.util.List;

class WordSelectDataLoader implements Runnable {
	
	final WordSelectDb selectDb;
	
	WordSelectDataLoader(WordSelectDb wordSelectDb) {
		selectDb = wordSelectDb;
	}
	
	@Override
	public void run() {
		try {
			selectDb.prepareData();
			
			// Message 3 means grmmar.db is still not usable after prepareData.
			if (!selectDb.isDataReady()) {
				selectDb.handler12.sendEmptyMessage(3);
				return;
			}
			
			List<WordBookBean> bookList = selectDb.queryWordBooks();
			
			// Keys are ids turned into strings, so lookups must use String.valueOf of the id.
			selectDb.bookMap = new HashMap<>(82);
			for (WordBookBean wordBookBean : bookList) {
				selectDb.bookMap.put(String.valueOf(wordBookBean.getBookId()), wordBookBean);
			}
			
			String data = CommonUtils.readAssetText(selectDb, "map.so");
			
			data = KeyedTextDecoder.decode(data);
			
			selectDb.catalogs = selectDb.parseWordLists(data);
			
			// A null catalogs list throws here; the catch then reports it as message 2, the same
			// as an empty list.
			selectDb.catalogNames = new String[selectDb.catalogs.size()];
			for (int i = 0; i < selectDb.catalogs.size(); i++) {
				selectDb.catalogNames[i] = selectDb.catalogs.get(i).getTitle();
			}
			
			if (selectDb.catalogs == null || selectDb.catalogs.size() < 1) {
				selectDb.handler12.sendEmptyMessage(2);
				return;
			}
			selectDb.handler12.sendEmptyMessage(1);
		} catch (Exception e) {
			selectDb.handler12.sendEmptyMessage(2);
		}
	}
}
