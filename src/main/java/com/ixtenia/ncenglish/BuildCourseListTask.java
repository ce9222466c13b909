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

			// For example, bookNum 2 reads ROOT_PATH + "NCE2/NCE2list.bat".
			String filePath = AppConfig.ROOT_PATH + "NCE" + index.bookNum + "/NCE" + index.bookNum
					+ "list.bat";

			index.loadList(filePath);

			// Both lists are replaced, not appended to. lessonCounter is not reset, so labels
			// continue from its current value.
			index.courseList = new ArrayList<RecordBean>();
			index.lessonLabels = new ArrayList<String>(15);
			for (int j = 0; j < index.allLessons.size(); j++) {
				// For book 1, j runs from startIndex/2 to startIndex/2 + 11, which is 12 entries.
				// With startIndex 1 that is j = 0..11.
				if (index.bookNum == 1) {
					// book 1 pairs two lessons per entry
					if (j > index.startIndex / 2 - 1
							&& j < 12 + index.startIndex / 2) {
						RecordBean bean = new RecordBean();
						index.lessonLabels.add(++index.lessonCounter + "-"
								+ ++index.lessonCounter);
						// Labels read "1-2", "3-4"; the stored index is the first lesson of each
						// pair.
						bean.setBookIndexPlace(index.lessonCounter - 1);

						bean.setBookId("" + index.bookNum);
						bean.setTitleEn(index.allLessons.get(j)
								.getTitleEn());
						bean.setTitleZh(index.allLessons.get(j)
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
						String p1 = AppConfig.ROOT_PATH + "NCE" + index.bookNum
								+ "/am_NCE" + index.bookNum + path + ".eng";
						path2 = AppConfig.ROOT_PATH + "NCE" + index.bookNum + "/NCE"
								+ index.bookNum + path + ".eng";

						bean.setPath(p1);
						bean.setPathEn(path2);
						index.courseList.add(bean);
					}

				} else {
					// For other books, j runs from startIndex - 1 to endIndex - 1. For example, 1
					// and 24 give j = 0..23.
					if (j > index.startIndex - 2 && j < index.endIndex) {
						RecordBean bean = new RecordBean();
						bean.setBookId(index.bookNum + "");
						index.lessonLabels.add(++index.lessonCounter + "");
						bean.setBookIndexPlace(index.lessonCounter);
						bean.setTitleEn(index.allLessons.get(j)
								.getTitleEn());
						bean.setTitleZh(index.allLessons.get(j)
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
						String p1 = AppConfig.ROOT_PATH + "NCE" + index.bookNum
								+ "/am_NCE" + index.bookNum + path + ".eng";
						path2 = AppConfig.ROOT_PATH + "NCE" + index.bookNum + "/NCE"
								+ index.bookNum + path + ".eng";

						bean.setPath(p1);
						bean.setPathEn(path2);
						index.courseList.add(bean);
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
