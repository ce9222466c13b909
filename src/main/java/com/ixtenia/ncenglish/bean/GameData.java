/*
 * Bmob-backed, Serializable record describing one listed game: name, description, icon, rank, url,
 * package name and a hot marker, all held as Strings. Every field starts null, and no setter
 * validates its input.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

public class GameData extends BmobObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String desc;
	private String icon;
	private String rank;
	private String url;
	private String pack;
	private String hot;

	public String getDesc() {
		return desc;
	}

	public String getHot() {
		return hot;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	/**
	 * Reads the pack field, whose setter is named setPack rather than setApkPack.
	 */
	public String getApkPack() {
		return pack;
	}

	public String getRank() {
		return rank;
	}

	public String getUrl() {
		return url;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
