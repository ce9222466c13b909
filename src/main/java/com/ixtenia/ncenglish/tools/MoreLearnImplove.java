/*
 * Menu of study and game screens shown in a list. initRecords fills records with nine entries,
 * each holding an icon, a Chinese title and a short subtitle, and all but the last a target
 * activity class. onCreate binds the list and its click handler, and initViewsAndEvents fills the
 * records and then attaches a MoreLearnAdapter built from this activity.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.OralRecordBean;
import com.ixtenia.ncenglish.more.MemoryBox;
import com.ixtenia.ncenglish.more.SchulteGrid;
import com.ixtenia.ncenglish.widget.game2.Game2048;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description 为了记忆力
 */

public class MoreLearnImplove extends ThemedActivity {

	List<OralRecordBean> records = new ArrayList<OralRecordBean>();

	private ListView listView;

	/**
	 * Replaces the list with a new one each call, so repeated calls do not duplicate entries.
	 * Entries keep the order they are added in, and one object is reused for each by reassigning
	 * record.
	 */
	public void initRecords() {
		records = new ArrayList<OralRecordBean>();
		OralRecordBean record = new OralRecordBean();
		record.setClassId(R.drawable.record3);
		record.setZh("轻松段子");
		record.setEn("学习累了,看看段子放松一下吧!");
		record.setTarget(RelaxedJoke.class);
		records.add(record);

		record = new OralRecordBean();
		record.setClassId(R.drawable.record5);
		record.setTarget(GameRandomWord.class);
		record.setZh("疯狂猜单词");
		record.setEn("猜!猜!猜!边娱乐边记单词");
		records.add(record);

		record = new OralRecordBean();
		record.setClassId(R.drawable.record6);
		record.setTarget(GameWordLine.class);
		record.setZh("单词连连看");
		record.setEn("把单词的汉语和英语进行连接");
		records.add(record);

		record = new OralRecordBean();
		record.setClassId(R.drawable.record);
		record.setTarget(EnglishName.class);
		record.setZh("完美英文名");
		record.setEn("没有英文名还如何学好英语呢");
		records.add(record);
		
		record = new OralRecordBean();
		record.setClassId(R.drawable.record2);
		record.setTarget(Game2048.class);
		record.setZh("智力2048");
		record.setEn("学习娱乐两不误,快乐学习,天天向上!");
		records.add(record);
		
		record = new OralRecordBean();
		record.setClassId(R.drawable.record10);
		record.setTarget(SchulteGrid.class);
		record.setZh("注意力训练");
		record.setEn("有效提高注意力,学习更专心");
		records.add(record);
		
		record = new OralRecordBean();
		record.setClassId(R.drawable.record6);
		record.setTarget(MemoryBox.class);
		record.setZh("记忆力训练");
		record.setEn("锻炼记忆力,学习成绩显著提升");
		records.add(record);
		
		record = new OralRecordBean();
		record.setClassId(R.drawable.record5);
		record.setTarget(DailyMeiwen.class);
		record.setZh("每日美文");
		record.setEn("爱阅读,每日一文,每天一篇精彩文章!");
		records.add(record);
		
		// This last entry sets no target class, unlike the eight before it.
		record = new OralRecordBean();
		record.setClassId(R.drawable.record);
		record.setZh("PK挑战");
		record.setEn("跟好友一起PK背单词");
		records.add(record);
		

	}

	@Override
	protected void initViewsAndEvents() {
		// Records are filled before the adapter is attached, so the adapter sees the full list.
		initRecords();
		listView.setAdapter(new MoreLearnAdapter(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_learn_implove);
		initTitleBar(R.string.learn_memory);
		listView = (ListView) findViewById(R.id.lvLearnPron);
		listView.setOnItemClickListener(new MoreLearnItemClick(this));

	}

}
