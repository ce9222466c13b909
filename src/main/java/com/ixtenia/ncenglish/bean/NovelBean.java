package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.List;

public class NovelBean extends BmobObject {

	/**
	 * Fixed Java serialization version for this class.
	 */
	private static final long serialVersionUID = 1L;
	
	private String classId;
	private String bookId;
	private String nameZh;
	private String nameEn;
	private String desc;
	private Integer words;
	private List<String> bookTag;
	private Float score;
	private String authorName;
	private String publisher;
	private String copyright;
	/**
	 * price and salePrice are whole-number Integers and score is a Float; each stays null until
	 * set.
	 */
	private Integer price;
	private Integer salePrice;
	private Integer read;
	private String buyTitle;
	private String buyAddr;
	
	/**
	 * These BmobFile fields have setters but no getters; their URLs are reached only through the
	 * three resolving getters.
	 */
	private BmobFile audioUrl;
	private BmobFile fileUrl;
	
	private BmobFile imageUrl;
	
	
	/**
	 * String overrides that are checked before the BmobFile fields; they are only set, never read
	 * back directly.
	 */
	private String audioUrl2;
	private String fileUrl2;
	
	public void setAudioUrl2(String audioUrl) {
		this.audioUrl2 = audioUrl;
	}
	public void setFileUrl2(String fileUrl) {
		this.fileUrl2 = fileUrl;
	}
	
	private String imageUrl2;
	
	public void setImageUrl2(String imageUrl2) {
		this.imageUrl2 = imageUrl2;
	}
	public String getAudioUri(){

		// For example, with audioUrl2 set to any non-empty URL the BmobFile is ignored. With
		// audioUrl2 empty and audioUrl null, the result is an empty string.
		if (CommonUtils.isNotEmpty((Object) audioUrl2))
			return audioUrl2;
		if (audioUrl != null)
			return audioUrl.getFileUrl(NCEnglishApp.getInstance());
		return "";
	}
	public String getAuthorName() {
		return authorName;
	}
	public String getBookId() {
		return bookId;
	}
	public List<String> getBookTag() {
		return bookTag;
	}
	public String getBuyAddr() {
		return buyAddr;
	}
	public String getBuyTitle() {
		return buyTitle;
	}
	
	public String getClassId() {
		return classId;
	}
	public String getCopyright() {
		return copyright;
	}
	public String getDesc() {
		return desc;
	}
	
	/**
	 * Uses the same order for the cover image: imageUrl2, then imageUrl, then an empty string.
	 */
	public String getImageUri(){
		if (CommonUtils.isNotEmpty((Object) imageUrl2))
			return imageUrl2;
		if (imageUrl != null)
			return imageUrl.getFileUrl(NCEnglishApp.getInstance());
		return "";
	}
	
	public String getNameEn() {
		return nameEn;
	}
	public String getNameZh() {
		return nameZh;
	}
	public Integer getPrice() {
		return price;
	}
	
	public String getPublisher() {
		return publisher;
	}
	public Integer getRead() {
		return read;
	}
	public Integer getSalePrice() {
		return salePrice;
	}
	
	public Float getScore() {
		return score;
	}
	
	public Integer getWords() {
		return words;
	}
	/**
	 * Resolves the archive file the same way as getAudioUri, preferring fileUrl2 over fileUrl.
	 */
	public String getZipUri(){
		if (CommonUtils.isNotEmpty((Object) fileUrl2))
			return fileUrl2;
		if (fileUrl != null)
			return fileUrl.getFileUrl(NCEnglishApp.getInstance());
		return "";
		}
	public void setAudioUrl(BmobFile audioUrl) {
		this.audioUrl = audioUrl;
	}
	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	public void setBookTag(List<String> bookTag) {
		this.bookTag = bookTag;
	}
	public void setBuyAddr(String buyAddr) {
		this.buyAddr = buyAddr;
	}
	public void setBuyTitle(String buyTitle) {
		this.buyTitle = buyTitle;
	}
	
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public void setFileUrl(BmobFile fileUrl) {
		this.fileUrl = fileUrl;
	}
	public void setImageUrl(BmobFile imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}
	public void setNameZh(String nameZh) {
		this.nameZh = nameZh;
	}
	public void setPrice(Integer price) {
		this.price = price;
	}
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}
	public void setRead(Integer read) {
		this.read = read;
	}
	public void setSalePrice(Integer salePrice) {
		this.salePrice = salePrice;
	}
	
	public void setScore(Float score) {
		this.score = score;
	}
	public void setWords(Integer words) {
		this.words = words;
	}
	

}
