/*
 * Shows a single comment with its author, time and text, lists the replies under it 20 at a time
 * in creation order, and posts new replies. loadComments sends each page to SubCommentLoadListener
 * with a type, and onCommentsLoaded merges the page held in newComments into comments and advances
 * page. sendComment builds a ChatCommentSubBean and saves it through CommentSaveListener, skipping
 * the send while sending is set. Keyboard show and hide events are forwarded to softHandler as
 * messages 111 and 112.
 */
package com.ixtenia.ncenglish.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.ChatCommentBean;
import com.ixtenia.ncenglish.bean.ChatCommentSubBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EMOView;
import com.ixtenia.ncenglish.widget.EmoticonsEditText;
import com.ixtenia.ncenglish.widget.SoftListenerLinearView;
import com.ixtenia.ncenglish.widget.SoftListenerLinearView.SoftState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One comment ("comment" extra, with its "floor" and "createTime") and the replies to it, 20 per
 * page.
 */
@SuppressLint("HandlerLeak")
public class ChatInfoSubComment extends ThemedActivity implements SoftListenerLinearView.SoftListener {

	ChatCommentBean comment;
	List<ChatCommentSubBean> comments = new ArrayList<ChatCommentSubBean>();
	List<ChatCommentSubBean> newComments;
	/**
	 * The reply handed to the current save.
	 */
	ChatCommentSubBean newSubComment;
	SubCommentAdapter adapter;
	ListView listView;
	RefreshLayout refreshLayout;
	int page = 0;
	/**
	 * Set when a save starts; sendComment does nothing while it stays set.
	 */
	boolean sending = false;
	/**
	 * Text of the last reply sent, kept after the input box is cleared.
	 */
	String lastComment = "";
	/**
	 * User being replied to; when null the reply is saved with an empty userName.
	 */
	MyUser toUser;
	MyUser currentUser;
	EmoticonsEditText inputEdit;
	EMOView emoView;
	ImageView emoToggle;
	Handler loadHandler = new ChatSubCommentHandler(this);
	Handler softHandler = new SubCommentHandler(this);

	final void loadComments(boolean isCache, int type) {
		if (page <= 0)
			page = 0;
		BmobQuery<ChatCommentSubBean> query = new BmobQuery<ChatCommentSubBean>();
		// Only replies whose commentId matches this comment, fetched with both user records
		// included.
		query.addWhereEqualTo("commentId", comment.getObjectId());
		query.order("createdAt");
		query.include("userInfo,toUserInfo");
		query.setLimit(20);
		// Page 1 skips the first 20 replies.
		query.setSkip(page * 20);
		query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));
		// Cache first when asked for or when offline, otherwise network first with the cache as
		// fallback.
		query.setCachePolicy(isCache || !NetworkUtil.isNetworkAvailable(this)
				? CachePolicy.CACHE_ELSE_NETWORK : CachePolicy.NETWORK_ELSE_CACHE);
		query.findObjects(this, new SubCommentLoadListener(this, type));
	}

	/** Adds the fetched page; reset (first load, refresh) replaces the list. */
	final void onCommentsLoaded(boolean reset) {
		if (reset)
			comments.clear();
		comments.addAll(newComments);
		// A full page means more may follow: 20 rows set canLoadMore, 7 rows clear it.
		canLoadMore = newComments.size() >= 20;
		// newComments must hold the fetched page before this runs; it is cleared afterwards so the
		// same page is not added again.
		newComments = null;
		// After the first page page is 1, so the next load skips 20 rows.
		page++;
		adapter.notifyDataSetChanged();
	}

	final void sendComment() {
		// Reads the stored user on each send, so a sign-in made since onCreate is picked up.
		currentUser = ImageFileHelper.loadUserFromPrefs();
		String text = inputEdit.getText().toString().trim();
		if (currentUser == null) {
			ImageFileHelper.startLoginActivity(this);
		} else if (!CommonUtils.isNotEmpty(text)) {
			showToast("请输入评论内容!");
		} else if (!sending) {
			sending = true;
			lastComment = text;
			// The box is cleared before the save finishes; the text lives on in lastComment.
			inputEdit.setText("");
			newSubComment = new ChatCommentSubBean();
			newSubComment.setComment(text);
			newSubComment.setCommentId(comment.getObjectId());
			newSubComment.setUserInfo(currentUser);
			newSubComment.setToUserInfo(toUser);
			// userName holds the nick of the user replied to, or is empty when replying to the
			// comment itself.
			newSubComment.setUserName(toUser == null ? "" : toUser.getNick());
			newSubComment.save(this, new CommentSaveListener(this));
		}
	}

	final void hideEmoView() {
		emoToggle.setImageResource(R.drawable.emo_1);
	}

	@Override
	public void onSoftChange(SoftState state, int softHeightDp) {
		// 111 for keyboard shown, 112 for hidden; softHandler handles them on its own thread.
		softHandler.sendEmptyMessage(state == SoftState.SHOW ? 111 : 112);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_sub_comment);
		// The comment extra is required: its author and content are read below.
		comment = (ChatCommentBean) getIntent().getSerializableExtra("comment");
		initTitleBar(getIntent().getStringExtra("floor"));
		initImageLoad();
		currentUser = ImageFileHelper.loadUserFromPrefs();

		ImageView avatar = (ImageView) findViewById(R.id.sub_avatar);
		TextView name = (TextView) findViewById(R.id.sub_name);
		TextView content = (TextView) findViewById(R.id.sub_content);
		// With no author, avatar and name stay unset and the delete button stays hidden.
		if (comment.getAuthor() != null) {
			mImageloader.displayImage(comment.getAuthor().getAvatar(), avatar, optionsH, animateFirstListener);
			name.setText(CommonUtils.isNotEmpty((Object) comment.getAuthor().getNick())
					? comment.getAuthor().getNick() : comment.getAuthor().getUsername());
			// Delete shows only when the stored user's objectId equals the author's.
			if (currentUser != null && currentUser.getObjectId().equals(comment.getAuthor().getObjectId()))
				findViewById(R.id.sub_delete).setVisibility(View.VISIBLE);
		}
		((TextView) findViewById(R.id.sub_time)).setText(CommonUtils.formatRelativeTime(
				getIntent().getStringExtra("createTime")));
		// The content is rendered as HTML after trimming.
		content.setText(Html.fromHtml(comment.getContent().trim()));

		((SoftListenerLinearView) findViewById(R.id.root)).setSoftListener(this);
		refreshLayout = (RefreshLayout) findViewById(R.id.ptr_layout);
		listView = (ListView) findViewById(R.id.listview);
		inputEdit = (EmoticonsEditText) findViewById(R.id.sub_input);
		emoView = (EMOView) findViewById(R.id.sub_emo_view);
		emoToggle = (ImageView) findViewById(R.id.sub_emo);

		refreshLayout.setListView(listView);
		refreshLayout.setMinLoadMore(20);
		refreshLayout.setPtrHandler(new SubCommentRefreshListener(this));
		refreshLayout.setOnLoadListener(new ChatSubCommentRefreshListener(this));
		adapter = new SubCommentAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnTouchListener(new TouchHideListener(this));
		content.setOnTouchListener(new TouchClearFocusListener(this));
		emoView.setNowEditText(inputEdit);
		emoView.setOnEMOListener(new EmoInputListener(this));
		emoToggle.setOnClickListener(new ChatSubCommentToggleClickListener(this));
		avatar.setOnClickListener(new ChatSubCommentAuthorClickListener(this));
		findViewById(R.id.sub_reply).setOnClickListener(new ReplyClickListener(this));
		findViewById(R.id.sub_delete).setOnClickListener(new DeleteCommentClickListener2(this));
		findViewById(R.id.sub_send).setOnClickListener(new ToggleEmoClickListener(this));
		findViewById(R.id.header).setOnClickListener(new ScrollToTopClickListener2(this));
	}

	@Override
	protected void initViewsAndEvents() {
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
		// First pass reads from the cache with type 1; AutoRefreshRunnable runs 788 ms later.
		loadComments(true, 1);
		refreshLayout.postDelayed(new AutoRefreshRunnable(this), 788L);
	}
}
