/*
 * A compound button: a LinearLayout that inflates one of three child layouts according to the
 * orention value and forwards its setters to the inner ImageView and TextView. The attribute
 * constructor copies the styled attributes into fields before calling initView, which reads them.
 * The one-argument constructor calls initView with the field defaults. The setBgSrc overloads each
 * apply a background, then make the image a square with a top margin and give the text an equal
 * bottom padding.
 */
package com.ixtenia.ncenglish.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.DayNightTheme;
import com.ixtenia.ncenglish.util.CommonUtils;

public class ImageTextButton extends LinearLayout {

	private ImageView mImageView;
	private TextView mTextView;
	private int mIcon;
	private String mText;
	private float mTextSize;
	private int mTextColor;
	/**
	 * button方向控制<br/>
	 * 1 水平显示<br/>
	 * 3 只有文本<br/>
	 * 其他 垂直显示
	 */
	private String orention = "0";
	private int bgSrc;
	private boolean filter;

	/**
	 * 设置board文字
	 */
	private TextView gridText;

	public ImageTextButton(Context context) {
		super(context);
		initView(context);
	}

	public ImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.ImageTextButton, 0, 0);
		// Values are read by index into R.styleable.ImageTextButton, so the indices must follow
		// the attribute order declared there.
		mText = typedArray.getString(0);
		mIcon = typedArray.getResourceId(2, 0);
		mTextSize = typedArray.getDimension(1, 16f);
		mTextColor = typedArray.getColor(3, context.getResources().getColor(R.color.text_color));
		// getString returns null when the attribute is absent, replacing the "0" default.
		orention = typedArray.getString(4);
		bgSrc = typedArray.getResourceId(5, 0);
		filter = typedArray.getBoolean(6, true);
		// Released only after every value has been copied into fields, since initView needs them.
		typedArray.recycle();
		initView(context);
	}

	/**
	 * 创建控件布局的LayoutParams
	 */
	private LayoutParams createLayoutParams() {
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		params.gravity = Gravity.CENTER;
		return params;
	}

	/**
	 * gridText is assigned only when orention is "3", so this method depends on the text-only
	 * layout having been inflated.
	 */
	public void gridText(String tray) {
		gridText.setText(tray);
		gridText.setVisibility(View.VISIBLE);
		mImageView.setVisibility(View.GONE);
	}

	/**
	 * 初始化布局，按orention选择不同的布局
	 */
	public void initView(Context context) {
		// 水平显示
		View localView = null;
		if(CommonUtils.isNotEmpty(orention) && orention.equals("1")){
			localView = LayoutInflater.from(context).inflate(R.layout.view_img_text, null);
			localView.setPadding(10, 6, 10, 6);
		}
		//只有文本
		else if (CommonUtils.isNotEmpty(orention) && orention.equals("3")) {
			localView = LayoutInflater.from(context).inflate(R.layout.view_grid_text, null);
			gridText = (TextView) localView.findViewById(R.id.grid_text);
		}
		// 垂直显示
		else  {
			localView = LayoutInflater.from(context).inflate(R.layout.view_text_img, null);
		}
		// Looked up after the branch, so every one of the three layouts must contain both
		// bottomButtonImage and bottomButtonText.
		mImageView = (ImageView) localView.findViewById(R.id.bottomButtonImage);
		mTextView = (TextView) localView.findViewById(R.id.bottomButtonText);
		mTextView.setText(mText);
		mTextView.setTextColor(mTextColor);
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
		mImageView.setImageResource(mIcon);
		this.setClickable(true);	
		this.setFocusable(true);
		// A bgSrc of 0 means no background was given. Otherwise the image becomes a 50 dp square
		// with a 10 dp top margin, and the text gets an equal 10 dp bottom padding.
		if (bgSrc != 0) {
			int margin = CommonUtils.dpToPx(context, 10);
			mImageView.setBackgroundResource(bgSrc);
			LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
			params.topMargin = margin;
			params.height =  CommonUtils.dpToPx(context, 50);
			params.width = CommonUtils.dpToPx(context, 50);
			mImageView.setLayoutParams(params);
			mTextView.setPadding(0, 0, 0, margin);
		}
		if (filter) {
			setImageTint();
		}
		// The inflated layout fills this view and is centred in it.
		addView(localView, createLayoutParams());
	}

	public void setBgSrc(int res) {
		int margin = CommonUtils.dpToPx(getContext(), 10);
		mImageView.setBackgroundResource(res);
		LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
		params.topMargin = margin;
		params.height = CommonUtils.dpToPx(getContext(), 50);
		params.width = CommonUtils.dpToPx(getContext(), 50);
		mImageView.setLayoutParams(params);
		mTextView.setPadding(0, 0, 0, margin);
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public void setBgSrc(Drawable res) {
		int margin = CommonUtils.dpToPx(getContext(), 10);
		// View.setBackground exists from API 16 (Jelly Bean); older devices fall back to the
		// deprecated setBackgroundDrawable.
		if(CommonUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)){
			mImageView.setBackground(res);
		}else{
			mImageView.setBackgroundDrawable(res);
		}
		LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
		params.topMargin = margin;
		params.height = CommonUtils.dpToPx(getContext(), 50);
		params.width = CommonUtils.dpToPx(getContext(), 50);
		mImageView.setLayoutParams(params);
		mTextView.setPadding(0, 0, 0, margin);
	}
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public void setBgSrc(StateListDrawable res , int viewPx) {
		// viewPx is converted with dpToPx, so it is treated as dp. The margin is a fifth of it
		// using integer division. For example, 50 gives 10 dp, matching the other overloads, and
		// 12 gives 2 dp.
		int margin = CommonUtils.dpToPx(getContext(), viewPx/5);
		if(CommonUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)){
			mImageView.setBackground(res);
		}else{
			mImageView.setBackgroundDrawable(res);
		}
		LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
		params.topMargin = margin;
		params.height = CommonUtils.dpToPx(getContext(), viewPx);
		params.width = CommonUtils.dpToPx(getContext(), viewPx);
		mImageView.setLayoutParams(params);
		mTextView.setPadding(0, 0, 0, margin);
	}
	/**
	 * 设置图片主题
	 * 
	 * @param tint
	 */
	public void setColorFilter(String tint) {
		DayNightTheme.tintImage(mImageView, tint);
	}

	/**
	 * 设置图片大小
	 * 
	 * @param px
	 */
	public void setImageMax(int px) {
		// px is applied unconverted, unlike the dp-based sizes in setBgSrc.
		LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
		params.height = px;
		params.width = px;
		mImageView.setLayoutParams(params);
	}

	public void setImageTint() {
		DayNightTheme.tintImageWithTheme(mImageView);
	}

	/**
	 * Applies the same theme tint as the no-argument overload.
	 */
	public void setImageTint(int alpha) {
		DayNightTheme.tintImageWithTheme(mImageView);
	}

	public void setImageResource(int ImgResId) {
		mImageView.setImageResource(ImgResId);

	}

	public void setText(int text) {
		mTextView.setText(text);
	}

	/**
	 * BufferType.NORMAL stores the text as a plain, non-editable, non-spannable buffer.
	 */
	public void setText(CharSequence text) {
		mTextView.setText(text, TextView.BufferType.NORMAL);
	}

	public void setText(String text) {
		mTextView.setText(text);
	}

	public void setTextColor(int textColor) {
		mTextView.setTextColor(textColor);
	}

	/**
	 * TextView.setTextSize(float) interprets the value as sp, whereas the constructor sets the
	 * size in raw pixels.
	 */
	public void setTextSize(float fontSize) {
		mTextView.setTextSize(fontSize);
	}

}
