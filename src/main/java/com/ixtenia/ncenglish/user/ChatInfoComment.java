/*
 * Shows a topic and its comments from Bmob and lets the signed-in user post a comment with an
 * optional picture. comments starts with topicRow, built in onCreate from the intent's topic.
 * queryComments loads page number page of 20 related comments, and mergeComments appends that
 * page, advances page and sets canLoadMore. Posting runs submitComment, then either a picture
 * upload through PicUploadListener or addComment directly, which saves pendingComment through
 * PostCommentListener. Keyboard changes and panel requests reach softStateHandler as messages 110
 * to 112.
 */
package com.ixtenia.ncenglish.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobPointer;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.ChatCommentBean;
import com.ixtenia.ncenglish.bean.ChatIndexBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.widget.EMOView;
import com.ixtenia.ncenglish.widget.EmoticonsEditText;
import com.ixtenia.ncenglish.widget.IOSDialog;
import com.ixtenia.ncenglish.widget.SoftListenerLinearView;
import com.ixtenia.ncenglish.widget.SoftListenerLinearView.SoftState;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One topic with its comments, 20 per page. Row 0 is the topic itself ("楼主"); the rest are the
 * comments related to it. Comments may carry one picture.
 */
@SuppressLint("HandlerLeak")
public class ChatInfoComment extends ThemedActivity implements View.OnClickListener,
		SoftListenerLinearView.SoftListener {

	ChatIndexBean comment;
	private ChatCommentBean topicRow;
	List<ChatCommentBean> comments = new ArrayList<ChatCommentBean>();
	/**
	 * Holds the last page fetched until mergeComments appends it and sets it back to null.
	 */
	List<ChatCommentBean> fetchedComments;
	/**
	 * The comment being saved, kept so the save listener can reach it.
	 */
	ChatCommentBean pendingComment;
	CommentAdapter commentAdapter;
	ListView commentListView;
	RefreshLayout refreshLayout;
	/**
	 * Zero-based count of pages already merged; the next query skips page * 20 rows.
	 */
	int page = 0;
	/**
	 * The topic's position from the intent, -1 when none was passed.
	 */
	int topicPosition = -1;
	/** Set once a like succeeded. */
	boolean loading = false;
	/**
	 * submitComment only goes ahead while this is false and sets it at once, so a double tap sends
	 * one comment.
	 */
	boolean sending = false;
	MyUser currentUser;
	EmoticonsEditText inputEdit;
	EMOView emoView;
	ImageView emoIconView;
	ImageButton emoToggleButton;
	ImageView attachPhotoIcon;
	View bottomBar;
	ImageView photoPreview;
	/**
	 * onActivityResult clears the list before adding, so it holds at most one path.
	 */
	List<String> imagePaths = new ArrayList<String>();
	/**
	 * Read back when a result with request code 1 arrives.
	 */
	File cameraFile;
	Handler loadHandler = new ChatInfoCommentHandler(this);
	Handler softStateHandler = new ChatInfoHandler(this);

	final void queryComments(boolean isCache, int mode) {
		// Clamps a negative page to 0 so the skip is never negative.
		if (page <= 0)
			page = 0;
		BmobQuery<ChatCommentBean> query = new BmobQuery<ChatCommentBean>();
		// Only comments in the topic's "comment" relation are fetched.
		query.addWhereRelatedTo("comment", new BmobPointer(comment));
		// Rows with isDel equal to 1 are left out.
		query.addWhereNotEqualTo("isDel", 1);
		query.order("createdAt");
		// Brings each comment's author object in the same reply.
		query.include("author");
		query.setLimit(20);
		// Example: page 2 skips 40 rows and asks for rows 41 to 60.
		query.setSkip(page * 20);
		query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));
		// Cache first when asked or when offline; otherwise network first, falling back to the
		// cache.
		query.setCachePolicy(isCache || !NetworkUtil.isNetworkAvailable(this)
				? CachePolicy.CACHE_ELSE_NETWORK : CachePolicy.NETWORK_ELSE_CACHE);
		// mode and isCache are passed on so the listener knows how this load began.
		query.findObjects(this, new CommentQueryListener(this, mode, isCache));
	}

	/** Puts the topic row and the fetched page in the list; reset starts the list over. */
	final void mergeComments(boolean reset) {
		// A reset rebuilds the list as topicRow followed by the new page.
		if (reset) {
			comments.clear();
			comments.add(topicRow);
		}
		// fetchedComments must be non-null when this runs.
		comments.addAll(fetchedComments);
		// A full page may mean more rows remain: 20 fetched sets true, 7 sets false.
		canLoadMore = fetchedComments.size() >= 20;
		fetchedComments = null;
		// Advanced after each merge so the next queryComments asks for the following page.
		page++;
		commentAdapter.notifyDataSetChanged();
	}

	final void submitComment() {
		// The user is re-read on each send so a login made in between counts.
		currentUser = ImageFileHelper.loadUserFromPrefs();
		if (currentUser == null) {
			ImageFileHelper.startLoginActivity(this);
		} else if (!CommonUtils.isNotEmpty(inputEdit.getText().toString().trim())) {
			showToast("请输入评论内容!");
		} else if (!sending) {
			sending = true;
			// Only the first path is uploaded; once the upload succeeds, PicUploadListener goes on
			// with the posting.
			if (imagePaths.size() >= 1) {
				BmobFile file = new BmobFile(new File(imagePaths.get(0)));
				file.upload(this, new PicUploadListener(this, file));
			} else {
				addComment(null);
			}
		}
	}

	final void addComment(BmobFile file) {
		showLoadDialog();
		pendingComment = new ChatCommentBean();
		// The text is read again at save time, trimmed.
		pendingComment.setContent(inputEdit.getText().toString().trim());
		pendingComment.setAuthor(currentUser);
		pendingComment.setPass(true);
		if (file != null)
			pendingComment.setPicUrl(file);
		pendingComment.save(this, new PostCommentListener(this));
	}

	/** Opens the picture panel under the input bar. */
	final void showPhotoDialog() {
		// The keyboard and the emoji panel are hidden first, so only the picture panel opens.
		CommonUtils.toggleSoftInput(this, false);
		emoView.setVisibility(View.GONE);
		softStateHandler.sendEmptyMessage(110);
	}

	final void hideEmoView() {
		emoIconView.setImageResource(R.drawable.emoji_01);
	}

	@Override
	public void onSoftChange(SoftState state, int softHeightDp) {
		// 111 when the keyboard appears, 112 for any other state.
		softStateHandler.sendEmptyMessage(state == SoftState.SHOW ? 111 : 112);
	}

	/** The title bar's second button, shown to the author only, deletes the topic. */
	@Override
	public void onClick(View v) {
		IOSDialog.showSelectDialog(this, "确定删除该话题吗?", new CommentDeleteDialogListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks leave the current picture unchanged.
		if (resultCode != RESULT_OK)
			return;
		InputStream in = null;
		try {
			// Only a gallery result has a content URI to open; code 1 reads cameraFile instead.
			if (requestCode != 1)
				in = getContentResolver().openInputStream(data.getData());
			Bitmap bitmap = requestCode == 1 ? ImageFileHelper.loadBitmap(this, cameraFile.getAbsolutePath())
					: BitmapFactory.decodeStream(in);
			// Naming the file after the current milliseconds gives each pick its own file.
			String fileName = new Date().getTime() + ".jpg";
			ImageFileHelper.saveBitmap(bitmap, ImageFileHelper.getCacheFilePath(fileName));
			// The preview is a copy at 10 percent of the full size; the full bitmap is what gets
			// saved.
			photoPreview.setImageBitmap(ImageFileHelper.scaleBitmap(bitmap, 0.10f));
			imagePaths.clear();
			// The path joins AppConfig.cacheDir and the name, so it must match where
			// getCacheFilePath put the file.
			imagePaths.add(AppConfig.cacheDir + fileName);
			attachPhotoIcon.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			// A failure before the list is cleared keeps the previously attached picture.
			showToast("图片处理失败，请重试!");
		} finally {
			// The stream is closed in every case; an error while closing is ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_comment_info);
		comment = (ChatIndexBean) getIntent().getSerializableExtra("comment");
		topicPosition = getIntent().getIntExtra("position", -1);
		initTitleBar(comment.getTitle());
		initImageLoad();
		currentUser = ImageFileHelper.loadUserFromPrefs();

		// topicRow copies the topic's object id and fields so the topic can sit in the list as row
		// 0.
		topicRow = new ChatCommentBean();
		topicRow.setObjectId(comment.getObjectId());
		topicRow.setContent(comment.getContent());
		topicRow.setAuthor(comment.getAuthor());
		topicRow.setPicUrl(comment.getPicUrl());
		topicRow.setLove(comment.getLove());
		topicRow.setCommCount(comment.getCommCount());
		comments.add(topicRow);

		((SoftListenerLinearView) findViewById(R.id.root)).setSoftListener(this);
		refreshLayout = (RefreshLayout) findViewById(R.id.ptr_layout);
		commentListView = (ListView) findViewById(R.id.listview);
		inputEdit = (EmoticonsEditText) findViewById(R.id.comment_input);
		emoView = (EMOView) findViewById(R.id.comment_emo);
		emoIconView = (ImageView) findViewById(R.id.comment_emo_icon);
		emoToggleButton = (ImageButton) findViewById(R.id.comment_add);
		attachPhotoIcon = (ImageView) findViewById(R.id.comment_attach);
		bottomBar = findViewById(R.id.comment_bottom_bar);
		photoPreview = (ImageView) findViewById(R.id.comment_photo);

		refreshLayout.setListView(commentListView);
		// Matches the page size of 20 used by queryComments.
		refreshLayout.setMinLoadMore(20);
		refreshLayout.setPtrHandler(new ChatInfoCommentRefreshListener(this));
		refreshLayout.setOnLoadListener(new ChatInfoCommentLoadMoreListener(this));
		commentAdapter = new CommentAdapter(this, this);
		// The topic row is a copy of the topic: each redraw takes the topic's count, which a
		// post raises.
		commentAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				topicRow.setCommCount(comment.getCommCount());
			}
		});
		commentListView.setAdapter(commentAdapter);
		commentListView.setOnTouchListener(new ChatInfoTouchListener(this));
		emoView.setNowEditText(inputEdit);
		emoView.setOnEMOListener(new CommentEmoListener(this));
		emoIconView.setOnClickListener(new CommentToggleListener(this));
		emoToggleButton.setOnClickListener(new MoreClickListener(this));
		photoPreview.setOnClickListener(new ChatInfoImagePickListener(this));
		findViewById(R.id.comment_send).setOnClickListener(new ChatInfoClickListener(this));
		findViewById(R.id.title_left_button).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.header).setOnClickListener(new ScrollToTopClickListener(this));
		btnRight.setImageResource(R.drawable.action_menu);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new ReportClickListener(this));
		// The delete button appears only when the signed-in user's object id equals the topic
		// author's.
		if (currentUser != null && comment.getAuthor() != null
				&& currentUser.getObjectId().equals(comment.getAuthor().getObjectId())) {
			btnPlay.setImageResource(R.drawable.btn_delete);
			btnPlay.setVisibility(View.VISIBLE);
			btnPlay.setOnClickListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every return, for example after the login screen, so submitComment sees the
		// new user.
		currentUser = ImageFileHelper.loadUserFromPrefs();
	}

	@Override
	protected void initViewsAndEvents() {
		// Bmob is initialised here before the first query is made.
		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
		// The first load reads the cache first, so rows can show before the network answers.
		queryComments(true, 1);
		// After 788 ms, AutoRefreshTask runs on the refresh layout.
		refreshLayout.postDelayed(new AutoRefreshTask(this), 788L);
	}
}
