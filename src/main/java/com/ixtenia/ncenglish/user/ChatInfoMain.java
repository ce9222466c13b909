/*
 * Shows one chat group as a header with its avatar, title, text and follow button, above a paged
 * list of the group's posts loaded from Bmob. onCreate takes the group from the "bean" extra. When
 * none is passed, only a "groupId" is read, and queryIndexes first fetches the group through
 * queryGroupInfo. Posts arrive 20 per query, newest first, and setLoadState merges each batch from
 * fetchedIndexes into chatList and advances page. The static removeIndex and
 * ChatInfoPublish.publishedBean carry changes made on other screens back into chatList in
 * onResume.
 */
package com.ixtenia.ncenglish.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.reflesh.RefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.ChatGroupBean;
import com.ixtenia.ncenglish.bean.ChatIndexBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class ChatInfoMain  extends ThemedActivity {

	ListView listView;
	RefreshLayout refreshLayout;

	private CircleImageView groupAvatar;
	private TextView titleView;
	private TextView contentView;
	TextView followButton;

	/**
	 * Posts behind the list; setLoadState appends fetched batches while skipping entries already
	 * present, and onResume inserts or removes single entries.
	 */
	List<ChatIndexBean> chatList = new ArrayList<ChatIndexBean>();
	
	private String groupId;
	ChatGroupBean group;

	private FloatingActionButton publishButton;
	ChatIndexAdapter indexAdapter = null;
	ChatCommentAdapter commentAdapter = null;
	
	boolean isFollowing = false;

	MyUser currentUser;

	/**
	 * Read from the circle_pic preference, default true: true attaches indexAdapter and false
	 * commentAdapter, and the play button icon follows the same flag.
	 */
	boolean circleMode = false;

	/**
	 * Static so other screens can set them; refreshFollowState clears refreshPending, and -1 in
	 * removeIndex means there is nothing to remove.
	 */
	public static boolean refreshPending = false;
	public static  int removeIndex = -1;
	/**
	 * Latest fetched batch, consumed and set back to null by setLoadState.
	 */
	List<ChatIndexBean> fetchedIndexes;

	/**
	 * Zero-based page index; the next query skips page * 20 posts.
	 */
	int page = 0;
	Handler loadHandler = new ChatInfoMainHandler(this);

	
	/**
	 * A non-empty toUserId on the group counts as following; this must run before buildHeaderView,
	 * which picks the button text from isFollowing.
	 */
	public void refreshFollowState() {
		if(CommonUtils.isNotEmpty(group.getToUserId())){
			isFollowing = true;
		}else{
			isFollowing = false;
		}
			
		refreshPending = false;
	}
	
	
	/**
	 * Looks up the one visible group with this infoId, cache-first when offline and network-first
	 * otherwise, with a 30-day cache age; ChatGroupInfoQueryCallback receives the result, and
	 * errors while building the query are swallowed.
	 */
	public void queryGroupInfo(String infoId) {


		try {

			BmobQuery<ChatGroupBean> query = new BmobQuery<ChatGroupBean>();
			query.addWhereEqualTo("isShow", true);
			query.addWhereEqualTo("infoId", infoId);
			query.setLimit(1);
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));
			if (!NetworkUtil.isNetworkAvailable(ChatInfoMain.this)) {
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
			} else {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}

			query.findObjects(ChatInfoMain.this,
					new ChatGroupInfoQueryCallback(ChatInfoMain.this));
		} catch (Exception e) {
		
		}



	}

	/**
	 * 将本次查询到的数据合并到列表中
	 */
	public void setLoadState(boolean isLoadCache) {

		try {
			// A cache load restarts the list, so chatList is emptied before merging.
			if (isLoadCache) {
				if (chatList == null)
					chatList = new ArrayList<ChatIndexBean>();
				else
					chatList.clear();
			}

			if (chatList != null && fetchedIndexes != null) {
				for (ChatIndexBean item : fetchedIndexes) {
					// Duplicates are detected through ChatIndexBean equality, so a post already in
					// the list is not added twice.
					if (!chatList.contains(item)) {
						chatList.add(item);
					}
				}
				// A full page of 20 means more may exist, so load-more stays on; for example, 20
				// rows keep it enabled, while 7 rows disable it.
				if (fetchedIndexes != null && fetchedIndexes.size() >= 20) {
					refreshLayout.setEnableLoadMore(true);
				} else {
					refreshLayout.setEnableLoadMore(false);
				}
				fetchedIndexes = null;
				page++;
			} else {
				// With no batch or list to merge, message 3 goes to loadHandler instead.
				loadHandler.sendEmptyMessage(3);
			}
		} catch (Exception e) {
			
		}

	}



	/**
	 * Without a group, this only starts the group lookup and loads no posts. Otherwise it asks for
	 * one page of this group's passed posts whose isDel is not 1, with authors included. For
	 * example, page 2 skips 40 and returns up to 20 more. isLoadCache or no network selects
	 * cache-first, and actionCode is passed to ChatIndexQueryCallback.
	 */
	public void queryIndexes(boolean isLoadCache, final int actionCode) {
		

		try {
			if (group == null)
				queryGroupInfo(groupId);
			else {
				BmobQuery<ChatIndexBean> query = new BmobQuery<ChatIndexBean>();
				

				// Keeps a negative page from producing a negative skip.
				if (page <= 0)
					page = 0;


				query.order("-createdAt");
				query.addWhereNotEqualTo("isDel", 1);
				query.addWhereEqualTo("isPass", true);
				query.addWhereEqualTo("groupId", group.getInfoId());
				query.setLimit(20);
				query.setSkip(page * 20);
				query.include("author");

				if (isLoadCache || !NetworkUtil.isNetworkAvailable(this)) {
					query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
				} else {
					query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
				}
				query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));

				query.findObjects(this, new ChatIndexQueryCallback(this, actionCode));
			}

		} catch (Exception e) {
			
		}



	}

	/**
	 * 延时执行刷新任务
	 */
	public void scheduleReload() {
		// Runs ChatInfoMainReloadTask once, 788 ms later, on refreshLayout's message queue.
		refreshLayout.postDelayed(new ChatInfoMainReloadTask(this), 788L);
	}

	/**
	 * 创建并绑定圈子信息头部视图
	 */
	public View buildHeaderView(){
		View headerView = LayoutInflater.from(this).inflate(R.layout.chat_group_header, null);
		groupAvatar = (CircleImageView) headerView.findViewById(R.id.group_avatar);
		titleView = (TextView) headerView.findViewById(R.id.title);
		contentView = (TextView) headerView.findViewById(R.id.group_content);
		followButton = (TextView) headerView.findViewById(R.id.btn_follow);

		// Needs group to be non-null; the avatar URL comes from the group's file and is shown
		// through the inherited image loader.
		mImageloader.displayImage(group.getFileUrl().getFileUrl(this), groupAvatar, options, animateFirstListener);
		titleView.setText(group.getTitle());
		contentView.setText(group.getContent());
		if(isFollowing)
			followButton.setText("取消关注");
		else
			followButton.setText("关注");

		followButton.setOnClickListener(new ChatInfoJoinClickListener(this));

		return headerView;
	}

	/**
	 * Finds the list views and wires pull-to-refresh, load-more and item clicks; refreshLayout
	 * must exist before any query result is merged.
	 */
	public void initViews(){
		publishButton = (FloatingActionButton) this.findViewById(R.id.btn_publish);
		refreshLayout = (RefreshLayout) this.findViewById(R.id.ptr_layout);
		listView = (ListView) this.findViewById(R.id.listview);

		refreshLayout.setListView(listView);
		refreshLayout.setMinLoadMore(20);
		refreshLayout.setDurationToClose(1000);
		refreshLayout.setPtrHandler(new ChatInfoMainRefreshListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new ChatInfoMainLoadMoreListener(this));

		listView.setOnItemClickListener(new ChatInfoMainItemClickListener(this));

	}

	/**
	 * 绑定事件监听器
	 */
	public void initTitleBarButtons() {
		// Called first so publishButton exists before its listener is set.
		initViews();

		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.action_menu);
		btnRight.setOnClickListener(new ChatInfoActionClickListener(this));

		publishButton.setOnClickListener(new ChatInfoSecondaryClickListener(this));
		publishButton.setVisibility(View.VISIBLE);
		btnPlay.setVisibility(View.VISIBLE);
		if (circleMode)
			btnPlay.setImageResource(R.drawable.action_comment);
		else
			btnPlay.setImageResource(R.drawable.action_circle);
		btnPlay.setOnClickListener(new ChatInfoModeToggleListener(this));

	}

	public void setupAdapters(){
		// The header is added before setAdapter, which older Android versions require for ListView
		// headers.
		listView.addHeaderView(buildHeaderView());
		// Both adapters are built so either can be notified later, but only the one matching
		// circleMode is attached.
		indexAdapter = new ChatIndexAdapter(this,this);
		commentAdapter=new ChatCommentAdapter(this,this);
		if (circleMode)
			listView.setAdapter(indexAdapter);
		else
			listView.setAdapter(commentAdapter);
	}

	public void showActionMenu(){
		// Posting needs a signed-in user; otherwise the login screen opens.
		if (currentUser == null) {
			ImageFileHelper.startLoginActivity(ChatInfoMain.this);
		} else {
			Intent intent = new Intent();
			intent.setClass(this, ChatInfoPublish.class);
			ChatGroupBean author = group;
			// ChatInfoPublish reads the group back from the commentId extra.
			intent.putExtra("commentId", author);
			intent.putExtra("title", "xb");
			startActivity(intent);
			overridePendingTransition(R.anim.activity_bottom_in, R.anim.fade_out);

		}
	}

	@Override
	protected void initViewsAndEvents() {
		try {
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			// Cache-first load with action code 1; when the group is still unknown, this only
			// starts the group lookup.
			queryIndexes(true, 1);
			// A delayed reload is scheduled only when a group is already present.
			if (group != null)
				scheduleReload();

		} catch (Exception e) {
			
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_info_main);
		group = (ChatGroupBean) getIntent().getSerializableExtra("bean");
		circleMode = PrefsHelper.getBooleanPref("circle_pic", true);
		initImageLoad();

		initTitleBar("圈子");
		initTitleBarButtons();

		// Without a passed group, neither the header nor the adapters are set up here.
		if (group == null) {
			groupId = getIntent().getStringExtra("groupId");
		} else {
			// Follow state is computed before setupAdapters builds the header that displays it.
			refreshFollowState();
			setupAdapters();
			
		}
		
		RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
		header.setOnClickListener(new ChatInfoMainScrollTopListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on each resume so a login done on another screen is seen by showActionMenu.
		currentUser = ImageFileHelper.loadUserFromPrefs();

		// A post just saved by ChatInfoPublish goes to the top of the list, and the shared field
		// is cleared so it is added only once.
		if (ChatInfoPublish.publishedBean != null) {
			chatList.add(0, ChatInfoPublish.publishedBean);
			if (circleMode)
				indexAdapter.notifyDataSetChanged();
			else
				commentAdapter.notifyDataSetChanged();
			ChatInfoPublish.publishedBean = null;
		}

		try {
			if (removeIndex != -1) {
				// An index outside chatList throws here and the exception is swallowed, so no item
				// is removed.
				chatList.remove(removeIndex);
				removeIndex = -1;
				if (circleMode)
					indexAdapter.notifyDataSetChanged();
				else
					commentAdapter.notifyDataSetChanged();
			}

		} catch (Exception e) {
			
		}

	}

}
