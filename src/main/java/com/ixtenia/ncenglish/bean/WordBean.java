/*
 * Describes one downloadable word book: two remote file paths, size, icon, word count, name, a
 * server number, a downloaded flag and a local path.
 */
package com.ixtenia.ncenglish.bean;

public class WordBean {
	private String filePath;
	private String filePath2;
	/**
	 * The size is kept twice with no link: fileSize as text and wordSizeLong as an int, and
	 * setting one never changes the other.
	 */
	private String fileSize;
	private String wordIcon;
	private String wordCount;
	private String bookName;
	private int server;
	/**
	 * Starts false; the accessors are isDownload and setDownload, so bean tools see a property
	 * named download.
	 */
	private boolean isDownload = false;
	/**
	 * Set separately from the downloaded flag, so the two can disagree unless callers update both.
	 */
	private String wordLocalPath;
	private int wordSizeLong;

	public String getBookName() {
		return bookName;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFilePath2() {
		return filePath2;
	}

	public String getFileSize() {
		return fileSize;
	}

	public int getServer() {
		return server;
	}

	public String getWordCount() {
		return wordCount;
	}

	public String getWordIcon() {
		return wordIcon;
	}

	public String getWordLocalPath() {
		return wordLocalPath;
	}

	public int getWordSizeLong() {
		return wordSizeLong;
	}

	public boolean isDownload() {
		return isDownload;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setDownload(boolean isDownload) {
		this.isDownload = isDownload;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setFilePath2(String filePath2) {
		this.filePath2 = filePath2;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setServer(int server) {
		this.server = server;
	}

	public void setWordCount(String wordCount) {
		this.wordCount = wordCount;
	}

	public void setWordIcon(String wordIcon) {
		this.wordIcon = wordIcon;
	}

	public void setWordLocalPath(String wordLocalPath) {
		this.wordLocalPath = wordLocalPath;
	}

	public void setWordSizeLong(int wordSizeLong) {
		this.wordSizeLong = wordSizeLong;
	}

}
