/*
 * Shows a fixed list of eight English-learning sections. initGames fills games with entries whose
 * name is the label and whose desc holds a short code. initViewsAndEvents builds that list and
 * then attaches EnglishStoreAdapter, and item taps go to the EnglishStoreItemClickListener set in
 * onCreate.
 */
package com.ixtenia.ncenglish.more;

import android.os.Bundle;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.GameData;

import java.util.ArrayList;
import java.util.List;

public class EnglishStore extends ThemedActivity
{
	private ListView listView;
	List<GameData> games = new ArrayList<GameData>();

	// 初始化应用列表
	public void initGames()
	{
		// Replaces the list rather than appending to it, so calling this again still leaves
		// exactly eight entries.
		games = new ArrayList<GameData>();
		GameData game0 = new GameData();
		game0.setName("新概念英语");
		game0.setDesc("nce");
		games.add(game0);

		GameData game1 = new GameData();
		game1.setName("每日一句");
		game1.setDesc("dw");
		games.add(game1);

		GameData game2 = new GameData();
		game2.setName("VOA听力");
		game2.setDesc("voa");
		games.add(game2);

		GameData game3 = new GameData();
		game3.setName("TED演讲");
		game3.setDesc("ted");
		games.add(game3);

		GameData game4 = new GameData();
		game4.setName("听歌学英语");
		game4.setDesc("music");
		games.add(game4);

		GameData game5 = new GameData();
		game5.setName("行业口语");
		game5.setDesc("profession");
		games.add(game5);

		GameData game6 = new GameData();
		game6.setName("写作高手");
		game6.setDesc("write");
		games.add(game6);

		GameData game7 = new GameData();
		game7.setName("英语口语");
		game7.setDesc("oral");
		games.add(game7);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.english_store);
		initTitleBar(R.string.app_store);
		listView = (ListView) findViewById(R.id.store_list);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(new EnglishStoreItemClickListener(this));
	}

	@Override
	protected void initViewsAndEvents()
	{

		// The games are built first, so the list is already filled when the adapter is attached.
		initGames();
		listView.setAdapter(new EnglishStoreAdapter(this));

	}
}
