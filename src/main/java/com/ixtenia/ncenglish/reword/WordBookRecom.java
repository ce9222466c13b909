/*
 * Lists the built-in word books and lets the user pick one to add. Three parallel arrays describe
 * the books by position. onCreate builds the path of the bundled word file. onLoadStart sends
 * message 18 to the handler and checks that the file exists and is large enough. confirmDownload
 * repeats that file check: when the file passes it shows a confirmation naming the chosen book,
 * otherwise it prompts a download.
 */
package com.ixtenia.ncenglish.reword;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.data.SentenceFetcher;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.widget.DialogUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.io.File;

/**
 * <p>
 * 推荐单词书
 * </p>
 */
public class WordBookRecom extends BaseActivity {

	private EmptyLayout emptyLayout;
	private SentenceFetcher loader;
	ListView recomList;
	RecomAdapter recomAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_book_recom);
		// 加载头及其头部标题
		setTitleText(R.string.recom_word);
		// 内置单词书文件路径
		filePath = AppConfig.dataPath + "nceWord.eng";
		// 加载提示信息
		emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
		// 加载提示信息ListVIew
		recomList = (ListView) findViewById(R.id.listView);
		emptyLayout.setInfoView(recomList);
		recomList.setOnItemClickListener(new RecomItemClickListener(this));
	}

	@Override
	protected void onLoadStart() {
		loader = new SentenceFetcher();
		handler.sendEmptyMessage(18);
		File file = new File(filePath);
		// The threshold is 1024 * 6336 = 6,488,064 bytes. A missing or shorter file triggers the
		// download prompt.
		if (!file.exists() || file.length() < 1024 * 6336) {
			// 内置词库不存在或不完整
			CommonUtils.promptDownload(this);
		}
	}

	/** 内置单词书加载器 */
	DataHelper bookLoader = null;

	/** 内置单词书,初始值为null,待赋值 */
	private String filePath = null;
	/**
	 * Field initializers run at construction, before onCreate, so handler is ready when
	 * onLoadStart sends to it.
	 */
	Handler handler = new LogUtil(this);

	// 内置的单词书名
	public String[] bookNames = { "四级英语考试词汇", "六级英语考试词汇", "全国高考英语词汇",
			"GRE入学考试词汇", "雅思英语词汇",

			"新概念英语第一册", "新概念英语第二册", "新概念英语第三册", "新概念英语第四册", };

	// 内置单词书代码
	public String[] bookCodes = { "cet4", "cet6", "nmet", "gre", "ietsl",
			"nce1", "nce2", "nce3", "nce4", };

	/**
	 * bookNames, bookCodes and bookSizes each have nine entries. The same index refers to one book
	 * in all three, so keep their order in step when adding or removing a book.
	 */
	public String[] bookSizes = { "4488", "2080", "2888", "6187", "7843", "898",
			"1072", "1053", "793", };

	/** 内置词库存在时弹出确认对话框, 否则提示获取词库 */
	public void confirmDownload(int wordType) {
		File file = new File(filePath);
		// Uses the same 6,488,064-byte threshold as onLoadStart. wordType indexes bookNames and is
		// also handed to DeleteBookListener.
		if (file.exists() && file.length() >= 1024 * 6336) {
			DialogUtil.showConfirmDialog(
					WordBookRecom.this,
					ResUtil.getString(R.string.dialog_notice),
					String.format(
							ResUtil.getString(R.string.word_delete_notice),
							bookNames[wordType]),
					new DeleteBookListener(this,
							wordType));
		} else {
			CommonUtils.promptDownload(this);
		}
	}
}
