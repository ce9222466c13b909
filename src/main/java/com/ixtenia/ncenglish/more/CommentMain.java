/*
 * Shows the Bmob comments for one target, whose id arrives as the "commentId" intent extra, and
 * lets a signed-in user add one. onCreate reads that id and builds the views. initViewsAndEvents
 * then loads the first page cache-first and schedules a delayed refresh. loadComments pages
 * through results twenty at a time and hands them, with a query type, to CommentFindListener.
 * postComment builds a CommentsBean from the input box and the stored user and saves it through
 * CommentSaveListener.
 */
package com.ixtenia.ncenglish.more;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.CommentsBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 评论列表。该活动页面需要登录后才可以评论
 * 
 */
@SuppressLint("HandlerLeak")
public class CommentMain extends ThemedActivity
{
	EditText inputEdit;
	private TextView sendView;

	// 列表
	List<CommentsBean> comments;
	ListView listView;
	EmptyLayout emptyLayout;
	RefreshLayout refreshLayout;

	// 评论id
	private String commentId;
	/**
	 * Keeps the text being sent, because the input box is cleared before the save starts.
	 */
	String pendingComment;

	// 分页
	int page = 0;

	// 查询类型
	int queryType = 0;
	List<CommentsBean> commentList = new ArrayList<CommentsBean>();
	CommentAdapter commentAdapter = null;

	// 是否正在提交评论
	boolean posting = false;
	Handler handler = new CommentHandler(this);

	final void postComment()
	{
		try
		{
			// The posting flag blocks a second submission while one is under way. Each path that
			// ends without calling save() resets it, while the save path leaves it set.
			if (!posting)
			{
				posting = true;

				Bmob.initialize(this, "YOUR_BMOB_APP_ID");
				MyUser user = ImageFileHelper.loadUserFromPrefs();
				// With no user stored in preferences, the login screen opens instead and nothing
				// is saved.
				if (user == null)
				{
					ImageFileHelper.startLoginActivity(this);
					posting = false;
				} else
				{
					CommentsBean comment_bean = new CommentsBean();
					String comment = inputEdit.getText().toString();
					if (!CommonUtils.isNotEmpty(comment))
					{
						showToast("请输入评论内容!");
						posting = false;
					} else
					{
						pendingComment = comment;
						inputEdit.setText("");
						CommonUtils.toggleSoftInput(this, false);
						// 评论者信息
						comment_bean.setUserInfo(user);

						// 评论信息
						comment_bean.setComment(comment);
						comment_bean.setInfoId(CommonUtils
								.generateUniqueId());
						comment_bean.setCommentId(commentId);
						comment_bean.save(this, new CommentSaveListener(this));
					}
				}
			}
		} catch (Exception e)
		{

		}
	}

	public void scheduleRefresh()
	{
		// Runs CommentRefreshTask 888 ms later on the refresh layout's queue; initViewsAndEvents
		// calls this right after issuing the cache-first load.
		refreshLayout.postDelayed(new CommentRefreshTask(this), 888);
	}

	public void loadComments(boolean cache, int queryType)
	{
		try
		{
			BmobQuery<CommentsBean> query = new BmobQuery<>();
			// A negative page is clamped to 0 so the skip below never goes negative.
			if (page <= 0)
			{
				page = 0;
			}
			this.queryType = queryType;
			// 按时间升序查询
			query.order("createdAt");
			query.addWhereEqualTo("commentId", commentId);

			query.setLimit(20);
			// Page n skips n*20 rows, e.g. page 2 skips 40 and returns rows 41 to 60.
			query.setSkip(page * 20);
			// 同时查询评论者的信息
			query.include("userInfo");

			// Network-first only when a fresh load is asked for and the device is online. A cached
			// request, or no network, reads the cache first and falls back to the network.
			if (!cache && NetworkUtil.isNetworkAvailable(CommentMain.this))
			{
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			} else
			{
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
			}
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30)); // 此表示缓存30天有效
			// The same queryType stored above is handed to the listener along with the results.
			query.findObjects(CommentMain.this,
					new CommentFindListener(this, queryType));
		} catch (Exception e)
		{

		}
	}

	public void initListView()
	{
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container);
		listView = (ListView) findViewById(R.id.list);
		refreshLayout.setListView(listView);
		refreshLayout.setMinLoadMore(20);
		refreshLayout.setDurationToClose(1000);
		emptyLayout.setInfoView(refreshLayout);
		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);
		emptyLayout.setErrorText(R.string.no_comment);

		// 加载前页图
		emptyLayout.showLoading();
		refreshLayout.setPtrHandler(new CommentRefreshListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new CommentLoadMoreListener(this));
		refreshLayout.setOnTouchListener(new CommentTouchListener(this));
	}

	public void initViews()
	{
		inputEdit = (EditText) findViewById(R.id.comment_input);
		sendView = (TextView) findViewById(R.id.comment_send);
		DayNightTheme.applyBackgroundStyle6(sendView);
		initListView();
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.ic_person);
		btnRight.setOnClickListener(new CommentUserClickListener(this));
		sendView.setOnClickListener(new CommentSendClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_list);

		// Must be read before initViews and any load, since every query and every new comment is
		// keyed by this id.
		commentId = this.getIntent().getStringExtra("commentId");

		initTitleBar("评论列表");
		initViews();
	}

	@Override
	protected void initViewsAndEvents()
	{
		initImageLoad();
		try
		{
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			// The first load reads the cache first (cache true) and uses query type 1.
			loadComments(true, 1);
		} catch (Exception e)
		{

		}
		scheduleRefresh();
	}
}
