/*
 * Shows the text lines of one item chosen on the index screen. onCreate reads a MeiweiIndexBean
 * from the "bean" extra, wires the list, empty layout and click listeners, and shows the loading
 * state. queryData then asks Bmob for up to 200 MeiwenLrcBean rows ordered by "order" and matching
 * the bean's id and type. MeiwenContentQueryListener receives the rows, and MeiwenContentHandler
 * reads lrcList, adapter, emptyLayout and listView straight off this activity to render them. A
 * PronunciationPlayer singleton handles speech and is released in onDestroy.
 */
package com.ixtenia.ncenglish.tools.oral;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MeiweiIndexBean;
import com.ixtenia.ncenglish.bean.MeiwenLrcBean;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MeiwenContent extends ThemedActivity {

	/**
	 * Shared with the handler, which treats a list of at least one line as success and anything
	 * else as the error state.
	 */
	List<MeiwenLrcBean> lrcList = new ArrayList<MeiwenLrcBean>();
	MeiwenLrcAdapter adapter = null;
	EmptyLayout emptyLayout;
	ListView listView = null;
	PronunciationPlayer mediaPlayer;

	/**
	 * Only an initial value; onCreate replaces it with the stored "fontsize" preference, whose own
	 * fallback is 19.5.
	 */
	float fontSize = 19.0f;
	private MeiweiIndexBean indexBean;
	Handler handler = new MeiwenContentHandler(this);

	@Override
	protected void initViewsAndEvents() {
		try {
			Bmob.initialize(this, "");
			queryData();
			mediaPlayer = PronunciationPlayer.getInstance();
			mediaPlayer.initTts(this, "");
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meiweri_content);
		// The intent must carry a serializable "bean" extra, because its title is read on the next
		// line before any view is set up.
		indexBean = (MeiweiIndexBean) getIntent().getSerializableExtra("bean");
		initTitleBar(indexBean.getTitle_cn());
		listView = (ListView) findViewById(R.id.lrcList);
		emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
		emptyLayout.setInfoView(listView);
		fontSize = PrefsHelper.getFloatPref("fontsize", 19.5f);
		listView.setOnItemClickListener(new MeiwenContentItemClickListener(this));
		RelativeLayout scollTopLayout = (RelativeLayout) findViewById(R.id.toTopLayout);
		scollTopLayout.setOnClickListener(new MeiwenContentBackToTopListener(this));
		emptyLayout.setonEmptyListener(new MeiwenContentEmptyListener(this));
		// Loading stays visible until the handler switches the empty layout to the list or the
		// error view.
		emptyLayout.showLoading();
	}

	@Override
	public void onDestroy() {
		try {
			if (mediaPlayer != null) {
				// Clearing the field after release means a repeated call skips release.
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void queryData() {
		try {
			BmobQuery<MeiwenLrcBean> query = new BmobQuery<MeiwenLrcBean>();
			query.order("order");
			query.addWhereEqualTo("", indexBean.getId());
			query.setLimit(200);
			query.addWhereEqualTo("type", indexBean.getType());

			// A cached result up to 180 days old is accepted. If one exists, the cache is read
			// first and the network is the fallback; otherwise the network goes first and the
			// cache is the fallback.
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(180));
			boolean isCache = query.hasCachedResult(this, MeiwenLrcBean.class);
			if (isCache) {
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
			} else {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}
			query.findObjects(this, new MeiwenContentQueryListener(this));
		} catch (Exception e) {
		}
	}
}
