package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A Bmob cloud object for a piece of writing: an int type, title, description and content, plus a
 * picture and a file held as BmobFile references; every field but type has a getter.
 */
public class WriteArtical extends BmobObject {
	private static final long serialVersionUID = 1L;
	private int type;
	private String title;
	private String desc;
	private String content;
	private BmobFile picUrl;
	private BmobFile fileUrl;

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getContent() {
		return content;
	}

	public BmobFile getPicUrl() {
		return picUrl;
	}

	public BmobFile getFileUrl() {
		return fileUrl;
	}
}
