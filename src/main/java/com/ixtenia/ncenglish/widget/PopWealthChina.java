/*
 * Shows an advertisement image from a WealthAdBean in a popup and reports the user's choice to a
 * listener. The isClickImg flag picks the mode. True gives a full-screen image with skip and enter
 * buttons; false gives a rounded image with a close icon, sized to its content on a transparent
 * background. Skip and close report changePerson; enter and the full-screen image report
 * changeclick with the bean; tapping the rounded image opens CommonWeb with the bean's title and
 * url.
 */
package com.ixtenia.ncenglish.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.joooonho.SelectableRoundedImageView;
import com.ixtenia.ncenglish.CommonWeb;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.WealthAdBean;
import com.ixtenia.ncenglish.util.DayNightTheme;

public class PopWealthChina extends PopupWindow {

	onPoPAdListener listener;

	  /**
	   * changeclick receives the bean when the user chooses the ad; changePerson reports a skip or
	   * a close.
	   */
	  public interface onPoPAdListener {

		void changeclick(WealthAdBean bean);
		void changePerson();
	  }
	public PopWealthChina(final Context context, boolean isClickImg, final WealthAdBean bean) {
		
		View view = LayoutInflater.from(context).inflate(R.layout.view_popwealth, null);
        splashNews=(ImageView) view.findViewById(R.id.splashNews);
        mScrollView=(RelativeLayout) view.findViewById(R.id.pop_scroll_ad);
        splashPop=(RelativeLayout) view.findViewById(R.id.splashpop);
        btnSkip=(Button) view.findViewById(R.id.skip);
        btnEnter=(Button) view.findViewById(R.id.enter); 
        
        imgClose= (ImageView) view.findViewById(R.id.pop_img_close);
        newsPop=(SelectableRoundedImageView) view.findViewById(R.id.splashNews2);
		DayNightTheme.applyBackgroundStyle6(btnEnter);
		setContentView(view); 
		setHeight(LayoutParams.MATCH_PARENT);
		setWidth(LayoutParams.MATCH_PARENT);
		
		mImageloader=ImageLoader.getInstance();
		if(isClickImg){
			splashPop.setVisibility(View.GONE);
			splashNews.setVisibility(View.VISIBLE);
			// Images load through the shared ImageLoader using whatever the options field holds at
			// this point.
			mImageloader.displayImage(bean.getImagePath(), splashNews, options);
			btnSkip.setVisibility(View.VISIBLE);
			btnEnter.setVisibility(View.VISIBLE);
			imgClose.setVisibility(View.GONE);
			setHeight(LayoutParams.MATCH_PARENT);
			setWidth(LayoutParams.MATCH_PARENT);
		}else{
			
			splashPop.setVisibility(View.VISIBLE);
			splashNews.setVisibility(View.GONE);
			newsPop.setCornerRadiiDP(45.0F, 45.0F, 45.0F, 45.0F);
			mImageloader.displayImage(bean.getImagePath(), newsPop, options);
			btnSkip.setVisibility(View.GONE);
			btnEnter.setVisibility(View.GONE);
			imgClose.setVisibility(View.VISIBLE);
			setHeight(LayoutParams.WRAP_CONTENT);
			setWidth(LayoutParams.WRAP_CONTENT);
		}
		setFocusable(true); // 设置PopupWindow可获得焦点
		setOutsideTouchable(false); // 设置PopupWindow外部不可触摸
		update();
		try {  
			  
			if(isClickImg){ 
				setBackgroundDrawable(null); 
			}else{
				// A ColorDrawable with color 0 is fully transparent, so only the rounded image and
				// the close icon are visible.
				setBackgroundDrawable(new ColorDrawable(0));
			}
		} catch (Exception e) {
			
		}
		btnSkip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The popup is dismissed before the listener is notified; the close icon does the
				// same two steps in the reverse order.
				dismiss();
				if (listener != null) {
					listener.changePerson();
		        }
			}
		});
		
		btnEnter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.changeclick(bean);
		        }
			}
		});
		
		imgClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				  if (listener != null) {
						listener.changePerson();
				  }
				dismiss();
				
			}
		});
		
		
		// Opens the ad's web page; the cast means context has to be an Activity for the transition
		// animation.
		newsPop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(context, CommonWeb.class);
				intent.putExtra("title", bean.getTitle());
				intent.putExtra("url", bean.getUrl());
				context.startActivity(intent);
				((Activity)context).overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
			}
		});
		
		
		
		// Unlike enter, tapping the full-screen image notifies the listener without dismissing the
		// popup.
		splashNews.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						  if (listener != null) {
								listener.changeclick(bean);
						  }
					}
		});
    }
	public ImageLoader mImageloader=null;
	public DisplayImageOptions options=null;
	private ImageView splashNews;
	private RelativeLayout mScrollView;
	private RelativeLayout splashPop;
	private Button  btnSkip;
	private Button btnEnter;
	private ImageView imgClose;
	private SelectableRoundedImageView newsPop;
	 
	  /**
	   * Builds display options with a placeholder for loading, empty and failed images, memory and
	   * disk caching, and ARGB_4444 bitmaps.
	   */
	  public void initImageLoad(){
		  mImageloader=ImageLoader.getInstance();
	    	options=new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.figure_bg).showImageForEmptyUri(R.drawable.figure_bg).showImageOnFail(R.drawable.figure_bg)
	    			.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_4444)
					.considerExifParams(true).build(); 
	  }
	  
	  public void setOnPoPAdListener(onPoPAdListener adlistener) {

		this.listener = adlistener;

	  }
	
}
