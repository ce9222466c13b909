/*
 * Mutable holder for one category record whose every field is a String, including flag-like and
 * count-like values, so callers compare and parse them as text. No field has an initial value, so
 * each getter returns null until its setter has run, and no setter validates or converts its
 * input.
 */
package com.ixtenia.ncenglish.bean;

public class ProfessionBean {
	private String catid;
	private String catname;
	/**
	 * Kept as text, not a number; any arithmetic needs the caller to parse it first.
	 */
	private String num;
	private String creatTime;
	private String ting;
	private String close;
	// 推荐 0,1
	private String rank;
	// 关注 0,1
	private String guanzhu;
	// 联盟ID
	private String topid;
	private String type;
	/**
	 * 备用字段--头像
	 */
	private String lmpic;
	/**
	 * 备用字段 如果是 单个分类,0表示没有完成 和没有缓存过完整的章节信息 1表示完成了
	 */
	private String is_book;

	public String getCatid() {
		return catid;
	}

	public String getCatname() {
		return catname;
	}

	public String getClose() {
		return close;
	}

	public String getCreatTime() {
		return creatTime;
	}

	public String getGuanzhu() {
		return guanzhu;
	}

	/**
	 * Returns the raw string with no default, so a record whose value was never set reads null,
	 * which is neither of the two documented states.
	 */
	public String getIs_book() {
		return is_book;
	}

	public String getLmpic() {
		return lmpic;
	}

	public String getNum() {
		return num;
	}

	public String getRank() {
		return rank;
	}

	public String getTing() {
		return ting;
	}

	public String getTopid() {
		return topid;
	}

	public String getType() {
		return type;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}


	public void setClose(String close) {
		this.close = close;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public void setGuanzhu(String guanzhu) {
		this.guanzhu = guanzhu;
	}

	public void setIs_book(String is_book) {
		this.is_book = is_book;
	}

	public void setLmpic(String lmpic) {
		this.lmpic = lmpic;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setTing(String ting) {
		this.ting = ting;
	}

	public void setTopid(String topid) {
		this.topid = topid;
	}

	public void setType(String type) {
		this.type = type;
	}
}
