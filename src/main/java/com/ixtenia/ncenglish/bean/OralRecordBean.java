/*
 * Plain holder pairing an English and a Chinese sentence with an id, a love value, a class id and
 * a Class<?> object in target. With no constructor logic, every int starts at 0 and every
 * reference at null.
 */
package com.ixtenia.ncenglish.bean;

public class OralRecordBean {
	private int id;
	private String en;
	private String zh;
	private int love;
	private int classId;
	private Class<?> target;
	
	public int getClassId() {
		return classId;
	}
	public String getEn() {
		return en;
	}
	public int getId() {
		return id;
	}
	public int getLove() {
		return love;
	}
	public Class<?> getTarget() {
		return target;
	}
	public String getZh() {
		return zh;
	}
	public void setClassId(int classId) {
		this.classId = classId;
	}
	public void setEn(String en) {
		this.en = en;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLove(int love) {
		this.love = love;
	}
	public void setTarget(Class<?> target) {
		this.target = target;
	}
	public void setZh(String zh) {
		this.zh = zh;
	}
}
