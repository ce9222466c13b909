/*
 * Shows the result of an oral PK round. onCreate reads the user's scored lines, the course, its
 * parent course and the opponent's record from the intent extras, then binds the views.
 * computeResult averages both sides' scores and picks a verdict, a coin change and a red or green
 * style, then builds the share text. incrementPkCount and savePk then record the round; savePk
 * reads the pkWon and coinDelta fields that computeResult sets, so computeResult must run first.
 * onClick routes the buttons to the report page, to WeChat or dialog sharing, or to a new PK
 * against the same opponent.
 */
package com.ixtenia.ncenglish.speak;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.bean.OralCourse;
import com.ixtenia.ncenglish.bean.OralCourseIndex;
import com.ixtenia.ncenglish.bean.OralUserDone;
import com.ixtenia.ncenglish.bean.OralUserPk;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.util.ShareHelper;
import com.ixtenia.ncenglish.util.StatusBarUtils;
import com.ixtenia.ncenglish.widget.SmartRoundImageView;

import java.io.Serializable;
import java.util.List;

/**
 * PK结果页
 */
public class SpeakResult2 extends ThemedActivity implements View.OnClickListener {

    private ImageView backImage;
    private ImageView scoreIcon1, scoreIcon2, scoreIcon3, winIcon, loseIcon;
    private TextView shareText, resultText, winText, loseText, myScoreView,
	    opponentScoreView;
    private Button leftButton, reportButton, pkAgainButton;
    private SmartRoundImageView myAvatar, opponentAvatar;
    private TextView opponentNameView, myNameView;
    /**
     * myScore starts at 80 and position at -1; computeResult overwrites myScore, and position is
     * passed unchanged to SpeakPK on a rematch.
     */
    private int myScore = 80, position = -1;
    private List<LrcBean> lrcList;
    private OralCourseIndex courseIndex;
    private OralCourse parentCourse;
    /**
     * shareMessage stays null until computeResult builds it, so a share tapped before then passes
     * null to ShareHelper.
     */
    private String courseTitle, shareMessage;
    private OralUserDone pkData;
    private ShareHelper shareHelper;
    private MyUser currentUser;
    /**
     * pkWon and coinDelta are set by computeResult and read by savePk; a draw leaves pkWon true
     * with a delta of 0.
     */
    private boolean pkWon = false;
    private int coinDelta = 0;

    @Override
    protected void onCreate(Bundle paramBundle) {
	super.onCreate(paramBundle);
	setContentView(R.layout.speak_result);
	Bundle bundle = this.getIntent().getExtras();
	// The unchecked cast assumes the data extra is a list of LrcBean items; pkdata holds the
	// opponent's finished record that the scores are compared with.
	lrcList = (List<LrcBean>) bundle.getSerializable("data");
	courseIndex = (OralCourseIndex) bundle.getSerializable("bean");
	parentCourse = (OralCourse) bundle.getSerializable("beanParent");
	pkData = (OralUserDone) bundle.getSerializable("pkdata");
	position = bundle.getInt("position", -1);
	courseTitle = courseIndex.getTitle();
	// The fallback title keeps the share message from showing an empty course name.
	if (!CommonUtils.isNotEmpty(courseTitle)) {
	    courseTitle = "欢迎使用省心英语";
	}
	initViews();
    }

    /** Height of the system status bar in pixels. */
    static int statusBarHeight(android.content.Context context) {
	// Looks up the platform dimension by name; an id of 0 means it was not found, so 0 is returned
	// instead of reading a missing resource.
	int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
	return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public void initViews() {
	backImage = (ImageView) findViewById(R.id.close);
	scoreIcon1 = (ImageView) findViewById(R.id.score_icon_1);
	scoreIcon2 = (ImageView) findViewById(R.id.score_icon_2);
	scoreIcon3 = (ImageView) findViewById(R.id.score_icon_3);
	shareText = (TextView) findViewById(R.id.share);
	resultText = (TextView) findViewById(R.id.read_result);
	leftButton = (Button) findViewById(R.id.left);
	reportButton = (Button) findViewById(R.id.report);
	pkAgainButton = (Button) findViewById(R.id.pk_again);
	myAvatar = (SmartRoundImageView) findViewById(R.id.my_avatar);
	opponentAvatar = (SmartRoundImageView) findViewById(R.id.opponent_avatar);
	this.myAvatar.setOval(true);
	this.opponentAvatar.setOval(true);
	myNameView = (TextView) findViewById(R.id.my_name);
	opponentNameView = (TextView) findViewById(R.id.opponent_name);
	winText = (TextView) findViewById(R.id.win_info);
	loseText = (TextView) findViewById(R.id.lose_info);
	myScoreView = (TextView) findViewById(R.id.my_score);
	opponentScoreView = (TextView) findViewById(R.id.opponent_score);
	winIcon = (ImageView) findViewById(R.id.win_icon);
	loseIcon = (ImageView) findViewById(R.id.lose_icon);
	// reserve status bar space
	if (PrefsHelper.getBooleanPref("tran_bar", false)) {
	    // When the translucent bar pref is on, the close icon and share text are pushed down by
	    // the status bar height so they are not drawn under it; the casts require both views to
	    // sit in a RelativeLayout.
	    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backImage
		    .getLayoutParams();
	    layoutParams.topMargin = statusBarHeight(NCEnglishApp.getInstance());
	    backImage.setLayoutParams(layoutParams);
	    layoutParams = (RelativeLayout.LayoutParams) shareText.getLayoutParams();
	    layoutParams.topMargin = statusBarHeight(NCEnglishApp.getInstance());
	    shareText.setLayoutParams(layoutParams);
	}
	leftButton.setOnClickListener(this);
	reportButton.setOnClickListener(this);
	shareText.setOnClickListener(this);
	backImage.setOnClickListener(this);
	pkAgainButton.setOnClickListener(this);
    }

    @Override
    protected void initViewsAndEvents() {
	// The three calls share one try block with an empty catch, so an exception in computeResult,
	// such as one from a non-numeric opponent score, also skips incrementPkCount and savePk and is
	// not reported.
	try {
	    this.computeResult();
	    incrementPkCount();
	    savePk();
	} catch (Exception e) {
	}

    }

    /**
     * Style 1 is the loss look: a red status bar and panels with one set of three score icons. Any
     * other value gives the green look with the other icons. The button backgrounds and white text
     * are the same in both branches.
     */
    public void applyResultStyle(int style) {
	if (style == 1) {
	    // failed
	    DayNightTheme.applyStateBackground(leftButton, "#FC575A", false);
	    DayNightTheme.applyStateBackground(reportButton, "#64c05b", false);
	    DayNightTheme.applyStateBackground(pkAgainButton, "#64c05b", false);
	    leftButton.setTextColor(Color.WHITE);
	    reportButton.setTextColor(Color.WHITE);
	    pkAgainButton.setTextColor(Color.WHITE);
	    StatusBarUtils.setStatusBarTint(this, ResourceHelper.getColor(R.color.red));
	    findViewById(R.id.score_panel_bg).setBackgroundColor(
		    ResourceHelper.getColor(R.color.red));
	    findViewById(R.id.score_title_bg).setBackgroundColor(
		    ResourceHelper.getColor(R.color.red));
	    scoreIcon1.setImageResource(R.drawable.wo_icon);
	    scoreIcon2.setImageResource(R.drawable.fen_icon);
	    scoreIcon3.setImageResource(R.drawable.di_icon);
	} else {
	    DayNightTheme.applyStateBackground(leftButton, "#FC575A", false);
	    DayNightTheme.applyStateBackground(reportButton, "#64c05b", false);
	    DayNightTheme.applyStateBackground(pkAgainButton, "#64c05b", false);
	    leftButton.setTextColor(Color.WHITE);
	    reportButton.setTextColor(Color.WHITE);
	    pkAgainButton.setTextColor(Color.WHITE);
	    StatusBarUtils.setStatusBarTint(this,
		    ResourceHelper.getColor(R.color.green));
	    findViewById(R.id.score_panel_bg).setBackgroundColor(
		    ResourceHelper.getColor(R.color.green));
	    findViewById(R.id.score_title_bg).setBackgroundColor(
		    ResourceHelper.getColor(R.color.green));
	    scoreIcon1.setImageResource(R.drawable.jie_icon);
	    scoreIcon2.setImageResource(R.drawable.guo_icon);
	    scoreIcon3.setImageResource(R.drawable.le_icon);
	}
    }

    public void computeResult() {
	// Does nothing unless there is at least one scored line and an opponent record, so the score
	// views keep their layout defaults.
	if (lrcList != null && lrcList.size() >= 1 && pkData != null) {
	    this.currentUser = ImageFileHelper.loadUserFromPrefs();
	    int total = 0;
	    for (int i = 0; i < lrcList.size(); i++) {
		total += lrcList.get(i).getScore1();
	    }
	    // Integer division truncates before the float multiply, so lines scoring 85, 90 and 92
	    // give 267 / 3 = 89, and a total of 268 also gives 89.
	    this.myScore = (int) ((total / lrcList.size()) * 1f);
	    int opponentTotal = 0;
	    // Opponent scores are strings parsed one by one; a non-numeric entry throws
	    // NumberFormatException, and an empty list makes the division below throw
	    // ArithmeticException.
	    for (int i = 0; i < pkData.getScoreList().size(); i++) {
		opponentTotal += Integer.parseInt(pkData.getScoreList().get(i));
	    }
	    int opponentScore = (int) ((opponentTotal / pkData.getScoreList()
		    .size()) * 1f);
	    // The win state is set first as the default; only the final else branch switches to the
	    // loss texts, the swapped icons and -10 coins.
	    pkWon = true;
	    leftButton.setText(this.tran2("炫耀一下"));
	    winIcon.setVisibility(View.VISIBLE);
	    loseIcon.setVisibility(View.INVISIBLE);
	    this.winText.setText(this.tran2("胜利+5"));
	    this.loseText.setText(this.tran2("失败-10"));
	    coinDelta = 5;
	    // The verdict depends on the margin: 10 or more, 5 to 9, 1 to 4, exactly 0 (a draw with 0
	    // coins), or negative (a loss). For example, 78 against 70 is a margin of 8, so the second
	    // branch shows PK成功 with the green style.
	    if (this.myScore - opponentScore >= 10) {
		this.resultText.setText(this.tran2("干得漂亮"));
		this.applyResultStyle(0);

	    } else if (this.myScore - opponentScore >= 5) {
		this.resultText.setText(this.tran2("PK成功"));
		this.applyResultStyle(0);
	    } else if (this.myScore - opponentScore >= 1) {
		this.resultText.setText(this.tran2("有惊无险"));
		this.applyResultStyle(0);
	    } else if (this.myScore - opponentScore == 0) {
		// 平手
		this.resultText.setText(this.tran2("平分秋色"));
		this.winText.setText(this.tran2("平手+0"));
		this.loseText.setText(this.tran2("平手+0"));
		coinDelta = 0;
		this.applyResultStyle(0);
	    } else {
		coinDelta = -10;
		pkWon = false;
		leftButton.setText(this.tran2("分享求安慰"));
		this.resultText.setText(this.tran2("PK失败"));
		this.winText.setText(this.tran2("失败-10"));
		this.loseText.setText(this.tran2("胜利+5"));
		this.winIcon.setVisibility(View.INVISIBLE);
		this.loseIcon.setVisibility(View.VISIBLE);
		this.applyResultStyle(1);
	    }
	    // 设置分享内容
	    if (pkWon) {
		this.shareMessage = "来围观我的口语秀！我在《" + this.courseTitle
			+ "》关卡中PK成功,想挑战我吗,我在省心英语口语等你";
	    } else {
		this.shareMessage = "来围观我的口语秀！我在《" + this.courseTitle
			+ "》关卡中PK失败,好伤心哦！快来安慰我吧";
	    }
	    // currentUser comes from ImageFileHelper.loadUserFromPrefs() above. If it is null, this throws
	    // and the exception is caught in loadData.
	    this.myAvatar.setImageUrlHead(currentUser.getAvatar());
	    // The opponent's avatar and nick come from the userInfo attached to the PK record; if that
	    // is null this throws as well.
	    this.opponentAvatar.setImageUrlHead(pkData.getUserInfo().getAvatar());
	    this.myNameView.setText(this.currentUser.getNick());
	    this.opponentNameView.setText(this.pkData.getUserInfo()
		    .getNick());
	    this.myScoreView.setText(String.valueOf(myScore));
	    this.opponentScoreView.setText(String.valueOf(opponentScore));
	}
    }

    @Override
    public void onClick(View v) {
	Bundle bundle;
	switch (v.getId()) {
	// Opens SpeakContent in report mode (report = 1) with the same course and scored lines.
	case R.id.report:
	    bundle = new Bundle();
	    bundle.putInt("report", 1);
	    bundle.putSerializable("bean", this.courseIndex);
	    bundle.putSerializable("data", (Serializable) this.lrcList);
	    this.startActivity(new Intent(this, SpeakContent.class)
		    .putExtras(bundle));
	    this.onStartAnim();
	    break;
	case R.id.left:
	    // shareHelper is created on first use and reused by the share case below.
	    if (shareHelper == null) {
		shareHelper = new ShareHelper();
	    }
	    shareHelper
		    .shareToWechat(this, AppConfig.shareUrl, "省心新概念_口语PK", shareMessage, 0);
	    break;
	// Restarts SpeakPK in model 1 with the same opponent record and position, then finishes so
	// that back navigation does not return to this result page.
	case R.id.pk_again:
	    // 再次PK
	    bundle = new Bundle();
	    bundle.putSerializable("bean", this.courseIndex);
	    bundle.putSerializable("beanParent", this.parentCourse);
	    bundle.putInt("model", 1);
	    bundle.putSerializable("pkdata", this.pkData);
	    bundle.putInt("position", this.position);
	    this.startActivity(new Intent(this, SpeakPK.class).putExtras(bundle));
	    this.onStartAnim();
	    this.finish();
	    break;
	case R.id.share:
	    if (shareHelper == null) {
		shareHelper = new ShareHelper();
	    }
	    shareHelper.showShareDialog(this, AppConfig.shareUrl, "省心新概念_口语PK", courseTitle,
		    shareMessage);
	    break;

	// Starts SpeakPK with the course and position only, without an opponent record or model flag.
	case R.id.toip_next:
	    bundle = new Bundle();
	    bundle.putSerializable("beanParent", this.parentCourse);
	    bundle.putSerializable("bean", this.courseIndex);
	    bundle.putInt("position", this.position);
	    this.startActivity(new Intent(this, SpeakPK.class).putExtras(bundle));
	    this.onStartAnim();
	    this.finish();
	    break;
	case R.id.close:
	    onBackClick();
	default:
	    break;
	}
    }

    /**
     * The success and fail flags are exclusive and both follow pkWon. The user is reloaded from
     * prefs instead of taken from currentUser, and the coin value is 0, 5 or -10 as computeResult
     * set it. The save outcome goes to PkSaveListener.
     */
    public void savePk() {
	final OralUserPk pk = new OralUserPk();
	pk.setPkSucc(pkWon ? 1 : 0);
	pk.setPkFail(pkWon ? 0 : 1);
	pk.setUserInfo(ImageFileHelper.loadUserFromPrefs());
	pk.setCourseIndex(this.courseIndex);
	pk.setCoin(coinDelta);
	pk.save(this, new PkSaveListener(this));
    }

    /**
     * Sends an increment of 1 on the pk column of the opponent's record, using a new object that
     * carries only that objectId and the increment.
     */
    public void incrementPkCount() {
	if (pkData != null) {
	    final OralUserDone pkReLitener = new OralUserDone();
	    pkReLitener.setObjectId(pkData.getObjectId());
	    pkReLitener.increment("pk", 1);
	    pkReLitener.update(this, new PkCountUpdateListener(this));
	}
    }

}
