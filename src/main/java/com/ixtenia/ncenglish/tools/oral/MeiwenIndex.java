/*
 * Lists the topics of one book. onCreate reads a MeiweiBean from the "bean" extra, adds a header
 * showing the book's picture and synopsis, and wires the item, empty and back-to-top listeners.
 * queryData loads up to 300 MeiweiIndexBean rows whose "book" equals the bean's id and whose
 * "type" matches, ordered by "order", and hands them to MeiwenIndexQueryListener. indexList,
 * adapter and emptyLayout are shared with MeiwenIndexHandler, which gets message 2 when the query
 * cannot be sent.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MeiweiBean;
import com.ixtenia.ncenglish.bean.MeiweiIndexBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MeiwenIndex extends ThemedActivity {

	Handler handler = new MeiwenIndexHandler(this);
	/**
	 * Fallback header text, used when the book has no synopsis of its own.
	 */
	private String defaultSynopsis = "我们发现很多的英语学习者水平有限，用英语讨论说着说着又回到了中文，所以我们精心准备了这些讨论主题，依靠这些主题，你可以与同学互相救里面的问题提问和回答，从此再不用担心无话可说！快叫上你的小伙伴一起来讨论吧！";
	List<MeiweiIndexBean> indexList = new ArrayList<MeiweiIndexBean>();
	MeiwenIndexAdapter adapter = null;
	EmptyLayout emptyLayout;
	ListView listView = null;
	private MeiweiBean bean;

	/**
	 * Called from onCreate after initImageLoad, and only once bean has been read from the intent.
	 */
	public View createHeaderView() {
		View header = LayoutInflater.from(this).inflate(
				R.layout.meiwenri_header, null);
		ImageView imageView = (ImageView) header
				.findViewById(R.id.meiwenHeadImage);
		TextView text = (TextView) header.findViewById(R.id.synopsisStory);
		LinearLayout outLine = (LinearLayout) header.findViewById(R.id.outLine);
		String pic;
		// An uploaded picture file wins: its URL is resolved through the file object. Otherwise
		// the plain pic string is used.
		if (bean.getPicUrl() != null) {
			pic = bean.getPicUrl().getFileUrl(this);
		} else {
			pic = bean.getPic();
		}
		mImageloader.displayImage(pic, imageView, options,
				animateFirstListener);

		if (CommonUtils.isNotEmpty(bean.getSynopsis())) {
			text.setText(bean.getSynopsis());
		} else {
			text.setText(defaultSynopsis);
		}
		return header;
	}

	@Override
	protected void initViewsAndEvents() {
		try {
			Bmob.initialize(this, "");
			queryData();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.meiwenri_index);
		bean = (MeiweiBean) getIntent().getSerializableExtra("bean");
		listView = (ListView) findViewById(R.id.indexList);
		initTitleBar(bean.getTitle_cn());
		emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
		emptyLayout.setInfoView(listView);
		initImageLoad();
		// The header takes list position 0, so positions passed to the item click listener count
		// the header as well.
		listView.addHeaderView(createHeaderView());
		listView.setOnItemClickListener(new MeiwenIndexItemClickListener(this));
		emptyLayout.setonEmptyListener(new MeiwenIndexEmptyListener(this));
		RelativeLayout scollTopLayout = (RelativeLayout) findViewById(R.id.indexToTopLayout);
		scollTopLayout.setOnClickListener(new MeiwenIndexBackToTopListener(this));
	}

	@Override
	public void queryData() {
		try {
			BmobQuery<MeiweiIndexBean> query = new BmobQuery<MeiweiIndexBean>();
			query.order("order");
			query.addWhereEqualTo("book", bean.getId());
			query.setLimit(300);
			query.addWhereEqualTo("type", bean.getType());

			// A cached result up to 90 days old is accepted. An existing cache is read first;
			// otherwise the network goes first with the cache as fallback.
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(90));
			boolean isCache = query.hasCachedResult(this,
					MeiweiIndexBean.class);
			if (isCache) {
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
			} else {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}
			query.findObjects(this, new MeiwenIndexQueryListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			// Message 2 makes the handler show the error state when building or sending the query
			// throws.
			handler.sendEmptyMessage(2);
		}
	}
}
