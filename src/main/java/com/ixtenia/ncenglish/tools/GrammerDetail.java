/*
 * Shows one text page whose content depends on the "type" extra: a grammar detail loaded in the
 * background, a fixed disclaimer, a parsed speech-evaluation result, or a title and content taken
 * straight from the intent. The chosen text goes into a SmartTextView, then the saved font size is
 * applied.
 */
package com.ixtenia.ncenglish.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;

import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.GrammarDatabaseActivity;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.wxapi.EvalResult;
import com.ixtenia.ncenglish.wxapi.EvalResultParser;

/**
 * 
 * @description 语法详情页面
 */
public class GrammerDetail extends GrammarDatabaseActivity {

	private String disclaimerText = "您所使用的“新概念英语”由蓝溪软件开发软件版权归宿于蓝溪软件，新概念英语内容的版权归属于路易·亚历山大。软件中所用到的图片，文字，语音和视频均来源于网络，若是有侵权请联系我们处理！\n联系邮箱：contact@mail.example \n1、本软件是由蓝溪软件开发。软件的一切版权等知识产权,以及与软件相关的所有信息,包括但不限于:内容,文字表述及其组合、图标、图饰、图表、色彩、界面设计、版面框架、有关数据、印刷材料、或电子文档等均受著作权法和国际著作权条约以及其他知识产权法律法规的保护。\n2、不得对本软件进行反向工程、反向汇编、反向编译等修改行为。\n3、不得利用本软件发表、传送、传播、储存违反国家法律、危害国家安全、祖国统一、社会稳定的内容,或任何不当的、侮辱诽谤的、淫秽的、暴力的及任何违反国家法律法规政策的内容。\n4、用户因第三方如通讯线路故障、技术问题、网络、系统不稳定性及其他各种不可抗力原因而遭受的经济损失,蓝溪软件不承担任何责任。\n5、因技术故障等不可抗事件影响到程序以及服务正常运行的,蓝溪软件承诺在第一时间内与相关单位配合,及时处理进行修复,但用户因此而遭受的经济损失,蓝溪软件不承担责任。\n6、用户不得自行修改本软件的相关配置文件,否则造成的后果由用户自行承担。";
	/**
	 * Indices from the "Group" and "Child" extras; both default to 1 when absent.
	 */
	private int childIndex, groupIndex; // 当前点击的条子
	private float fontSize = 0f;
	SmartTextView contentView = null;
	String detailKey = null;
	@SuppressLint("HandlerLeak")
	Handler handler6 = new GrammerDetailHandler(this);

	/**
	 * Builds the lookup key from a 1-based group number and the raw child index; Group 1 and Child
	 * 3 give "es2_3".
	 */
	public void copyFontToStorage() {
		StringBuffer sb = new StringBuffer();
		sb.append("es").append(groupIndex + 1).append("_" + childIndex);
		fetchExercise(sb.toString());
	}

	public void fetchExercise(final String str) {
		// The loader runs on a new thread; handler6 is created on the main thread.
		new Thread(new GrammerDetailLoader(this, str)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_gramdetail);
		contentView = (SmartTextView) findViewById(R.id.scText);
		fontSize = PrefsHelper.getFloatPref("fontsize", 19.5f);
		Intent intent = getIntent();
		String secondKey = intent.getStringExtra("type");

		// Checked in the order "1", "4", "3", and the first match wins; any other value uses the
		// "title" and "content" extras.
		if (secondKey.contains("1")) {
			childIndex = intent.getIntExtra("Child", 1);
			groupIndex = intent.getIntExtra("Group", 1);
			initTitleBar(intent.getStringExtra("GroupName"));
			copyFontToStorage();
		} else if (secondKey.contains("4")) {
			// 免责声明
			initTitleBar(R.string.disclaimer);
			contentView.setText(tran2(disclaimerText));

		} else if (secondKey.contains("3")) {
			// 测评分析
			initTitleBar("测评详情");
			String lastText = intent.getStringExtra("lasttext");
			EvalResultParser parser = new EvalResultParser();
			EvalResult result = parser.parse(lastText);
			// When the parser flags the reading as invalid, a fixed warning in a highlight color
			// replaces the analysis.
			if (result.invalidReading) {
				contentView.setTextColor(getMyColor(this,R.color.saltpan));
				
				contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
				contentView.setText("检测到您乱读，系统无法给出分析，请认真对待!");
			} else {
				contentView.setText(result.toString());
			}
		} else {
			initTitleBar(intent.getStringExtra("title"));
			contentView.setText(tran2(intent.getStringExtra("content")));

		}
		// Applied after every branch, so the saved preference, default 19.5, sets the final text
		// size.
		contentView.setTextSize(fontSize);
		contentView.setClickable(true);
	}
}
