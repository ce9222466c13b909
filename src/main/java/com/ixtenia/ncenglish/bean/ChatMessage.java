/*
 * In-memory chat message rather than a Bmob record. It holds a direction (INPUT or OUTPUT), text,
 * an image reference, optional Chinese text with a show flag, and a timestamp with its formatted
 * string. The three-argument constructor stamps the current time through setDate, which keeps date
 * and dateStr in step. setDateStr alone changes only the string.
 */
package com.ixtenia.ncenglish.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChatMessage {

	/**
	 * 消息类型
	 */
	public enum Type {

		INPUT, OUTPUT;
	}

	// 消息类型
	private Type type;
	// 消息id
	private int id;
	// 消息内容
	private String msg;
	// 图片地址
	private String image;
	// 中文信息
	private String msgZh = "";
	// 时间戳
	private long date = -1;
	// 显示的时间
	private String dateStr = null;
	// 是否显示中文
	private boolean showZh;

	public ChatMessage() {
		super();
	}

	public ChatMessage(Type type, String msg, String image) {
		super();
		this.type = type;
		this.msg = msg;
		this.image = image;
		// Going through setDate also fills dateStr, which a plain field assignment would leave
		// null.
		this.setDate(System.currentTimeMillis());
	}

	public long getDate() {
		// -1 marks an unset date, as after the no-argument constructor. In that case the current
		// time is returned on every call, so repeated calls differ and dateStr stays null.
		return date == -1 ? new Date().getTime() : date;
	}

	public String getDateStr() {
		return dateStr;
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getMsg() {
		return msg;
	}

	public String getMsgZh() {
		// Removes every occurrence of a fixed marker word from the stored text. msgZh starts
		// empty, so an unset value gives an empty string, but a null stored through setMsgZh makes
		// this throw.
		return msgZh.replace("edwin", "");
	}

	/**
	 * 输入消息返回0，否则返回1
	 * 
	 * @return
	 */
	public int getRandom() {
		// Any type other than INPUT, including null, gives 1.
		return type == Type.INPUT ? 0 : 1;
	}

	public Type getType() {
		return type;
	}

	public boolean isShowZh() {
		return showZh;
	}

	public void setDate(long date) {
		this.date = date;
		// The pattern gives year-month-day and 24-hour time in the device's default time zone. If
		// formatting throws, date is already updated but dateStr keeps its old value.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					Locale.getDefault());
			this.dateStr = sdf.format(new Date(date));
		} catch (Exception e) {
		}
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setMsgZh(String msgZh) {
		this.msgZh = msgZh;
	}

	public void setShowZh(boolean showZh) {
		this.showZh = showZh;
	}

	public void setType(Type type) {
		this.type = type;
	}

}
