/*
 * Wraps one home row as an int type, an optional title and an untyped payload object.
 */
package com.ixtenia.ncenglish.bean;

public class HomeMainBean {
	
	private int type;
	private String title;
	private Object bean;
	
	public HomeMainBean() {
		
	}
	
	/**
	 * Sets only the type and the payload, leaving title null.
	 */
	public HomeMainBean(int type, Object bean) {
		this.type = type;
		this.bean = bean;
	}
	
	public Object getBean() {
		return bean;
	}
	
	/**
	 * Returns the same type field as getType.
	 */
	public int getInfoType() {
		return type;
	}
	
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	
	public void setBean(Object bean) {
		this.bean = bean;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
		this.type = type;
	}
	


}
