package com.ixtenia.ncenglish.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.ixtenia.framework.slidemenu.SlidingMenu;
import com.ixtenia.ncenglish.R;

/**
 * Root of the screens: page transitions and swipe-to-close. mSlidingMenu is made in onCreate, so
 * subclasses can set it up (setTouchModeAbove, setMode) after setContentView; it wraps the
 * content in onPostCreate, and a swipe that opens its empty menu closes the page.
 */
public class BaseActivity extends AppCompatActivity implements SlidingMenu.OnOpenedListener {
	public SlidingMenu mSlidingMenu;

	public static int getThemeMode() {
		return ThemedActivity.getDayNightModel();
	}

	public static int getThemeColor(Context context, int colorType) {
		return ThemedActivity.getColor(context, colorType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSlidingMenu = new SlidingMenu(this);
		mSlidingMenu.setMode(SlidingMenu.LEFT);
		mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		mSlidingMenu.setMenu(new View(this));
		mSlidingMenu.setOnOpenedListener(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() > 0) {
			mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		}
	}

	@Override
	public void onOpened() {
		finish();
		onFinishAnim();
	}

	public void onStartAnim() {
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	public void onFinishAnim() {
		overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
	}
}
