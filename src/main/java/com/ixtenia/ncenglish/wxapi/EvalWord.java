package com.ixtenia.ncenglish.wxapi;

/**
 * One word of a pronunciation evaluation. Scores run from 0 to 5; positions are in 10 ms frames.
 * dpMessage tells how the word was read: 0 right, 16 left out, 32 added, 64 repeated, 128
 * replaced.
 */
public class EvalWord {
	public String content;
	public int index;
	public int begPos;
	public int endPos;
	public int dpMessage;
	public float totalScore;
}
