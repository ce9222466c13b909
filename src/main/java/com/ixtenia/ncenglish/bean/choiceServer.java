/*
 * Describes a Bmob cloud object with three String ids (pageId, downId and bookid), a plain nceUrl
 * string, and an nceFile BmobFile. Extending BmobObject lets the Bmob SDK store and fetch these
 * fields.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class choiceServer extends BmobObject {
	private String pageId;
	private String downId;
	private String nceUrl;
	private String bookid;
	/**
	 * nceFile and nceUrl are independent fields, and nothing here keeps one in step with the
	 * other.
	 */
	private BmobFile nceFile;
	private static final long serialVersionUID = 1L;

	public String getBookid() {
		return bookid;
	}

	public String getDownId() {
		return downId;
	}

	public BmobFile getNceFile() {
		return nceFile;
	}

	public String getNceUrl() {
		return nceUrl;
	}

	public String getPageId() {
		return pageId;
	}

	public void setBookid(String bookid) {
		this.bookid = bookid;
	}

	public void setDownId(String downId) {
		this.downId = downId;
	}

	public void setNceFile(BmobFile nceFile) {
		this.nceFile = nceFile;
	}

	public void setNceUrl(String nceUrl) {
		this.nceUrl = nceUrl;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
}
