/*
 * Base activity that pairs the normal content view with a sliding menu behind it, and adds helpers
 * for toasts, image loading, colour themes, enter animations and title bar offsets. onCreate
 * applies the theme first and then builds the SlidingActivityHelper that later calls depend on.
 * onPostCreate and onSaveInstanceState forward to that same helper. Every setContentView overload
 * ends in the three-argument form, which registers the view with the helper. findViewById falls
 * back to the helper, so views inside the menu can be found. Menu views go in through
 * setBehindLayout, setBehindContentView and setBehindView.
 */
package com.ixtenia.ncenglish.base;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixtenia.framework.slidemenu.SlidingActivityHelper;
import com.ixtenia.framework.slidemenu.SlidingMenu;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.util.StatusBarUtils;

/**
 * Using this base Activity will allow you to have SlidingEffect for your
 * Activities.
 */
public class SlidingBaseActivity extends android.support.v7.app.AppCompatActivity {
	/**
	 * The view helper for this
	 */
	private SlidingActivityHelper slidingHelper;
	/**
	 * 图片
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions displayOptions = null;
	public ImageLoadingListener loadingListener = null;
	public int titleBarOffset;//title bar的偏移量
	public int offsetDp;//title bar右边栏填充宽度

	/**
	 * slidingHelper is null until onCreate runs, so calling this earlier throws a
	 * NullPointerException.
	 */
	public void setBehindView(View v, ViewGroup.LayoutParams p) {
		slidingHelper.setBehindContentView(v, p);
	}

	/**
	 * 显示Toast
	 * 
	 * @param msg
	 */
	public void showToast(String msg) {
		// The text first passes through formatText. Any exception from building or showing the
		// toast is swallowed, so a failed toast never reaches the caller.
		try {
			Toast.makeText(this, formatText(msg), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {

		}
	}

	public int getColorRes(int id) {
		return getResources().getColor(id);
	}
	
	public String formatText(String msg){
		return CommonUtils.localizeText(msg);
	}

	public void setBehindLayout(int layoutResID) {
		setBehindContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public View findViewById(int id) {
		// The activity's own hierarchy is searched first. Only when it yields null is the lookup
		// repeated through the sliding helper.
		View v = super.findViewById(id);
		if (v == null) {
			return slidingHelper.findViewById(id);
		}

		return v;
	}

	/**
	 * onCreate does not call this, so imageLoader, displayOptions and loadingListener stay null
	 * until a subclass calls it. The same default avatar drawable is shown while loading, for an
	 * empty URI and on failure. RGB_565 stores two bytes per pixel instead of four.
	 */
	public void initImageLoader(){
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avtar)
				.showImageForEmptyUri(R.drawable.default_avtar)
				.showImageOnFail(R.drawable.default_avtar)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.build();
		loadingListener = new FadeInImageListener();
	}

	/**
	 * 设置主题
	 */
	public void applyTheme() {
		// Model values 2 to 12 each select one colour theme and a matching status bar tint. Any
		// other value falls back to the blue theme. For example, a model of 3 gives
		// AppTheme_Orange with the primary_dark_orange tint. onCreate calls this before the
		// sliding helper is built.
		switch (ThemedActivity.getDayNightModel()) {
			case 2:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_dark_green));
				super.setTheme(R.style.AppTheme_Dark_Green);
				break;
			case 3:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_orange));
				super.setTheme(R.style.AppTheme_Orange);
				break;
			case 4:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_dark_orange));
				super.setTheme(R.style.AppTheme_Dark_Orange);
				break;
			case 5:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_dark_blue));
				super.setTheme(R.style.AppTheme_Dark_Blue);
				break;
			case 6:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_green));
				super.setTheme(R.style.AppTheme_Green);
				break;
			case 7:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_mauve));
				super.setTheme(R.style.AppTheme_Mauve);
				break;
			case 8:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_peach));
				super.setTheme(R.style.AppTheme_Peach);
				break;
			case 9:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_pink));
				super.setTheme(R.style.AppTheme_Pink);
				break;
			case 10:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_purple));
				super.setTheme(R.style.AppTheme_Purple);
				break;
			case 11:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_red));
				super.setTheme(R.style.AppTheme_Red);
				break;
			case 12:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.primary_dark_turquoise));
				super.setTheme(R.style.AppTheme_Turquoise);
				break;
			default:
				StatusBarUtils.setStatusBarTint(this,ResourceHelper.getColor(R.color.blue));
				super.setTheme(R.style.AppTheme_Blue);
				break;
		}
	}

	/**
	 * 设置页面动画
	 */
	public void applyEnterExitAnim() {
		// overridePendingTransition only takes effect when called right after startActivity or
		// finish. Any exception it raises is ignored.
		try {
			overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_to_left);
		} catch (Exception e) {}
	}

	/**
	 * 计算title bar的偏移量
	 */
	public void measureTitleOffset() {
		// The offset is the top of the visible window frame plus the title bar height, minus a
		// correction that grows with the screen height reported by CommonUtils. Thresholds are
		// checked from largest to smallest. For example, a height of 1920 with rect.top 72 and a
		// 144 title bar gives (int)(72+144-8.5) = 207.
		Rect rect = new Rect();
		Window window = getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		if(CommonUtils.getScreenHeight(this)>=1900){
			titleBarOffset  = (int) (rect.top+ ResourceHelper.getDimensionSize(R.dimen.title_bar_height)-8.5);
		}else if (CommonUtils.getScreenHeight(this)>=1700) {
			titleBarOffset  = (int) (rect.top+ ResourceHelper.getDimensionSize(R.dimen.title_bar_height)-6.5);
		}else if (CommonUtils.getScreenHeight(this)>=1200) {
			titleBarOffset  = (int) (rect.top+ ResourceHelper.getDimensionSize(R.dimen.title_bar_height)-5.5);
		} else {
			titleBarOffset  = (int) (rect.top+ ResourceHelper.getDimensionSize(R.dimen.title_bar_height)-1.5);
		}
		// Holds 8.8 dp converted to pixels.
		offsetDp = CommonUtils.dpToPx(this, 8.8f);
	}



	/**
	 * Returns the sliding menu
	 * 
	 * @return The sliding menu
	 */
	public SlidingMenu getSlidingMenu() {
		return slidingHelper.getSlidingMenu();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied after super.onCreate. The helper is created afterwards and must
		// exist before any setContentView or setBehind call.
		super.onCreate(savedInstanceState);
		applyTheme();
		slidingHelper = new SlidingActivityHelper(this);
		slidingHelper.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		slidingHelper.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		slidingHelper.onSaveInstanceState(outState);
	}


	/**
	 * Set the content view for the behind, the content you want in the sliding
	 * menu
	 * 
	 * @param v
	 */
	public void setBehindContentView(View v) {
		// The menu view fills the behind area in both directions.
		setBehindView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}


	@Override
	public void setContentView(int id) {
		// Inflating with a null parent drops the layout root's own layout params. The next
		// overload then replaces them with MATCH_PARENT in both directions.
		setContentView(getLayoutInflater().inflate(id, null));
	}

	@Override
	public void setContentView(View v) {
		setContentView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}


	@Override
	public void setContentView(View v, ViewGroup.LayoutParams p) {
		// The view is attached to the activity first and only then registered with the helper as
		// the content above the menu.
		super.setContentView(v, p);
		slidingHelper.registerAboveContentView(v, p);
	}

}
