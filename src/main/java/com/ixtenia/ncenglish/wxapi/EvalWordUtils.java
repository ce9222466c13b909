package com.ixtenia.ncenglish.wxapi;

import java.util.ArrayList;
import java.util.List;

public class EvalWordUtils {

	/**
	 * All words of the given sentences in order, without the silence ("sil") and filler ("fil")
	 * marks that the evaluator puts between words.
	 */
	public static ArrayList<EvalWord> getWords(List<ArrayList<EvalWord>> sentences) {
		ArrayList<EvalWord> words = new ArrayList<EvalWord>();
		if (sentences == null) {
			return words;
		}
		for (ArrayList<EvalWord> sentence : sentences) {
			for (EvalWord word : sentence) {
				if (!"sil".equals(word.content) && !"fil".equals(word.content)) {
					words.add(word);
				}
			}
		}
		return words;
	}

	/** The reading state named by a word's dpMessage. */
	public static String describe(int dpMessage) {
		switch (dpMessage) {
		case 16:
			return "漏读";
		case 32:
			return "增读";
		case 64:
			return "回读";
		case 128:
			return "替换";
		default:
			return "正常";
		}
	}
}
