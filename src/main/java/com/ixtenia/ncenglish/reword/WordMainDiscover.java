/*
 * Discovery menu for word study: onCreate reads the optional book and dayMax from the Intent, and
 * buildMenu turns them into six MenuBean entries, each holding an icon, a title, a subtitle and
 * the Intent to launch. DiscoverMenuAdapter renders the entries, and PayListenerThree handles taps
 * on the list. Entries that need a plan still launch without a book, but they show a hint line
 * telling the user to set one first.
 */
package com.ixtenia.ncenglish.reword;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MenuBean;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.tools.EnglishProverb;
import com.ixtenia.ncenglish.tools.GameRandomWord;
import com.ixtenia.ncenglish.tools.GameWordLine;
import com.ixtenia.ncenglish.tools.word.WordStatic;
import com.ixtenia.ncenglish.user.ChatInfoMain;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WordMainDiscover extends ThemedActivity {

	private ListView menuList;

	/** 菜单项目 */
	List<MenuBean> menuItems = new ArrayList<MenuBean>();

	public void initViews() {
		menuList = (ListView) findViewById(R.id.main_all_list);
		menuList.setDivider(new ColorDrawable(Color.TRANSPARENT));
		// The 8 dp gap is converted to pixels for the current screen density and drawn with a
		// transparent divider.
		menuList.setDividerHeight(CommonUtils.dpToPx(this, 8));
		menuList.setOnItemClickListener(new PayListenerThree(this));
	}

	@Override
	protected void initViewsAndEvents() {
		// The menu must be built before the adapter is set, so the adapter sees all six entries.
		buildMenu();
		menuList.setAdapter(new DiscoverMenuAdapter(this));
	}

	private WordBookBean book = null;
	private int dayMax = 0;

	/**
	 * Reads book and dayMax, so it depends on onCreate having stored them first. The text passed
	 * to setColor is each entry's subtitle, and setEn carries the hint.
	 */
	public void buildMenu() {
		menuItems = new ArrayList<MenuBean>();
		MenuBean bean = null;

		bean = new MenuBean();
		bean.setClassId(R.drawable.ic_num);
		bean.setIntent(new Intent(this, EnglishProverb.class).putExtra("type", 1));
		bean.setZh("必备词组大全");
		bean.setColor("英语学习必备的词组和短语");
		menuItems.add(bean);

		bean = new MenuBean();
		bean.setClassId(R.drawable.ic_study);
		// With no book, the game opens without a "bean" extra rather than with a null one.
		if (book == null) {
			bean.setIntent(new Intent(this, GameRandomWord.class));
		} else {
			bean.setIntent(new Intent(this, GameRandomWord.class).putExtra(
					"bean", book));
		}
		bean.setZh("疯狂猜单词");
		bean.setColor("猜!猜!猜!边娱乐边记单词");
		menuItems.add(bean);

		bean = new MenuBean();
		bean.setClassId(R.drawable.ic_fold);
		if (book == null) {
			bean.setIntent(new Intent(this, GameWordLine.class));
		} else {
			bean.setIntent(new Intent(this, GameWordLine.class).putExtra("bean",
					book));
		}
		bean.setZh("单词连连看");
		bean.setColor("把单词的汉语和英语进行连接");
		menuItems.add(bean);

		bean = new MenuBean();
		bean.setClassId(R.drawable.ic_listen);
		// Here the "bean" extra is put even when book is null; the setEn hint below is the only
		// cue that a plan is missing.
		bean.setIntent(new Intent(this, WordRecitePlayNew.class).putExtra("bean",
				book));
		bean.setZh("边听边学");
		if (book == null) {
			bean.setEn("请先设置学习计划");
		} else {
			bean.setEn("");
		}
		bean.setColor("边听边学,记单词原来可以这么有趣");
		menuItems.add(bean);

		bean = new MenuBean();
		bean.setClassId(R.drawable.ic_static);
		// dayMax comes from the Intent, defaulting to 10; for example, a launch without that extra
		// passes 10 to WordStatic.
		bean.setIntent(new Intent(this, WordStatic.class).putExtra("bean", book).putExtra("dayMax", dayMax));
		bean.setZh("背单词统计");
		if (book == null) {
			bean.setEn("请先设置学习计划");
		} else {
			bean.setEn("");
		}
		bean.setColor("看看你的词汇量是多少吧");
		menuItems.add(bean);

		bean = new MenuBean();
		bean.setClassId(R.drawable.ic_fold);
		// Opens the chat screen for a fixed group id string.
		bean.setIntent(new Intent(this, ChatInfoMain.class).putExtra("groupId",
				"100008"));
		bean.setZh("背单词吧");
		bean.setColor("互相交流背单词方法和心得");
		menuItems.add(bean);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_main);
		initTitleBar(R.string.str_word_discover_title);
		Intent it = getIntent();
		book = (WordBookBean) it.getSerializableExtra("bean");
		// Falls back to 10 when the caller omitted dayMax.
		dayMax = it.getIntExtra("dayMax", 10);
		initViews();
	}

}
