/*
 * Shows one daily-sentence entry (image, text, audio) above a paged list of user comments stored
 * in Bmob, and lets the user post text or recorded-audio comments. Loading goes through
 * loadComments, whose CommentsFindListener parks results in pendingComments and posts a code to
 * CommentHandler. The handler then calls showComments, which merges the results into comments and
 * advances page. Posting goes through sendComment, guarded by the sending flag;
 * CommentSaveListener restores the input on failure and refreshes on success. The bean must be
 * placed in the arguments by newInstance and read in onCreate before setupContent runs, since the
 * comment key and header come from it.
 */
package com.ixtenia.ncenglish.book;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v7.app.AlertDialog;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;
import cn.bmob.v3.datatype.BmobFile;

import com.simple.widget.media.PronunciationPlayer;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.framework.reflesh.header.RefreshHeaderView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.CommentsBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.data.LocalDbDao;
import com.ixtenia.ncenglish.data.WordRecordBean2;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ShareHelper;
import com.ixtenia.ncenglish.widget.EmoticonsEditText;
import com.ixtenia.ncenglish.widget.PopRecordView;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class CommentFragment extends BaseImageFragment implements
		OnClickListener {

	/**
	 * Entry being commented on; read from the fragment arguments in onCreate and used for the
	 * header, the comment key and the saved image name.
	 */
	WordRecordBean2 bean;
	private View headerView;
	private PronunciationPlayer player;
	private LocalDbDao favoriteHelper;
	RefreshLayout refreshLayout;
	ListView listView;
	PopRecordView popRecord;
	private ImageView saveButton;
	private SmartTextView contentText;
	private TextView dateText;
	private ImageView shareButton;
	private ImageView likeButton;
	private TextView infoText;
	private ImageView recordButton;
	private ImageView playButton;
	private TextView sendButton;
	private CommentsAdapter adapter;
	EmoticonsEditText inputEdit;
	/**
	 * Ties comments to this entry: written into each new comment's commentId and matched by the
	 * query in loadComments.
	 */
	private String commentKey;

	/**
	 * Number of 20-row pages merged so far; the next query skips page * 20 rows. showComments adds
	 * one per merge, and an empty first-page result lowers it by one, which loadComments clamps
	 * back to 0.
	 */
	int page = 0;

	/**
	 * Rows shown by the adapter, kept in server order without duplicates as judged by indexOf, so
	 * CommentsBean equality decides what counts as a repeat.
	 */
	List<CommentsBean> comments = new ArrayList<CommentsBean>();

	/**
	 * Hand-off slot: a find callback stores the fetched batch here, and showComments consumes it
	 * and sets it back to null.
	 */
	List<CommentsBean> pendingComments = null;

	MyUser user;
	/**
	 * Set while a comment save is in flight so a second tap cannot post twice; cleared on the
	 * login redirect, on empty text and in both save callbacks.
	 */
	boolean sending = false;

	/**
	 * Last typed comment, kept so a failed save can put it back into the input box.
	 */
	String lastComment;

	/**
	 * Created with no Looper argument, so its messages run on the thread that constructs the
	 * fragment.
	 */
	Handler handler = new CommentHandler(this);

	/**
	 * Stores the bean under "bean" in the arguments, where onCreate reads it back.
	 */
	public static CommentFragment newInstance(WordRecordBean2 bean) {
		CommentFragment f = new CommentFragment();
		Bundle args = new Bundle();
		args.putSerializable("bean", bean);
		f.setArguments(args);
		return f;
	}

	/**
	 * Posts a comment under commentKey. With an uploaded audio file, the text and duration come
	 * from the recording pop; with no file, the text is taken from the input box, remembered in
	 * lastComment and cleared. If no user is logged in, the login screen opens instead. The result
	 * arrives in CommentSaveListener.
	 */
	final void sendComment(BmobFile file, String comment, int duration) {
		try {
			if (!sending) {
				sending = true;
				Bmob.initialize(getActivity(), "YOUR_BMOB_APP_ID");
				user = ImageFileHelper.loadUserFromPrefs();
				if (user == null) {
					ImageFileHelper.startLoginActivity(getActivity());
					sending = false;
				} else {
					CommentsBean comm = new CommentsBean();
					CommonUtils.toggleSoftInput(getActivity(), false);
					comm.setUserInfo(user);
					if (CommonUtils.isNotEmpty(file)) {
						comm.setComment(comment);
						comm.setAudioUrl(file);
						comm.setScore(duration);
					} else {
						String text = inputEdit.getText().toString();
						// Empty text aborts here and releases the sending guard so the user can
						// try again.
						if (!CommonUtils.isNotEmpty((Object) text)) {
							showToast("请输入评论内容!");
							sending = false;
							return;
						}
						lastComment = text;
						inputEdit.setText("");
						comm.setComment(text);
					}
					// Each comment gets a fresh id, while commentId groups it under this entry.
					comm.setInfoId(CommonUtils.generateUniqueId());
					comm.setCommentId(commentKey);
					comm.save(getActivity(), new CommentSaveListener(this));
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Merges pendingComments into comments. With showLoading (first page or refresh), old rows are
	 * cleared first so the list is replaced; otherwise new rows are appended. A batch under 20
	 * rows means no further page, so 13 rows switches load-more off while 20 keeps it on. With
	 * nothing pending, it only posts code 3 to stop the spinners.
	 */
	public void showComments(boolean showLoading) {
		try {
			if (showLoading && pendingComments != null) {
				if (comments == null) {
					comments = new ArrayList<CommentsBean>();
				} else
					comments.clear();
			}
			if (comments != null && pendingComments != null) {
				for (CommentsBean item : pendingComments) {
					if (comments.indexOf(item) == -1) {
						comments.add(item);
					}
				}
				if (pendingComments == null || pendingComments.size() < 20) {
					refreshLayout.setEnableLoadMore(false);
				} else {
					refreshLayout.setEnableLoadMore(true);
				}
				pendingComments = null;
				// Advancing here makes the next load-more skip the rows already shown: after the
				// first page, page is 1, so the query skips 20.
				page++;
				adapter.notifyDataSetChanged();
			} else {
				handler.sendEmptyMessage(3);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Fetches up to 20 comments for commentKey, most-liked first and then oldest first, skipping
	 * page * 20 rows and including each comment's user. type is passed to CommentsFindListener to
	 * pick the handler code: 1 for the initial load, 2 for a refresh, 3 for load-more.
	 */
	public void loadComments(boolean notCache, final int type) {
		try {
			Bmob.initialize(getActivity(), "YOUR_BMOB_APP_ID");
			BmobQuery<CommentsBean> query = new BmobQuery<CommentsBean>();
			if (page <= 0)
				page = 0;
			query.addWhereEqualTo("commentId", commentKey);
			query.order("-likeCount,createdAt");
			query.setLimit(20);
			query.setSkip(page * 20);
			query.include("userInfo");
			// notCache true (the initial load) or no network reads the cache first; otherwise the
			// network is tried first with the cache as fallback.
			if (notCache || !NetworkUtil.isNetworkAvailable(getActivity())) {
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
			} else {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			}
			// Cached results stay usable for up to 30 days.
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));
			query.findObjects(getActivity(), new CommentsFindListener(this, type));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initData() {
		// A cache-first load fills the list quickly, then the delayed task re-fetches page 0 from
		// the network.
		user = ImageFileHelper.loadUserFromPrefs();
		page = 0;
		loadComments(true, 1);
		refreshDelayed();
	}

	@Override
	protected void onFragmentPause() {
	}

	@Override
	protected void onFragmentStop() {
		if (player != null) {
			player.stopAll();
		}
	}

	@Override
	protected void onInit() {
		setupContent();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_comment;
	}

	/**
	 * Builds the screen. The key gets the prefix wn- when the note contains night and w-
	 * otherwise, so night and day versions of one word keep separate comment sets. The header and
	 * list views are looked up before addHeaderView and the adapter use them.
	 */
	public void setupContent() {
		favoriteHelper = new LocalDbDao();
		player = new PronunciationPlayer();
		if (bean.getNote().contains("night")) {
			commentKey = "wn-" + bean.getWord();
		} else {
			commentKey = "w-" + bean.getWord();
		}
		initImageLoader();
		setupHeader();
		setupListAndPop();
		// The header is added before setAdapter, which older Android list views require.
		listView.addHeaderView(headerView);
		adapter = new CommentsAdapter(this);
		// The comments adapter is wrapped twice so rows animate in from the right and from the
		// bottom; setAbsListView gives the animation its list.
		AnimationAdapter animSwingRightIn = new SwingRightInAnimationAdapter(adapter);
		AnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(
				animSwingRightIn);
		animationAdapter.setAnimationDurationMillis(900);
		animationAdapter.setInitialDelayMillis(200);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnTouchListener(new ListTouchListener(this));
		popRecord.setOnPoPAdListener(new PopSendListener(this));
	}

	public void setupHeader() {
		headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.comment_header, null);
		saveButton = (ImageView) headerView.findViewById(R.id.image);
		contentText = (SmartTextView) headerView.findViewById(R.id.content);
		dateText = (TextView) headerView.findViewById(R.id.date);
		infoText = (TextView) headerView.findViewById(R.id.info);
		likeButton = (ImageView) headerView.findViewById(R.id.like);
		playButton = (ImageView) headerView.findViewById(R.id.play);
		shareButton = (ImageView) headerView.findViewById(R.id.share);
		// The word is split on '-': part 2 plus the month name for part 1 fill the info box, e.g.
		// x-3-y shows y and MONTH_NAMES[2]. A short or non-numeric word leaves the box empty
		// through the catch.
		String[] ss = bean.getWord().split("\\-");
		if (PrefsHelper.getBooleanPref("long_pop", true)) {
			contentText.setClickable(true);
		}
		imageLoader.displayImage(bean.getSource(), saveButton, imageOptions);
		DayNightTheme.tintImageWithTheme(likeButton);
		DayNightTheme.tintImageWithTheme(playButton);
		DayNightTheme.tintImageWithTheme(shareButton);
		DayNightTheme.applyThemeBackground(infoText);
		contentText.setText(bean.getMeaning());
		dateText.setText(localize(bean.getPhonetic()));
		try {
			infoText.setText(ss[2] + "\n"
					+ AppConfig.MONTH_NAMES[Integer.parseInt(ss[1]) - 1]);
		} catch (Exception e) {
		}
		saveButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
	}

	/**
	 * Reads views from the fragment's inflated layout, so getView() must already be non-null.
	 * Wires the recording pop, the input row and the pull-to-refresh layout that drives
	 * RefreshPtrListener and LoadMoreCallback.
	 */
	public void setupListAndPop() {
		popRecord = (PopRecordView) getView()
				.findViewById(R.id.fragment_record);
		recordButton = (ImageView) getView().findViewById(R.id.record_button);
		sendButton = (TextView) getView().findViewById(R.id.send_button);
		inputEdit = (EmoticonsEditText) getView().findViewById(
				R.id.comment_input);
		recordButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		DayNightTheme.applyStateBackground(recordButton, "", true);
		DayNightTheme.tintImageWithTheme(recordButton);
		DayNightTheme.applyBackgroundStyle(sendButton, 4);
		popRecord.setDataBean(bean.getMeaning());

		refreshLayout = (RefreshLayout) getView().findViewById(R.id.ptr_layout);
		listView = (ListView) getView().findViewById(R.id.test_list_view);
		refreshLayout.setWithoutCount(false);
		RefreshHeaderView header = new RefreshHeaderView(getActivity());
		header.setPadding(0, CommonUtils.dpToPx(getActivity(), 35.0F), 0, 0);
		header.setTextColor(ThemedActivity.getColor(getActivity(), 1));
		header.setBackgroundColor(Color.TRANSPARENT);
		header.setHeaderText("NCE China...");
		refreshLayout.setMinLoadMore(20);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setListView(listView);
		refreshLayout.setPtrHandler(new RefreshPtrListener(this));
		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new LoadMoreCallback(this));
	}

	/**
	 * Waits 588 ms before the network refresh so it runs after the cache-first load started in
	 * initData.
	 */
	public void refreshDelayed() {
		refreshLayout.postDelayed(new DelayedRefreshTask(this),
				588L);
	}

	@Override
	public void onClick(View v) {
			switch (v.getId()) {
			case R.id.share:
				ShareHelper shareHelper = new ShareHelper();
				shareHelper.showShareDialog(getActivity(), AppConfig.shareUrl,
						"省心新概念_每日一句", bean.getPhonetic(),
						bean.getMeaning() + "\n" + bean.getPhonetic());
				break;
			case R.id.like:
				try {
					// The result picks the icon: 1 shows the selected like image, 2 the plain one,
					// and any other value shows a failure toast.
					int ret = favoriteHelper.saveWordStoreItem(bean);
					if (ret == 1) {
						likeButton.setImageResource(R.drawable.ic_like_selected);
					} else if (ret == 2) {
						likeButton.setImageResource(R.drawable.ic_like);
					} else {
						showToast("操作失败请重试!");
					}
				} catch (Exception e) {
				}
				break;
			case R.id.play:
				if (player != null)
					player.playWord(bean.getNote(), "");
				break;
			case R.id.image:
				// Item 0 saves the image and item 1 cancels; SaveImageClickListener acts only on
				// index 0.
				String[] items = new String[] { localize("保存到手机"), localize("取消") };
				new AlertDialog.Builder(getActivity())
						.setItems(items, new SaveImageClickListener(this)).create().show();
				break;
			case R.id.record_button:
				CommonUtils.toggleSoftInput(getActivity(), false);
				popRecord.setVisibility(View.VISIBLE);
				break;
			case R.id.send_button:
				// Empty input is rejected here before sendComment, which checks it again.
				String text = inputEdit.getText().toString();
				if (!CommonUtils.isNotEmpty((Object) text)) {
					showToast("请输入评论内容!");
				} else {
					sendComment(null, null, 0);
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the bean put in by newInstance; setupContent and the listeners read it.
		bean = (WordRecordBean2) getArguments().getSerializable("bean");
	}
}
