/*
 * Pairs a title string with a list of RecordBean entries that starts empty.
 */
package com.ixtenia.ncenglish.bean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverBean {
	private String title;
	private List<RecordBean> mList=new ArrayList<RecordBean>();

}
