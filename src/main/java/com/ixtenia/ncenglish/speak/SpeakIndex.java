/*
 * Shows the lesson pages of one oral course in a ViewPager and stores the user's progress through
 * Bmob. Static fields carry state between this activity and other screens. currentLearnPro is the
 * furthest page reached and pendingPage is a page to handle on return. pendingJump is a one-shot
 * pager move and currentUser is the backend record. onCreate and onDestroy reset all four. Course
 * indexes load cache-first or network-first, and saveProgress updates, saves or first looks up the
 * user's record.
 */
package com.ixtenia.ncenglish.speak;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.simple.widget.media.AudioPlayerManager;
import me.relex.circleindicator.CircleIndicator;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.OralCourse;
import com.ixtenia.ncenglish.bean.OralCourseIndex;
import com.ixtenia.ncenglish.bean.OralUser;
import com.ixtenia.ncenglish.discuss.DiscussState;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageConfig;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.widget.EmptyLayout;
import com.ixtenia.ncenglish.widget.ViewPagerFixed;
import com.ixtenia.ncenglish.widget.anim.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
public class SpeakIndex extends ThemedActivity {

	// 当前课程的学习进度
	public static int currentLearnPro = 0;
	// 返回本页面时要处理的页码，-1 表示没有
	public static int pendingPage = -1;
	/**
	 * When true, the next saveProgress call also moves the pager to the given position, then
	 * clears the flag.
	 */
	public static boolean pendingJump = false;
	/**
	 * Backend record for this user and course. It stays null until it arrives in the intent or is
	 * looked up.
	 */
	public static OralUser currentUser = null;

	ArrayList<Fragment> pageFragments;
	ArrayList<Fragment> fragments;
	TabPagerAdapter pagerAdapter;
	List<OralCourseIndex> courseIndexes;
	ViewPagerFixed viewPager;
	CircleIndicator indicator;
	EmptyLayout emptyLayout;

	ImageView coverImage;
	TextView titleText;
	TextView actionText;

	ImageButton prevButton;
	ImageButton nextButton;

	/**
	 * Page index from the "position" extra, 0 when that extra is absent.
	 */
	int position = 0;
	OralCourse course;

	/**
	 * Set by saveProgress before any other work and not cleared in this class, so later calls
	 * return at once.
	 */
	boolean requested = false;
	boolean showNext = false;

	/**
	 * A null bitmap is ignored.
	 */
	void processCover(Bitmap bitmap) {
		if (bitmap != null)
			new CoverProcessTask(this).execute(bitmap);
	}

	/**
	 * With no user record it only queries for one, passing save=true. With a record, it first
	 * broadcasts if position differs from currentLearnPro. It then fills in the course and user
	 * info, a zero score and type 0, and marks discussions for refresh. Finally it updates the
	 * record if it has an objectId, or saves it as new otherwise.
	 */
	public void saveProgress(final int position) {
		if (requested)
			return;
		requested = true;
		if (pendingJump) {
			pendingJump = false;
			viewPager.setCurrentItem(position);
		}
		Bmob.initialize(this, "");
		if (currentUser == null)
			queryUserProgress(position, true);
		else {
			if (position != SpeakIndex.currentLearnPro) {
				SpeakIndex.currentLearnPro = position;
				sendBroadcast(new Intent("com.ixtenia.ncenglish.fragment.SpeakIndexFragment"));
			}
			currentUser.setCourse(course);
			currentUser.setUserInfo(ImageFileHelper.loadUserFromPrefs());
			currentUser.setScore(0f);
			currentUser.setType(0);
			DiscussState.needRefresh = true;
			currentUser.setLearnPro(position);
			if (CommonUtils.isNotEmpty((Object) currentUser.getObjectId()))
				currentUser.update(this, new UpdateCallback(this));
			else
				currentUser.save(this, new SaveCallback(this));

		}

	}

	/**
	 * Number of retries made by retryLoad. It is reset to 0 in onCreate.
	 */
	int retryCount = 0;

	/**
	 * Type 0 saves only when no stored record exists yet. Type 1 also saves when the stored
	 * progress is behind: with learnPro 3, position 5 saves and position 2 does nothing. Other
	 * types do nothing.
	 */
	public void openIfUnlocked(int type, int position) {
		if (type == 0) {
			if (currentUser == null
					|| !CommonUtils.isNotEmpty((Object) currentUser.getObjectId()))
				saveProgress(position);
		} else if (type == 1) {
			if (currentUser == null
					|| !CommonUtils.isNotEmpty((Object) currentUser.getObjectId()))
				saveProgress(position);
			else if (currentUser.getLearnPro() < position)
				saveProgress(position);
		}
	}

	/**
	 * Matches on both the course and the user info stored in prefs. The callback receives the
	 * position and the save flag.
	 */
	public void queryUserProgress(final int position, final boolean save) {

		BmobQuery<OralUser> query = new BmobQuery<OralUser>();
		query.addWhereEqualTo("course", course);
		query.addWhereEqualTo("userInfo", ImageFileHelper.loadUserFromPrefs());
		query.findObjects(this, new QueryCallback(this, position, save));
	}

	/**
	 * Can only make the next button visible, and only when a user record exists. It never hides
	 * the button.
	 */
	public void setShowNext(boolean show) {
		try {
			showNext = show;
			if (currentUser != null && showNext)
				nextButton.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}

	/**
	 * 查询索引菜单
	 */
	public void loadCourseIndexes(final boolean cachePrefrence) {
		try {
			Bmob.initialize(this, "");
			BmobQuery<OralCourseIndex> query = new BmobQuery<OralCourseIndex>();
			query.addWhereEqualTo("pid", course.getId());
			query.order("order");
			// At most six indexes, which matches the pager's offscreen limit of six, so every page
			// stays alive.
			query.setLimit(6);
			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(10));// 缓存10天
			boolean isCache = query.hasCachedResult(this, OralCourseIndex.class);// 此表示是否有缓存
			// The cache is read first only when the caller prefers it and a cached result exists.
			// Otherwise the network is tried first and the loading view is shown.
			if (cachePrefrence && isCache) {
				query.setCachePolicy(CachePolicy.CACHE_ELSE_NETWORK);
				// 如果有缓存的话，则设置策略为CACHE_ELSE_NETWORK
			} else {
				query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
				// 如果没有缓存的话，则设置策略为NETWORK_ELSE_CACHE
				emptyLayout.showLoading();
			}
			// Errors thrown while building or sending the query are swallowed, so the screen keeps
			// whatever state it had.
			query.findObjects(this, new CourseIndexCallback(this));
		} catch (IllegalStateException e) {
		} catch (Exception ex) {
		}

	}

	public OralCourse getCourse() {
		return this.course;
	}

	@Override
	protected void initViewsAndEvents() {
		loadCourseIndexes(true);
		try {
			// Pauses any audio still playing from another screen.
			AudioPlayerManager manager = AudioPlayerManager.getInstance();
			if (manager != null)
				manager.pause();
		} catch (Exception e) {
		}
		ImageLoader.getInstance().loadImage(course.getImageUri(), ImageConfig.getDisplayOptions(R.drawable.image_loading),
				new ImageLoadListener(this));
	}

	public void initViews() {
		adjustStatusBar(findViewById(R.id.topTitle));
		actionText = (TextView) findViewById(R.id.action_text);
		coverImage = (ImageView) findViewById(R.id.img_cover_fragment);
		titleText = (TextView) findViewById(R.id.toptitle_text);
		prevButton = (ImageButton) findViewById(R.id.img_prev);
		nextButton = (ImageButton) findViewById(R.id.img_next);
		viewPager = (ViewPagerFixed) findViewById(R.id.viewpager);
		emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
		emptyLayout.setInfoView(viewPager);
		emptyLayout.showLoading();
		emptyLayout.setLoadBackground();
		indicator = (CircleIndicator) findViewById(R.id.id_counselor_circle_indicator);
		viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		viewPager.setOffscreenPageLimit(6);
		indicator.configureIndicator(-1, -1, CommonUtils.dpToPx(this, 1));

		prevButton.setOnClickListener(new PrevClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		actionText.setOnClickListener(new ActionClickListener(this));

		emptyLayout.setonEmptyListener(new EmptyRetryListener(this));
	}

	/** With the transparent status bar on, the view is padded down below it. */
	static void adjustStatusBar(View view) {
		if (PrefsHelper.getBooleanPref("tran_bar", false)) {
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + SpeakResult2.statusBarHeight(view.getContext()),
					view.getPaddingRight(), view.getPaddingBottom());
		}
	}

	/**
	 * Retries up to three times, 333 ms apart, posting on prevButton. Once retryCount reaches 3,
	 * the next call shows the error view instead.
	 */
	public void retryLoad() {
		if (retryCount >= 3)
			emptyLayout.showError();
		else {
			retryCount++;
			prevButton.postDelayed(new RetryRunnable(this), 333);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_index);

		// The statics are reset here because they outlive earlier instances of this activity.
		currentLearnPro = -1;
		pendingPage = -1;
		pendingJump = false;
		if (currentUser != null)
			currentUser = null;

		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();

		int from = bundle.getInt("from", 0);
		position = bundle.getInt("position", 0);// 设置从第一页开始

		// A from value of 0 means the bean is an OralUser carrying both course and progress. Any
		// other value means the bean is a plain OralCourse and there is no user record yet.
		if (from == 0) {
			currentUser = (OralUser) bundle.getSerializable("bean");
			course = currentUser.getCourse();
			currentLearnPro = currentUser.getLearnPro();
		} else {
			currentLearnPro = bundle.getInt("", 0);
			course = (OralCourse) bundle.getSerializable("bean");
		}
		retryCount = 0;
		initViews();
		titleText.setText(course.getTitle());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			currentLearnPro = -1;
			pendingPage = -1;
			pendingJump = false;
			if (currentUser != null)
				currentUser = null;
		} catch (Exception e) {
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// A pendingPage set elsewhere is handled once. With currentLearnPro 2, pendingPage 4
			// raises progress to 4, broadcasts and saves, while pendingPage 1 only moves the pager
			// to page 1. Either way it is then reset to -1.
			if (pendingPage != -1) {
				if (pendingPage > currentLearnPro) {
					currentLearnPro = pendingPage;
					sendBroadcast(new Intent(
							"com.ixtenia.ncenglish.fragment.SpeakIndexFragment"));
					saveProgress(currentLearnPro);
				} else {
					viewPager.setCurrentItem(pendingPage);
				}
				pendingPage = -1;
			}
		} catch (Exception e) {
		}
	}
}
