/*
 * Bmob data object for a promotional entry: title, image, link, counters and several integer
 * switches for type, display order and showing. Fields are boxed types but the getters return and
 * the setters take primitives, so every read unboxes and every write boxes.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class WealthAdBean extends BmobObject {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String imagePath;
	private String url;
	/**
	 * enterTotal is a Long while enterNum is an Integer, so the total can hold larger counts than
	 * the per-entry number.
	 */
	private Long enterTotal;
	/**
	 * enterNum is the only field with an initial value; the other boxed fields stay null until
	 * set, and their getters unbox, so each must be set before its getter is used or the read
	 * throws NullPointerException.
	 */
	private Integer enterNum = 0;
	private Integer adType;
	private Integer direct;
	private Integer download;
	private Boolean fromAd;
	private Integer showOrder;
	private Integer onshow;
	private Integer needFull;

	public int getAdType() {
		return adType;
	}

	public int getDirect() {
		return direct;
	}

	public int getDownload() {
		return download;
	}

	public int getEnterNum() {
		return enterNum;
	}

	public long getEnterTotal() {
		return enterTotal;
	}

	public String getId() {
		return id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public int getNeedFull() {
		return needFull;
	}

	public int getOnshow() {
		return onshow;
	}

	public int getShowOrder() {
		return showOrder;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public boolean isFromAd() {
		return fromAd;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setDirect(int direct) {
		this.direct = direct;
	}

	public void setDownload(int download) {
		this.download = download;
	}

	public void setEnterNum(int enterNum) {
		this.enterNum = enterNum;
	}

	public void setEnterTotal(long enterTotal) {
		this.enterTotal = enterTotal;
	}

	public void setFromAd(boolean fromAd) {
		this.fromAd = fromAd;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setNeedFull(int needFull) {
		this.needFull = needFull;
	}

	public void setOnshow(int onshow) {
		this.onshow = onshow;
	}

	public void setShowOrder(int showOrder) {
		this.showOrder = showOrder;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
