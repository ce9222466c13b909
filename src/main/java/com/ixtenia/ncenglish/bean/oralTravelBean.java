package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

/**
 * A Bmob cloud object with a string id and a title, read through getters; TravelAdapter shows the
 * title.
 */
public class oralTravelBean extends BmobObject {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
