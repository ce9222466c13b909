/*
 * Feeds ExamContent's answers list into a list view, one row per answer. getView inflates
 * exam_answer_item only when no recycled row is given, caches its child views in an
 * ExamAnswerViewHolder stored as the view tag, and then fills the question, the four options and
 * the answer text. The choice views appear only when option A has text, and the answer body
 * follows each item's show-answer flag. Each bind attaches new note and toggle listeners for the
 * row's position, then lets ExamContent add its own through bindItemListeners.
 */
package com.ixtenia.ncenglish.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

class ExamAnswerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final ExamContent content;

	public ExamAnswerAdapter(ExamContent pThis) {
		content = pThis;
		inflater = LayoutInflater.from(content);
	}

	@Override
	public int getCount() {
		// A null answers list counts as empty, so the list shows no rows instead of throwing.
		return content.answers != null ? content.answers.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// The position serves as both item and id, because callers read the data from
		// content.answers directly.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ExamAnswerViewHolder holder;
		// A null convertView means there is no recycled row, so the row is inflated with
		// attachToRoot false and each child view is looked up once.
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.exam_answer_item, arg2, false);
			holder = new ExamAnswerViewHolder(this);
			holder.questionText = (TextView) arg1
					.findViewById(R.id.sentence_words);
			holder.questionImage = (ImageView) arg1
					.findViewById(R.id.question_image);
			holder.answerA = (TextView) arg1.findViewById(R.id.answer_a);
			holder.answerB = (TextView) arg1.findViewById(R.id.answer_b);
			holder.answerC = (TextView) arg1.findViewById(R.id.answer_c);
			holder.answerD = (TextView) arg1.findViewById(R.id.answer_d);
			holder.optionTagA = (TextView) arg1.findViewById(R.id.option_tag_a);
			holder.optionTagB = (TextView) arg1.findViewById(R.id.option_tag_b);
			holder.optionTagC = (TextView) arg1.findViewById(R.id.option_tag_c);
			holder.optionTagD = (TextView) arg1.findViewById(R.id.option_tag_d);
			holder.answerLabel = (TextView) arg1
					.findViewById(R.id.answer_body_label);
			holder.toggleButton = (TextView) arg1
					.findViewById(R.id.toggle_answer_image);
			holder.noteButton = (TextView) arg1
					.findViewById(R.id.switch_note_image);
			holder.answerText = (TextView) arg1.findViewById(R.id.answer_body);
			arg1.setTag(holder);
		} else {
			holder = (ExamAnswerViewHolder) arg1.getTag();
		}
		// A recycled row still holds the previous item's values, so every field below is set on
		// each call in both branches.
		holder.questionText.setText(content.answers.get(arg0).getQuestion());
		holder.questionImage = (ImageView) arg1
				.findViewById(R.id.question_image);
		// An item whose option A is empty is shown with no choices: all four options, their tags
		// and the question image are hidden together, and otherwise all are shown.
		if (CommonUtils.isNotEmpty(content.answers.get(arg0).getAnswerA())) {
			holder.answerA.setText(content.answers.get(arg0).getAnswerA());
			holder.answerB.setText(content.answers.get(arg0).getAnswerB());
			holder.answerC.setText(content.answers.get(arg0).getAnswerC());
			holder.answerD.setText(content.answers.get(arg0).getAnswerD());
			holder.answerA.setVisibility(View.VISIBLE);
			holder.answerB.setVisibility(View.VISIBLE);
			holder.answerC.setVisibility(View.VISIBLE);
			holder.answerD.setVisibility(View.VISIBLE);
			holder.questionImage.setVisibility(View.VISIBLE);
			holder.optionTagA.setVisibility(View.VISIBLE);
			holder.optionTagB.setVisibility(View.VISIBLE);
			holder.optionTagC.setVisibility(View.VISIBLE);
			holder.optionTagD.setVisibility(View.VISIBLE);
		} else {
			holder.answerA.setVisibility(View.GONE);
			holder.answerB.setVisibility(View.GONE);
			holder.answerC.setVisibility(View.GONE);
			holder.answerD.setVisibility(View.GONE);
			holder.questionImage.setVisibility(View.GONE);
			holder.optionTagA.setVisibility(View.GONE);
			holder.optionTagB.setVisibility(View.GONE);
			holder.optionTagC.setVisibility(View.GONE);
			holder.optionTagD.setVisibility(View.GONE);
		}
		// INVISIBLE rather than GONE keeps the answer area's space, so toggling the answer does
		// not change the row height.
		if (content.answers.get(arg0).isShowAnswer()) {
			holder.answerText.setVisibility(View.VISIBLE);
			holder.answerLabel.setVisibility(View.VISIBLE);
		} else {
			holder.answerText.setVisibility(View.INVISIBLE);
			holder.answerLabel.setVisibility(View.INVISIBLE);
		}
		holder.answerText.setText(content.answers.get(arg0).getAnswer());
		// New listeners are made on each bind because a recycled row may now show a different
		// position, and old ones would act on the wrong item.
		holder.noteButton.setOnClickListener(new ExamAnswerActionListener(this, arg0));
		holder.toggleButton.setOnClickListener(new ExamAnswerToggleListener(this, arg0));
		// Called last, so ExamContent attaches its listeners after the adapter's own setup of the
		// holder.
		content.bindItemListeners(holder, arg0);
		return arg1;
	}

}
