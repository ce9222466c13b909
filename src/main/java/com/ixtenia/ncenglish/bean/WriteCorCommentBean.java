/*
 * Holds one remark on a corrected sentence: a category, an error type, and a short and a long
 * message. All four are Strings that stay null until set, and WriteCorSentBean keeps a list of
 * these.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;

public class WriteCorCommentBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cat;
	private String error_type;
	private String long_msg;
	private String msg;

	public String getCat() {
		return cat;
	}

	public String getError_type() {
		return error_type;
	}

	public String getLong_msg() {
		return long_msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public void setError_type(String error_type) {
		this.error_type = error_type;
	}

	public void setLong_msg(String long_msg) {
		this.long_msg = long_msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
