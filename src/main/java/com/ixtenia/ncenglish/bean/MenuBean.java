/*
 * Stores one menu entry: Chinese and English labels, colour and picture strings, numeric ids, an
 * event name, a target, an optional Intent and a param string, all through plain accessors.
 */
package com.ixtenia.ncenglish.bean;

import android.content.Intent;

public class MenuBean {
	
	private String zh;
	private String en;
	private String color;
	private String picName;
	private String pic;
	private String pbg;
	private int id;
	/**
	 * Explicitly starts at 0, the same value an unset int would have.
	 */
	private int classId=0;
    private String event;
    private String target;
    private Intent intent;
    private String param;
	public int getClassId() {
		return classId;
	}
	public String getColor() {
		return color;
	}
	public String getEn() {
		return en;
	}
	public String getEvent() {
		return event;
	}
	public int getId() {
		return id;
	}
	public Intent getIntent() {
		return intent;
	}
	
	public String getPbg() {
		return pbg;
	}
	public String getPic() {
		return pic;
	}
	
	public String getPicName() {
		return picName;
	}
	/**
	 * Prefixes the stored target with a dot, so "Main" becomes ".Main". An unset target yields
	 * ".null", because string concatenation turns null into that text.
	 */
	public String getTarget() {
		return "."+target;
	}
	
	public String getZh() {
		return zh;
	}
	
	
	
	public void setClassId(int classId) {
		this.classId = classId;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setEn(String en) {
		this.en = en;
	}
	public void setEvent(String event) {
		this.event = event;
	}
	public String getParam() {
		return param;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIntent(Intent intent) {
		this.intent = intent;
	}
	public void setParam(String param) {
		this.param = param;
	}
	public void setPbg(String pbg) {
		this.pbg = pbg;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setPicName(String picName) {
		this.picName = picName;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public void setZh(String zh) {
		this.zh = zh;
	}

}
