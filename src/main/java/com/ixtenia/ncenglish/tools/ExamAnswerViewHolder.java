/*
 * Caches the child views of one exam_answer_item row so ExamAnswerAdapter can rebind a recycled
 * row without repeated findViewById calls; the adapter sets every field at inflation.
 */
package com.ixtenia.ncenglish.tools;

import android.widget.ImageView;
import android.widget.TextView;

public class ExamAnswerViewHolder {

	ImageView questionImage;
	TextView questionText;
	TextView noteButton;
	TextView toggleButton;
	TextView answerA;
	TextView answerB;
	TextView answerC;
	TextView answerD;
	TextView optionTagA;
	TextView optionTagB;
	TextView optionTagC;
	TextView optionTagD;
	TextView answerLabel;
	TextView answerText;

	final ExamAnswerAdapter adapter;

	public ExamAnswerViewHolder(ExamAnswerAdapter pThis) {
		adapter = pThis;
	}

}
