package com.ixtenia.ncenglish.discuss;

/**
 * Set when the user's oral course progress changed, so lists showing it reload.
 */
public class DiscussState {
	public static boolean needRefresh;
}
