package com.ixtenia.ncenglish.wxapi;

import java.util.ArrayList;

/**
 * A parsed pronunciation evaluation: the overall score (0 to 5, 0 when the result gives none),
 * whether the reading was rejected, and the words of each sentence.
 */
public class EvalResult {
	public String category;
	public String content;
	public float totalScore;
	public int begPos;
	public int endPos;
	public int exceptInfo;
	public boolean invalidReading;
	public ArrayList<ArrayList<EvalWord>> sentences = new ArrayList<ArrayList<EvalWord>>();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[总体结果]\n");
		sb.append("评测内容：").append(content == null ? "" : content).append('\n');
		sb.append("朗读时长：").append((endPos - begPos) / 100f).append("秒\n");
		sb.append("总分：").append(String.format("%.2f", totalScore)).append('\n');
		sb.append("\n[朗读详情]\n");
		for (int i = 0; i < sentences.size(); i++) {
			sb.append("第").append(i + 1).append("句\n");
			for (EvalWord word : EvalWordUtils.getWords(sentences.subList(i, i + 1))) {
				sb.append("  ").append(word.content).append("  得分：")
						.append(String.format("%.2f", word.totalScore)).append("  ")
						.append(EvalWordUtils.describe(word.dpMessage)).append('\n');
			}
		}
		return sb.toString();
	}
}
