/*
 * Holds one word entry: the word, two phonetic fields, two meanings, sentence text and audio, and
 * other text and media fields, all as strings apart from the int id. getMonic, getPhon_uk and
 * getPhon_us normalise their value, getWord trims, and every other getter returns the stored field
 * unchanged.
 */
package com.ixtenia.ncenglish.bean;

import com.ixtenia.ncenglish.util.CommonUtils;

public class WordMainBean {
	private int id;
	private String word;
	private String phon_us;
	private String phon_uk;
	private String mean_zh;
	private String mean_en;
	private String htxt;
	private String enme;
	private String pictograph;
	private String monic;
	private String image;
	private String variant;
	private String sent_audio;
	private String sent_en;
	private String sent_zh;
	private String word_audio;
	private String word_video;

	public String getEnme() {
		return enme;
	}

	public String getHtxt() {
		return htxt;
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getMean_en() {
		return mean_en;
	}

	public String getMean_zh() {
		return mean_zh;
	}

	public String getMonic() {
		// Trims when CommonUtils.isNotEmpty accepts the value and otherwise returns "", so callers
		// get a string even when the field was never set; "  abc " becomes "abc".
		return CommonUtils.isNotEmpty(monic) ? monic.trim() : "";
	}

	public String getPhon_uk() {
		// Same rule as getMonic, applied to phon_uk.
		return CommonUtils.isNotEmpty(phon_uk) ? phon_uk.trim() : "";
	}

	public String getPhon_us() {
		// Same rule, applied to phon_us.
		return CommonUtils.isNotEmpty(phon_us) ? phon_us.trim() : "";
	}

	public String getPictograph() {
		return pictograph;
	}

	public String getSent_audio() {
		return sent_audio;
	}

	public String getSent_en() {
		return sent_en;
	}

	public String getSent_zh() {
		return sent_zh;
	}

	public String getVariant() {
		return variant;
	}

	public String getWord() {
		// Trims with no emptiness check, unlike the three getters above, so it expects word to
		// have been set.
		return word.trim();
	}

	public String getWord_audio() {
		return word_audio;
	}

	public String getWord_video() {
		return word_video;
	}

	public void setEnme(String enme) {
		this.enme = enme;
	}

	public void setHtxt(String htxt) {
		this.htxt = htxt;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMean_en(String mean_en) {
		this.mean_en = mean_en;
	}

	public void setMean_zh(String mean_zh) {
		this.mean_zh = mean_zh;
	}

	public void setMonic(String monic) {
		this.monic = monic;
	}

	public void setPhon_uk(String phon_uk) {
		this.phon_uk = phon_uk;
	}

	public void setPhon_us(String phon_us) {
		this.phon_us = phon_us;
	}

	public void setPictograph(String pictograph) {
		this.pictograph = pictograph;
	}

	public void setSent_audio(String sent_audio) {
		this.sent_audio = sent_audio;
	}

	public void setSent_en(String sent_en) {
		this.sent_en = sent_en;
	}

	public void setSent_zh(String sent_zh) {
		this.sent_zh = sent_zh;
	}

	public void setVariant(String variant) {
		this.variant = variant;
	}

	public void setWord(String word) {
		// Stores the value untrimmed; trimming happens only on read in getWord.
		this.word = word;
	}

	public void setWord_audio(String word_audio) {
		this.word_audio = word_audio;
	}

	public void setWord_video(String word_video) {
		this.word_video = word_video;
	}

}
