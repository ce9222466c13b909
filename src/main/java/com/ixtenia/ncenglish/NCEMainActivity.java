/*
 * Runs the app's main screen: a three-page ViewPager with matching tab labels, a sliding side menu
 * of feature screens, and a title bar with avatar, ad text and a "more" popup. onCreate sets up
 * the sliding menu, views and menu list, then posts a runnable to the decor view. initContent
 * reads online config, may show the donate dialog and attaches the three page fragments to the
 * pager. Every click is routed through onClick by view id. The shared AppConfig.pushMode flag is 1
 * from onCreate until onDestroy resets it to 0.
 */
package com.ixtenia.ncenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.AudioPlayerManager;
import com.ixtenia.framework.slidemenu.SlidingMenu;
import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.framework.widget.DialogBuilder;
import com.ixtenia.ncenglish.adapter.OralRecordAdapter;
import com.ixtenia.ncenglish.base.SlidingBaseActivity;
import com.ixtenia.ncenglish.base.TabPagerAdapter;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.OralRecordBean;
import com.ixtenia.ncenglish.bean.WealthAdBean;
import com.ixtenia.ncenglish.book.ArticleListFragment;
import com.ixtenia.ncenglish.book.CourseListFragment;
import com.ixtenia.ncenglish.book.RecordListFragment;
import com.ixtenia.ncenglish.more.ActiveSport;
import com.ixtenia.ncenglish.more.ActivityLevelChoice;
import com.ixtenia.ncenglish.more.DonateRank;
import com.ixtenia.ncenglish.more.EmptyViewsActivity;
import com.ixtenia.ncenglish.more.EnglishStore;
import com.ixtenia.ncenglish.more.GameCenter;
import com.ixtenia.ncenglish.more.ThemeChange;
import com.ixtenia.ncenglish.more.WordNetDownload;
import com.ixtenia.ncenglish.service.PushMassReceiver;
import com.ixtenia.ncenglish.tools.EnglishWriteMain;
import com.ixtenia.ncenglish.user.ActivityUserInfo;
import com.ixtenia.ncenglish.user.ChatInfoGroup;
import com.ixtenia.ncenglish.user.UserPubInfo;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.IOSDialog;
import com.ixtenia.ncenglish.widget.ImageTextButton;
import com.ixtenia.ncenglish.widget.UnderlineImageSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Covers the Handler kept as an instance field and the popup layout inflated with a null parent.
 */
@SuppressLint({ "HandlerLeak", "InflateParams" })
public class NCEMainActivity extends SlidingBaseActivity implements
		View.OnClickListener {

	// 主体内容
	private ViewPager pager;
	// 一些开关按钮
	private ImageButton menuButton, moreButton;
	// 头像
	CircleImageView avatarView;
	TextView adTextView, titleText, subtitleText;
	TextView tabOne, tabTwo, tabThree;
	private RelativeLayout anchorLayout;
	// 菜单列表
	private ListView menuList;
	// 侧边栏
	private SlidingMenu slidingMenu;
	// Side-menu entries built by initMenuList; each bean carries a label, an icon drawable id
	// stored in classId, and the activity class to open.
	List<OralRecordBean> menuItems;
	// 更多选项
	PopupWindow morePopup;
	// tencent
	private String qqGroup = "";
	// Built around this activity; onResume sends it message 990 every time the screen comes back.
	Handler handler = new MainActivityUserHandler(this);
	// more pop menu layout
	int popupWidth = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nce_main);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// initViews must run before initMenuList, because initMenuList sets its adapter on the
		// menuList field that initViews assigns; updateTabColors likewise needs the tab fields
		// from initViews.
		initSlidingMenu();
		initImageLoader();
		AppConfig.init();
		initViews();
		initMenuList();
		View decView = getWindow().getDecorView();
		// Posting to the decor view defers the runnable until the main thread's queue reaches it,
		// after onCreate has returned.
		decView.post(new PostCallbackRunnable(this));
		updateTabColors(0);
		// A value of -1 means "nce_first" was never written, so the level-choice screen opens on
		// top of this one.
		if (PrefsHelper.getIntPref("nce_first", -1) == -1) {
			startActivity(new Intent(this, ActivityLevelChoice.class));
			applyEnterExitAnim();
		}
		// 主界面已启动：推送直接打开目标界面，并打开应用未启动时收到的推送
		AppConfig.pushMode = 1;
		PushMassReceiver.openPushTarget(this, true, AppConfig.pendingPushTarget);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// A single item with an empty title makes a menu exist; onMenuOpened intercepts it and
		// shows the exit dialog instead.
		menu.add(1, 1, 1, "");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item is reported as handled and nothing else happens.
		return true;
	}

	/**
	 * 初始化侧面菜单
	 */
	private void initSlidingMenu() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		setBehindLayout(R.layout.sliding_layout_menu);
		this.slidingMenu = getSlidingMenu();
		// Integer division on the screen width: at 1080 px the shadow is 1080/50-10 = 11 px and
		// the behind offset, the strip of content left visible with the menu open, is 1080/7 = 154
		// px; below 500 px the shadow width drops to 0 or less.
		this.slidingMenu.setShadowWidth(screenWidth / 50 - 10);
		this.slidingMenu.setBehindOffset(screenWidth / 7);
		this.slidingMenu.setFadeDegree(0.35F);
		this.slidingMenu.setTouchModeAbove(0);
		this.slidingMenu.setShadowDrawable(R.drawable.shadow);
		this.slidingMenu.setFadeEnabled(true);
		this.slidingMenu.setBehindScrollScale(0.333F);
		this.slidingMenu.setSlidingEnabled(true);
		// The 50 dp touch margin is converted to pixels for the current density.
		this.slidingMenu.setTouchmodeMarginThreshold(CommonUtils.dpToPx(this, 50.0F));
	}

	private void showMorePopup() {
		// The popup is built once and reused; measureTitleOffset runs only on that first build, so
		// later calls reuse the offsets it computed.
		if (morePopup == null) {
			measureTitleOffset();
			LayoutInflater popupInflater = getLayoutInflater();
			View popupView = popupInflater.inflate(
					R.layout.ava_more_image_popup_menu, null);
			RelativeLayout morehomework = (RelativeLayout) popupView
					.findViewById(R.id.more_homework);
			RelativeLayout moresecond = (RelativeLayout) popupView
					.findViewById(R.id.more_second);
			RelativeLayout moreshare = (RelativeLayout) popupView
					.findViewById(R.id.more_share);
			RelativeLayout donate = (RelativeLayout) popupView
					.findViewById(R.id.more_chouxiang);
			popupWidth = popupView.getWidth();
			morehomework.setOnClickListener(new SecondaryButtonClickListener(this));
			moresecond.setOnClickListener(new PrimaryButtonClickListener(this));
			moreshare.setOnClickListener(new DialogProxyClickListener(this));
			donate.setOnClickListener(new DonateClickListener(this));
			morePopup = new PopupWindow(popupView,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			morePopup.setFocusable(true);
			morePopup.setOutsideTouchable(true);
			// A non-null background lets the PopupWindow dismiss on outside touches and the back
			// key on older platform versions.
			morePopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
					(Bitmap) null));
		}
		// Shown at the top-right of the window, shifted by offsetDp horizontally and
		// titleBarOffset vertically.
		morePopup.showAtLocation(anchorLayout, Gravity.RIGHT | Gravity.TOP,
				offsetDp, titleBarOffset);
	}

	// Each online parameter overwrites local state only when it is non-empty, except donate_msg,
	// which is cleared to "" when absent so showDonateDialog falls back to its built-in text.
	public void loadRemoteConfig() {
		// 加载网络配置
		String shareUrl = com.umeng.analytics.MobclickAgent.getConfigParams(this, "share_url");
		if (CommonUtils.isNotEmpty(shareUrl)) {
			AppConfig.shareUrl = shareUrl;
		}
		String shareVoa = com.umeng.analytics.MobclickAgent.getConfigParams(this, "share_voa");
		if (CommonUtils.isNotEmpty(shareVoa)) {
			AppConfig.shareVoaUrl = shareVoa;
		}
		String offlineUrl = com.umeng.analytics.MobclickAgent.getConfigParams(this, "offdata");
		if (CommonUtils.isNotEmpty(offlineUrl)) {
			PrefsHelper.putStringPref("offlineurl", offlineUrl);
		}
		String donate_msg = com.umeng.analytics.MobclickAgent.getConfigParams(this, "donate_msg");
		if (CommonUtils.isNotEmpty(donate_msg)) {
			PrefsHelper.putStringPref("donate_msg", donate_msg);
		} else {
			PrefsHelper.putStringPref("donate_msg", "");
		}
		String marketApps = com.umeng.analytics.MobclickAgent.getConfigParams(this, "market_app");
		if (CommonUtils.isNotEmpty(marketApps)) {
			// Expected as "package@name"; only the first two parts are used.
			if (marketApps.contains("@")) {
				String[] s = marketApps.split("\\@");
				AppConfig.marketAppPackage = s[0];
				AppConfig.marketAppName = s[1];
			}
		}
		try {
			// Six '@'-separated fields are expected. With fewer, indexing throws and the empty
			// catch ends the block after the saves already made: "a@b@c" stores the first three
			// keys only. reflesh_exinfo is written directly, the others through saveIfChanged.
			String refleash = com.umeng.analytics.MobclickAgent.getConfigParams(this, "reflesh");
			if (CommonUtils.isNotEmpty(refleash) && refleash.contains("@")) {
				String[] s = refleash.split("\\@");
				saveIfChanged("reflesh_nce", s[0]);
				saveIfChanged("reflesh_mw", s[1]);
				saveIfChanged("reflesh_down", s[2]);
				saveIfChanged("reflesh_game", s[3]);
				PrefsHelper.putStringPref("reflesh_exinfo", s[4]);
				saveIfChanged("reflesh_music", s[5]);
			}
		} catch (Exception e) {
		}
		try {
			String show = com.umeng.analytics.MobclickAgent.getConfigParams(this, "notice");
			// Expected as image@title@link@direct@versions. A missing field throws into the outer
			// catch, which also skips the qq group lookup below and leaves qqGroup unchanged.
			if (CommonUtils.isNotEmpty(show) && show.contains("@")) {
				String[] s = show.split("\\@");
				noticeAd = new WealthAdBean();
				noticeAd.setDownload(1);
				noticeAd.setImagePath(s[0]);
				noticeAd.setTitle(s[1]);
				noticeAd.setFromAd(false);
				// A link not starting with "http:" or "https:" is treated as a short code and prefixed.
				if (s[2].startsWith("http:") || s[2].startsWith("https:")) {
					noticeAd.setUrl(s[2]);
				} else {
					noticeAd.setUrl("http://dwz.cn/" + s[2]);
				}
				try {
					// A missing or non-numeric direct field becomes 0.
					noticeAd.setDirect(Integer.parseInt(s[3].trim()));
				} catch (Exception e) {
					noticeAd.setDirect(0);
				}
				// The notice shows only if the app's version code appears in the comma list:
				// version 42 with " 40,42 " trims to "40,42" and matches. A missing list throws
				// and hides it.
				boolean chkShow = true;
				try {
					String channel = CommonUtils.getVersionCode(this) + "";
					chkShow = false;
					String[] channels = s[4].trim().split("\\,");
					for (String s1 : channels) {
						if (s1.equalsIgnoreCase(channel)) {
							chkShow = true;
							break;
						}
					}
				} catch (Exception e) {
					chkShow = false;
				}
				if (chkShow) {
					showNoticeAd(noticeAd);
				}
			}
			// A locally stored group wins, then the online "qq_number", then a built-in default;
			// only the first two are copied into "qq_group_avaib".
			qqGroup = PrefsHelper.getStringPref("qq_group", "");
			if (CommonUtils.isNotEmpty(qqGroup)) {
				PrefsHelper.putStringPref("qq_group_avaib", qqGroup);
			} else {
				qqGroup = com.umeng.analytics.MobclickAgent.getConfigParams(this, "qq_number");
				if (CommonUtils.isNotEmpty(qqGroup)) {
					PrefsHelper.putStringPref("qq_group_avaib", qqGroup);
				} else {
					qqGroup = "SqkhE9";
				}
			}
		} catch (Exception e) {
		}
	}

	// The tab backgrounds must be GradientDrawables for these casts. The selected tab is filled
	// with tabbackgriund and takes theme colour 1 for its text, while the others are transparent
	// with tabbackgriund text. An index outside 0–2 changes nothing.
	public void updateTabColors(int index) {
		GradientDrawable drawable1 = (GradientDrawable) tabOne.getBackground();
		GradientDrawable drawable2 = (GradientDrawable) tabTwo.getBackground();
		GradientDrawable drawable3 = (GradientDrawable) tabThree
				.getBackground();
		switch (index) {
		case 0:
			drawable1.setColor(getColorRes(R.color.tabbackgriund));
			tabOne.setTextColor(ThemedActivity.getColor(this, 1));
			drawable2.setColor(Color.TRANSPARENT);
			tabTwo.setTextColor(getColorRes(R.color.tabbackgriund));
			drawable3.setColor(Color.TRANSPARENT);
			tabThree.setTextColor(getColorRes(R.color.tabbackgriund));
			break;
		case 1:
			drawable2.setColor(getColorRes(R.color.tabbackgriund));
			tabTwo.setTextColor(ThemedActivity.getColor(this, 1));
			drawable1.setColor(Color.TRANSPARENT);
			tabOne.setTextColor(getColorRes(R.color.tabbackgriund));
			drawable3.setColor(Color.TRANSPARENT);
			tabThree.setTextColor(getColorRes(R.color.tabbackgriund));
			break;
		case 2:
			drawable3.setColor(getColorRes(R.color.tabbackgriund));
			tabThree.setTextColor(ThemedActivity.getColor(this, 1));
			drawable1.setColor(Color.TRANSPARENT);
			tabOne.setTextColor(getColorRes(R.color.tabbackgriund));
			drawable2.setColor(Color.TRANSPARENT);
			tabTwo.setTextColor(getColorRes(R.color.tabbackgriund));
			break;
		default:
			break;
		}
	}

	RelativeLayout adLayout;

	// Each call looks the banner views up again and rebinds both listeners; the title view is
	// given data.getImagePath().
	public void showNoticeAd(WealthAdBean data) {
		adLayout = (RelativeLayout) findViewById(R.id.notice_ad_layout);
		TextView newsTitle = (TextView) findViewById(R.id.ad_title_text);
		ImageButton dismiss = (ImageButton) findViewById(R.id.dismiss_ad_button);
		newsTitle.setText(data.getImagePath());
		adLayout.setVisibility(View.VISIBLE);
		adLayout.setOnClickListener(new WealthAdClickListener(this, data));
		dismiss.setOnClickListener(new HideViewClickListener(this));
	}

	// The write is skipped when the stored value equals val, equals val+"#0-0", or starts with
	// val: stored "3#0-0" with new "3" is kept, while new "4" overwrites it and drops any suffix.
	// "hao" is the default when the key is absent.
	public void saveIfChanged(String key, String val) {
		String pre = PrefsHelper.getStringPref(key, "hao");
		if (pre.equals(val) || (val + "#0-0").equals(pre)
				|| pre.startsWith(val)) {
			return;
		} else {
			PrefsHelper.putStringPref(key, val);
		}
	}

	private WealthAdBean noticeAd;

	public void checkDonateDialog() {
		if (PrefsHelper.getBooleanPref("first_load", true)) {
			// 关闭首次加载
			PrefsHelper.putBooleanPref("first_load", false);
		}
		// Two launch counters are kept. Before 10:00 or from 20:00 on, with show_donate_time at
		// most 5, the emergency counter lets two launches pass and shows the dialog on the third.
		// Otherwise the normal counter counts up to show_donate_time, which defaults to 3, and
		// shows it on the fourth call.
		int count = PrefsHelper.getIntPref("show_donate", 0);
		int emgcount = PrefsHelper.getIntPref("show_donate_emg", 0);
		Calendar c = Calendar.getInstance();
		int h = c.get(Calendar.HOUR_OF_DAY);
		if ((h <= 9 || h >= 20) && PrefsHelper.getIntPref("show_donate_time", 3) <= 5) {
			if (emgcount < 2) {
				emgcount++;
				PrefsHelper.putIntPref("show_donate_emg", emgcount);
			} else if (NetworkUtil.isNetworkAvailable(this) && !isFinishing()) {
				PrefsHelper.putIntPref("show_donate_emg", 0);
				showDonateDialog();
			}
		} else if (count < PrefsHelper.getIntPref("show_donate_time", 3)) {
			count++;
			PrefsHelper.putIntPref("show_donate", count);
		} else if (NetworkUtil.isNetworkAvailable(this) && !isFinishing()) {
			PrefsHelper.putIntPref("show_donate", 0);
			showDonateDialog();
		}
	}

	public void initMenuList() {
		// Nine entries, added in display order.
		menuItems = new ArrayList<OralRecordBean>();
		OralRecordBean menu1 = new OralRecordBean();
		menu1.setZh("我的帖子");
		menu1.setClassId(R.drawable.reocrd_question);
		menu1.setTarget(UserPubInfo.class);
		menuItems.add(menu1);
		OralRecordBean menu2 = new OralRecordBean();
		menu2.setZh("我的收藏");
		menu2.setClassId(R.drawable.reocrd_store);
		menu2.setTarget(EnglishStore.class);
		menuItems.add(menu2);
		OralRecordBean menu3 = new OralRecordBean();
		menu3.setZh("学习记录");
		menu3.setClassId(R.drawable.reocrd_oral);
		menu3.setTarget(RecordActivity.class);
		menuItems.add(menu3);
		OralRecordBean menu4 = new OralRecordBean();
		menu4.setZh("省心吧");
		menu4.setClassId(R.drawable.reocrd_message);
		menu4.setTarget(ChatInfoGroup.class);
		menuItems.add(menu4);
		OralRecordBean menu5 = new OralRecordBean();
		menu5.setZh("活动");
		menu5.setClassId(R.drawable.reocrd_active);
		menu5.setTarget(ActiveSport.class);
		menuItems.add(menu5);
		OralRecordBean menu6 = new OralRecordBean();
		menu6.setZh("赞助");
		menu6.setClassId(R.drawable.reocrd_donate);
		menu6.setTarget(DonateRank.class);
		menuItems.add(menu6);
		OralRecordBean menu7 = new OralRecordBean();
		menu7.setZh("省心");
		menu7.setClassId(R.drawable.boxes);
		menu7.setTarget(GameCenter.class);
		menuItems.add(menu7);
		OralRecordBean menu8 = new OralRecordBean();
		menu8.setZh("批改作文");
		menu8.setClassId(R.drawable.checkimage);
		menu8.setTarget(EnglishWriteMain.class);
		menuItems.add(menu8);
		// 积分商城
		OralRecordBean menu9 = new OralRecordBean();
		menu9.setZh("积分商城");
		menu9.setClassId(R.drawable.cashexchange);
		menu9.setTarget(EmptyViewsActivity.class);
		menuItems.add(menu9);

		OralRecordAdapter adapter = new OralRecordAdapter(this, menuItems);
		menuList.setAdapter(adapter);
		menuList.setOnItemClickListener(new RecordItemClickListener(this));
	}

	private ImageTextButton wordNetButton;
	private ImageTextButton settingButton;
	private ImageTextButton themeButton;

	public void initViews() {
		pager = (ViewPager) findViewById(R.id.vp_container);
		// A limit of 3 keeps all three pages alive, so switching tabs never rebuilds a fragment.
		pager.setOffscreenPageLimit(3);
		avatarView = (CircleImageView) findViewById(R.id.civ_user_avatar);
		titleText = (TextView) findViewById(R.id.tv_title_text);
		subtitleText = (TextView) findViewById(R.id.tv_subtitle_text);
		adTextView = (TextView) findViewById(R.id.tv_ad_command);
		// tabs
		tabThree = (TextView) findViewById(R.id.tab_third);
		tabTwo = (TextView) findViewById(R.id.tab_second);
		tabOne = (TextView) findViewById(R.id.tab_first);
		// title bar click
		anchorLayout = (RelativeLayout) findViewById(R.id.ava_more_img_layout);
		findViewById(R.id.user_info_layout).setOnClickListener(this);
		avatarView.setOnClickListener(this);
		adTextView.setOnClickListener(this);
		menuButton = (ImageButton) findViewById(R.id.drawer_show_button);
		moreButton = (ImageButton) findViewById(R.id.ava_more_image);
		menuButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		// menu list
		menuList = (ListView) findViewById(R.id.sliding_menu_list);
		wordNetButton = (ImageTextButton) findViewById(R.id.mn_funtion_wordnet);
		settingButton = (ImageTextButton) findViewById(R.id.mn_funtion_setting);
		themeButton = (ImageTextButton) findViewById(R.id.mn_funtion_theme);
		// When getDayNightModel returns 2, the three bottom menu buttons are tinted a darker grey
		// than otherwise.
		if (ThemedActivity.getDayNightModel() == 2) {
			wordNetButton.setColorFilter("#505050");
			themeButton.setColorFilter("#505050");
			settingButton.setColorFilter("#505050");
		} else {
			wordNetButton.setColorFilter("#999999");
			themeButton.setColorFilter("#999999");
			settingButton.setColorFilter("#999999");
		}
		settingButton.setOnClickListener(this);
		wordNetButton.setOnClickListener(this);
		themeButton.setOnClickListener(this);
		// tab click
		tabThree.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabOne.setOnClickListener(this);
		// Swipes are reported through PageChangeListener; tab clicks only move the pager.
		pager.addOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_first:
			pager.setCurrentItem(0);
			break;
		case R.id.tab_second:
			pager.setCurrentItem(1);
			break;
		case R.id.tab_third:
			pager.setCurrentItem(2);
			break;
		case R.id.tv_ad_command:
			// Acts only when ActivityMain.sharedAd is set, the same condition under which
			// initContent makes this view visible.
			if (ActivityMain.sharedAd != null) {
				Intent adIntent = new Intent();
				adIntent.setClass(this, CommonWeb.class);
				adIntent.putExtra("bean", ActivityMain.sharedAd);
				NCEMainActivity.this.startActivity(adIntent);
				applyEnterExitAnim();
			}
			break;
		case R.id.user_info_layout:
		case R.id.civ_user_avatar:
			// A user object stored in prefs counts as logged in; otherwise the login screen opens.
			if (ImageFileHelper.loadUserFromPrefs() != null) {
				startActivity(new Intent(this, ActivityUserInfo.class));
				applyEnterExitAnim();
			} else {
				ImageFileHelper.startLoginActivity(this);
			}
			break;
		case R.id.mn_funtion_theme:
			startActivity(new Intent(this, ThemeChange.class));
			applyEnterExitAnim();
			break;
		case R.id.mn_funtion_setting:
			startActivity(new Intent(this, ActivitySetting.class));
			applyEnterExitAnim();
			break;
		case R.id.drawer_show_button:
			// The same button both opens and closes the drawer.
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
			} else {
				slidingMenu.showMenu();
			}
			break;
		case R.id.mn_funtion_wordnet:
			startActivity(new Intent(this, WordNetDownload.class));
			applyEnterExitAnim();
			break;
		case R.id.ava_more_image:
			showMorePopup();
			break;
		default:
			break;
		}
	}

	@Override
	public void openOptionsMenu() {
		super.openOptionsMenu();
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		showExitDialog();
		// Returning false keeps the system menu from showing; the exit dialog appears instead.
		return false;
	}

	public void showExitDialog() {
		String[] actions = ResourceHelper.getStringArray(R.array.about_actions);
		String title = ResourceHelper.getString(R.string.app_about_dialog);
		// Choices from the about_actions array are handled by MainMenuItemClickListener.
		IOSDialog.showListDialog(this, title, actions,
				new MainMenuItemClickListener(this), false);
	}

	public void initContent() {
		// A failure in the analytics, config or donate steps is ignored and does not keep the
		// pager adapter from being set.
		try {

			AppConfig.init();
			com.umeng.analytics.MobclickAgent.onError(this);
			com.umeng.analytics.MobclickAgent.setDefaultReportPolicy(this, 1);
			com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
			com.umeng.analytics.MobclickAgent.setSessionContinueMillis(1000L);
			com.umeng.analytics.MobclickAgent.flush(this);

			loadRemoteConfig();
			checkDonateDialog();
		} catch (Exception e) {
		}
		try {
			if (ActivityMain.sharedAd != null) {
				adTextView.setVisibility(View.VISIBLE);
				// The span covers the whole text, from 0 to its length, and draws with the view's
				// line height, paint and default text colour.
				SpannableStringBuilder builder = new SpannableStringBuilder(
						"恭喜您获得免费学习机会");
				UnderlineImageSpan span = new UnderlineImageSpan(
						adTextView.getLineHeight(), adTextView.getPaint(),
						"恭喜您获得免费学习机会", adTextView
								.getTextColors().getDefaultColor());
				builder.setSpan(span, 0, "恭喜您获得免费学习机会"
						.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				adTextView.setText(builder);
			} else {
				adTextView.setVisibility(View.GONE);
			}

			// 初始化
			ArrayList<Fragment> fragments = new ArrayList<Fragment>();
			fragments.add(ArticleListFragment.newInstance());
			fragments.add(CourseListFragment.newInstance());
			fragments.add(RecordListFragment.newInstance());
			pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
			// 反馈
			com.umeng.fb.FeedbackAgent agent = new com.umeng.fb.FeedbackAgent(this);
			agent.sync();
		} catch (Exception e) {
		}
	}

	public void showDonateDialog() {
		// Falls back to the resource text when the stored message is empty or shorter than 18
		// characters. "Thanks##Please help" has 19, so it is used and "##" becomes a line break.
		String showDonate = PrefsHelper.getStringPref("donate_msg",
				ResourceHelper.getString(R.string.donate_content));
		if (!CommonUtils.isNotEmpty(showDonate) || showDonate.length() < 18) {
			showDonate = ResourceHelper.getString(R.string.donate_content);
		}
		DialogBuilder d = new DialogBuilder(this);
		// The dialog cannot be cancelled, so the user must pick one of the two buttons.
		d.setCancelable(false);
		d.setCanceledOnTouchOutside(false);
		d.setTitleColor(Color.parseColor(DayNightTheme.getThemeColor()));
		d.setTitle(ResourceHelper.getString(R.string.donate_title))
				.setMessage(formatText(showDonate.replace("##", "\n")))
				.setPositiveButton(ResourceHelper.getString(R.string.donate_yes),
						new DismissDonateClickListener(this, d))
				.setNegativeButton(ResourceHelper.getString(R.string.donate_no),
						new AdDismissClickListener(this, d));
		d.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is always consumed. Off the first page it returns to page 0, on page 0 it opens the
		// menu, and with the menu open it shows the exit dialog; from page 2 the dialog takes
		// three presses.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (pager != null && pager.getCurrentItem() != 0) {
				pager.setCurrentItem(0);
			} else if (this.slidingMenu.isMenuShowing()) {
				showExitDialog();
			} else {
				this.slidingMenu.showMenu();
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	Runnable delayedTask = new RefreshRunnable(this);

	@Override
	public void onDestroy() {
		// Pairs with the pushMode = 1 set in onCreate.
		AppConfig.pushMode = 0;
		// Errors while releasing the shared audio player are ignored, so super.onDestroy still
		// runs.
		try {
			// 释放音频播放器
			AudioPlayerManager player = AudioPlayerManager.getInstance();
			if (player != null)
				player.release();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			handler.sendEmptyMessage(990);
			com.umeng.analytics.MobclickAgent.onResume(this);
			if (AppConfig.needRefresh) {
				// The flag is cleared before recreating, so the recreated activity's onResume does
				// not recreate it again.
				AppConfig.needRefresh = false;
				CommonUtils.recreateActivity(this);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Pairs with the analytics onResume call.
			com.umeng.analytics.MobclickAgent.onPause(this);
		} catch (Exception e) {
		}
	}
}
