/*
 * Lists one user's posts from Bmob ChatIndexBean records, page by page. With no "bean" extra it
 * shows the logged-in user's own posts; otherwise it shows the passed user's posts under a profile
 * header. Pull-to-refresh, load-more, the empty view and item clicks each go to their own listener
 * class. ChatIndexFindListener receives every query result along with the load type given to
 * loadPosts, and the listeners share page, the post lists and the adapter with this activity.
 */
package com.ixtenia.ncenglish.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.ixtenia.framework.reflesh.RefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.ChatIndexBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak") public class UserPubInfo extends ThemedActivity {
           
	RefreshLayout refreshLayout;
	EmptyLayout emptyLayout;
	ListView listView;
	/**
	 * posts starts as null; only cachedPosts is created as an empty list.
	 */
	List<ChatIndexBean> posts, cachedPosts = new ArrayList<ChatIndexBean>();
	MyUser pubUser;
	ChatIndexAdapter2 adapter = null;
	/**
	 * Zero-based page index with 20 posts per page, so page 2 skips 40 posts.
	 */
	int page = 0;
	/**
	 * Static, so one value is shared by every instance of this screen.
	 */
	public static boolean needRefresh = false;

	public void loadMore() {
		// Runs ResetAndRefreshTask on the refresh layout after a delay of 788 ms.
		refreshLayout.postDelayed(new ResetAndRefreshTask(this), 788);
	}

	/**
	 * Replaced in onCreate: true when no user was passed in, false when another user's bean was
	 * passed.
	 */
	private boolean isSelf = true;

	public void loadPosts(final boolean isFirst, final int loadType) {
		try {
			BmobQuery<ChatIndexBean> postQuery = new BmobQuery<ChatIndexBean>();
			// A negative page is clamped to 0, so the skip value is never negative.
			if (page <= 0)
				page = 0;

			postQuery.order("-createdAt");
			// Keeps posts whose isDel is not 1 and whose author pointer is pubUser, newest first.
			postQuery.addWhereNotEqualTo("isDel", 1);

			postQuery.addWhereEqualTo("author",
					new BmobPointer(pubUser));
			postQuery.setLimit(20);
			postQuery.setSkip(page * 20);

			// Loads the group and author objects along with each post, so rows can use them
			// without extra queries.
			postQuery.include("groupInfo,author");

			// The first load uses cache first and falls back to the network. Later loads use the
			// network first when online and the cache otherwise. Cached results are used for up to
			// 30 days.
			if (!isFirst && NetworkUtil.isNetworkAvailable(this)) {
				postQuery.setCachePolicy(BmobQuery.CachePolicy.NETWORK_ELSE_CACHE);
			} else {
				postQuery.setCachePolicy(BmobQuery.CachePolicy.CACHE_ELSE_NETWORK);
			}
			postQuery.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));

			postQuery.findObjects(this, new ChatIndexFindListener(this, loadType));
		} catch (Exception e) {
			// Errors while building or sending the query go to the same listener's onError with
			// code 0, so every failure follows one path.
			new ChatIndexFindListener(this, loadType).onError(0, String.valueOf(e.getMessage()));
		}
	}

	public void initRefreshLayout() {
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container_new);
		listView = (ListView) findViewById(R.id.chat_all_list_new);
		refreshLayout.setListView(listView);
		refreshLayout.setMinLoadMore(30);
		emptyLayout = (EmptyLayout) findViewById(R.id.page_not_find_new);
		emptyLayout.setInfoView(refreshLayout);
		// The profile header is shown only when viewing another user's posts.
		if (!isSelf)
			listView.addHeaderView(createHeaderView());
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		refreshLayout.setPtrHandler(new UserPubRefreshListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new UserPubLoadMoreListener(this));
		emptyLayout.setonEmptyListener(new UserPubEmptyListener(this));
		listView.setOnItemClickListener(new UserPubItemClickListener(this));
	}

	public View createHeaderView() {
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.user_pub_header, null);

		CircleImageView userhead = (CircleImageView) headerView
				.findViewById(R.id.pub_user_head);
		TextView nick = (TextView) headerView.findViewById(R.id.pub_user_nick);
		TextView sex = (TextView) headerView.findViewById(R.id.pub_user_sex);
		TextView no = (TextView) headerView.findViewById(R.id.pub_user_no);

		mImageloader.displayImage(pubUser.getAvatar(),
				userhead, optionsH, animateFirstListener);
		nick.setText(pubUser.getNick());
		// A sex value of 1 shows male, and any other value shows female.
		sex.setText("性别:" + (pubUser.getSex() == 1 ? "男" : "女"));
		no.setText("省心号:" + pubUser.getUserNo());
		return headerView;
	}

	Handler handler = new UserPubInfoHandler(this);

	public void initAll() {
		initRefreshLayout();

		// The right button is configured but starts invisible.
		btnRight.setVisibility(View.INVISIBLE);
		btnRight.setImageResource(R.drawable.title_add_btn);
		btnRight.setOnClickListener(new UserPublishClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, which is why it runs first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_pub_info);
		// A passed user means viewing someone else. Without one, the saved user is loaded instead.
		pubUser = (MyUser) getIntent().getSerializableExtra("bean");
		if (pubUser == null) {
			isSelf = true;
			this.initTitleBar("我的帖子");
			pubUser = ImageFileHelper.loadUserFromPrefs();
		} else {
			isSelf = false;
			this.initTitleBar(pubUser.getNick());
		}
		initImageLoad();
		initAll();
		emptyLayout.showLoading();
	}

	@Override
	protected void initViewsAndEvents() {
		try {
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			loadPosts(true, 1);
		} catch (Exception e) {
		}
		// loadMore is scheduled after the first query whether or not the calls above threw.
		loadMore();

	}
}
