/*
 * Serializable record of one word entry: the word with its meaning, phonetic, example, note,
 * source and update time as strings, plus an int recordType, each set through plain setters.
 */
package com.ixtenia.ncenglish.data;

import java.io.Serializable;

public class WordRecordBean2 implements Serializable {
	/**
	 * String fields stay null until their setter runs, and recordType starts at 0.
	 */
	private String word, meaning, phonetic, example, note, source,updateTime;
	private int recordType;
	
	public int getRecordType(){
		return recordType;
	}
	
	public void setRecordType(int recordType){
		this.recordType = recordType;
	}
	
	public void setWord(String word){
		this.word = word;
	}
	
	public String getWord(){
		return word;
	}
	
	public void setMeaning(String meaning){
		this.meaning = meaning;
	}
	
	public String getMeaning(){
		return meaning;
	}
	
	public void setPhonetic(String phonetic){
		this.phonetic = phonetic;
	}
	
	public String getPhonetic(){
		return phonetic;
	}
	
	public void setExample(String example){
		this.example = example;
	}
	
	public String getExample(){
		return example;
	}
	
	public void setSource(String source){
		this.source = source;
	}
	
	public String getSource(){
		return source;
	}
	
	public void setNote(String note){
		this.note = note;
	}
	
	public String getNote(){
		return note;
	}
	
	/**
	 * The update time is kept as text, so any formatting or parsing is left to the caller.
	 */
	public void setUpdateTime(String updateTime){
		this.updateTime = updateTime;
	}
}
