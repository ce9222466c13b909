package com.ixtenia.ncenglish;

import com.ixtenia.ncenglish.bean.RecordBean;
import com.ixtenia.ncenglish.util.AppConfig;

import java.util.ArrayList;

class BuildCourseListTask implements Runnable {
	final CourseIndex index;

	BuildCourseListTask(final CourseIndex index) {
		this.index = index;
	}

	@Override
	public void run() {
		try {

			// For example, bookId 2 reads ROOT_PATH + "NCE2/NCE2list.bat".
			String filePath = AppConfig.ROOT_PATH + "NCE" + index.bookId + "/NCE" + index.bookId
					+ "list.bat";

			index.loadWordsFromFile(filePath);

			// Both lists are replaced, not appended to. selectedPosition is not reset, so labels
			// continue from its current value.
			index.cachedRecords = new ArrayList<RecordBean>();
			index.lineList = new ArrayList<String>(15);
			for (int j = 0; j < index.records.size(); j++) {
				// For book 1, j runs from bookNo/2 to bookNo/2 + 11, which is 12 entries.
				// With bookNo 1 that is j = 0..11.
				if (index.bookId == 1) {
					// book 1 pairs two lessons per entry
					if (j > index.bookNo / 2 - 1
							&& j < 12 + index.bookNo / 2) {
						RecordBean bean = new RecordBean();
						index.lineList.add(++index.selectedPosition + "-"
								+ ++index.selectedPosition);
						// Labels read "1-2", "3-4"; the stored index is the first lesson of each
						// pair.
						bean.setBookIndexPlace(index.selectedPosition - 1);

						bean.setBookId("" + index.bookId);
						bean.setTitleEn(index.records.get(j)
								.getTitleEn());
						bean.setTitleZh(index.records.get(j)
								.getTitleZh());
						String path = "";
						String path2 = "";
						// The file number is j + 1 padded with zeros: j = 0 gives "001", j = 9
						// gives "010".
						if (j > 8) {
							if (j < 100) {
								path = j + 1 + "";
								path = "0" + path;
							} else {
								path = j + 1 + "";
							}
						} else {
							path = "00" + (j + 1);
						}
						bean.setNetMp3Url(path);
						String p1 = AppConfig.ROOT_PATH + "NCE" + index.bookId
								+ "/am_NCE" + index.bookId + path + ".eng";
						path2 = AppConfig.ROOT_PATH + "NCE" + index.bookId + "/NCE"
								+ index.bookId + path + ".eng";

						bean.setPath(p1);
						bean.setPathEn(path2);
						index.cachedRecords.add(bean);
					}

				} else {
					// For other books, j runs from bookNo - 1 to lessonNo - 1. For example, 1
					// and 24 give j = 0..23.
					if (j > index.bookNo - 2 && j < index.lessonNo) {
						RecordBean bean = new RecordBean();
						bean.setBookId(index.bookId + "");
						index.lineList.add(++index.selectedPosition + "");
						bean.setBookIndexPlace(index.selectedPosition);
						bean.setTitleEn(index.records.get(j)
								.getTitleEn());
						bean.setTitleZh(index.records.get(j)
								.getTitleZh());
						String path = "";
						String path2 = "";
						if (j > 8) {
							if (j < 100) {
								path = j + 1 + "";
								path = "0" + path;
							} else {
								path = j + 1 + "";
							}
						} else {
							path = "00" + (j + 1);
						}
						bean.setNetMp3Url(path);
						String p1 = AppConfig.ROOT_PATH + "NCE" + index.bookId
								+ "/am_NCE" + index.bookId + path + ".eng";
						path2 = AppConfig.ROOT_PATH + "NCE" + index.bookId + "/NCE"
								+ index.bookId + path + ".eng";

						bean.setPath(p1);
						bean.setPathEn(path2);
						index.cachedRecords.add(bean);
					}
				}
			}
			index.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			index.handler.sendEmptyMessage(2);
		}
	}

}
