/*
 * Holds the data of one lookup: the word, its translation, an example sentence in two forms and
 * two audio values. The translation and example getters return "" in place of any value that
 * CommonUtils.isNotEmpty rejects, so readers always get text to display. The word and audio
 * getters return the stored value unchanged.
 */
package com.simple.widget.smartext;

import com.ixtenia.ncenglish.util.CommonUtils;

public class LookupResult {

	private String word;
	
	private String translation;

	private String example;

	private String exampleZh;

	private String audioUs;

	private String audioUk;
	
	private int resultIndex = 0;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}
	

	public String getTranslation() {
		return CommonUtils.isNotEmpty(translation) ? translation : "";
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public String getExample() {
		return CommonUtils.isNotEmpty(example) ? example : "";
	}

	public void setExample(String example) {
		this.example = example;
	}

	public String getExampleZh() {
		return CommonUtils.isNotEmpty(exampleZh) ? exampleZh : "";
	}

	public void setExampleZh(String exampleZh) {
		this.exampleZh = exampleZh;
	}

	public String getAudioUs() {
		return audioUs;
	}

	public void setAudioUs(String audioUs) {
		this.audioUs = audioUs;
	}

	public String getAudioUk() {
		return audioUk;
	}

	public void setAudioUk(String audioUk) {
		this.audioUk = audioUk;
	}

}
