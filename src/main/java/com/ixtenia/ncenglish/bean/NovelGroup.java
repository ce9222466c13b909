/*
 * Stores a group as a Bmob backend object with three plain string fields: a name, an English name
 * and pid. Each is read and written through simple getters and setters.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class NovelGroup extends BmobObject {

	private static final long serialVersionUID = 1L;
	
	private String name;
	private String nameEn;
	private String pid;
	
	public String getName() {
		return name;
	}
	
	
	public String getNameEn() {
		return nameEn;
	}
	public String getPid() {
		return pid;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	
}
