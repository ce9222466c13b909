/*
 * Describes one sentence of a corrected text: its text, two int fields pid and sid, and the
 * WriteCorCommentBean remarks on it. WriteCorrectBean keeps a list of these objects.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;
import java.util.List;

public class WriteCorSentBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The setter stores the list reference it is given, and the field is null until setComment is
	 * called.
	 */
	private List<WriteCorCommentBean> comment;

	private int pid;

	private int sid;

	private String text;

	public List<WriteCorCommentBean> getComment() {
		return comment;
	}

	public int getPid() {
		return pid;
	}

	public int getSid() {
		return sid;
	}

	public String getText() {
		return text;
	}

	public void setComment(List<WriteCorCommentBean> comment) {
		this.comment = comment;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public void setText(String text) {
		this.text = text;
	}
}
