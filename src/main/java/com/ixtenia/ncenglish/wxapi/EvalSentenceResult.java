package com.ixtenia.ncenglish.wxapi;

/**
 * The result of a sentence or chapter reading; sentenceScore is the mean score of its sentences,
 * which callers use when the result carries no overall score.
 */
public class EvalSentenceResult extends EvalResult {
	public float sentenceScore;
}
