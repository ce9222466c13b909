/*
 * Shows a launcher screen of twelve image-and-text buttons, each of which opens a separate
 * learning-tool activity. onCreate sets the layout and title, then initButtons finds every button,
 * caps each icon size, and registers this activity as the click listener for all of them. onClick
 * switches on the clicked view's id, starts the matching activity with any extra it needs, and
 * then runs the shared start transition. Two buttons open the same article activity and are told
 * apart only by the type extra they pass.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.tools.DiaryActivity;
import com.ixtenia.ncenglish.tools.ExamNewsInfo;
import com.ixtenia.ncenglish.tools.ExamPage;
import com.ixtenia.ncenglish.tools.MoreLearnImplove;
import com.ixtenia.ncenglish.tools.ProfessionEnglish;
import com.ixtenia.ncenglish.tools.RabotsChat;
import com.ixtenia.ncenglish.tools.TEDBmob;
import com.ixtenia.ncenglish.tools.TranslateActivity;
import com.ixtenia.ncenglish.tools.oral.MeiwenPage;
import com.ixtenia.ncenglish.tools.word.WordOnline;
import com.ixtenia.ncenglish.user.ChatInfoGroup;
import com.ixtenia.ncenglish.widget.ImageTextButton;

public class MoreLearnBox extends ThemedActivity implements View.OnClickListener {
	/**
	 * Left empty; all setup runs from onCreate through initButtons.
	 */
	@Override
	protected void initViewsAndEvents() {
	}

	/**
	 * One field per tool button. Each is bound by initButtons from the aty_more_learn_box layout
	 * and is not reassigned afterwards.
	 */
	private ImageTextButton wordOnlineButton;
	private ImageTextButton translateButton;
	private ImageTextButton robotChatButton;
	private ImageTextButton examNewsButton;
	private ImageTextButton meiwenWriteButton;
	private ImageTextButton improveButton;
	private ImageTextButton examButton;
	private ImageTextButton diaryButton;
	private ImageTextButton professionButton;
	private ImageTextButton chatGroupButton;
	private ImageTextButton meiwenReadButton;
	private ImageTextButton tedButton;

	/**
	 * Must run after setContentView, because every findViewById here reads from the inflated
	 * layout; a missing id would leave a field null and fail at the following setImageMax call.
	 * Every button gets the same 45 dp icon cap, converted to pixels for the current screen, and
	 * shares this activity as its single click listener.
	 */
	public void initButtons() {
		wordOnlineButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_word_online);
		translateButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_translate);
		robotChatButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_robot_chat);
		examNewsButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_exam_news);
		meiwenWriteButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_artical_write);
		improveButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_improve);
		examButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_exam);
		diaryButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_diary);
		professionButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_profession);
		chatGroupButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_chat);
		meiwenReadButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_artical_read);
		tedButton = (ImageTextButton) this.findViewById(R.id.another_model_model_btn_ted);
		wordOnlineButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		translateButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		robotChatButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		examNewsButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		meiwenWriteButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		improveButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		examButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		diaryButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		professionButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		chatGroupButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		meiwenReadButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		tedButton.setImageMax(com.ixtenia.ncenglish.util.CommonUtils.dpToPx(this, 45.0f));
		wordOnlineButton.setOnClickListener(this);
		translateButton.setOnClickListener(this);
		robotChatButton.setOnClickListener(this);
		examNewsButton.setOnClickListener(this);
		meiwenWriteButton.setOnClickListener(this);
		improveButton.setOnClickListener(this);
		examButton.setOnClickListener(this);
		diaryButton.setOnClickListener(this);
		professionButton.setOnClickListener(this);
		chatGroupButton.setOnClickListener(this);
		meiwenReadButton.setOnClickListener(this);
		tedButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the view id. Each branch starts exactly one activity and then calls
		// onStartAnim for the transition, and ids that are not listed do nothing.
		switch (v.getId()) {
		case R.id.another_model_model_btn_word_online:
			startActivity(new Intent(MoreLearnBox.this, WordOnline.class));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_improve:
			// The improve button and the diary button both pass extra=1 to the activities they
			// open.
			startActivity(new Intent(MoreLearnBox.this, MoreLearnImplove.class).putExtra("extra",1));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_diary:
			startActivity(new Intent(MoreLearnBox.this, DiaryActivity.class).putExtra("extra",1));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_exam:
			startActivity(new Intent(MoreLearnBox.this, ExamPage.class));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_translate:
			startActivity(new Intent(MoreLearnBox.this, TranslateActivity.class));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_robot_chat:
			startActivity(new Intent(MoreLearnBox.this, RabotsChat.class));
			onStartAnim();
			break;
		// The write and read article buttons both open MeiwenPage, so the type extra (2 here, 1
		// for the read button) is the only thing that tells that activity which variant to show.
		case R.id.another_model_model_btn_artical_write:
			startActivity(new Intent(MoreLearnBox.this, MeiwenPage.class).putExtra("type",2));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_artical_read:
			startActivity(new Intent(MoreLearnBox.this, MeiwenPage.class).putExtra("type",1));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_exam_news:
			startActivity(new Intent(MoreLearnBox.this, ExamNewsInfo.class));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_profession:
			startActivity(new Intent(MoreLearnBox.this, ProfessionEnglish.class));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_chat:
			startActivity(new Intent(MoreLearnBox.this, ChatInfoGroup.class));
			onStartAnim();
			break;
		case R.id.another_model_model_btn_ted:
			startActivity(new Intent(MoreLearnBox.this, TEDBmob.class));
			onStartAnim();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_more_learn_box);
		initTitleBar(R.string.more_learn_box_title);
		initButtons();
	}
}
