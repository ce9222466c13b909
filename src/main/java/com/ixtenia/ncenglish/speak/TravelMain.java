/*
 * Shows travel-speaking content in a two-page ViewPager: page 0 is local and page 1 is online, and
 * the two tabs switch and recolor to match. A download runs in a fixed order. downloadTravel sets
 * travelKey and posts message 66 when the item's folder already holds two or more entries, or 49
 * otherwise. prepareCacheDirs turns travelKey into cacheDir, zipName and zipPath. startDownload
 * then fetches the zip into zipPath and keeps the task in downloadTask so cancelDownload can stop
 * it. Progress appears in a dialog built by showProgressDialog.
 */
package com.ixtenia.ncenglish.speak;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.ixtenia.framework.net.NetworkUtil;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.bean.oralTravelBean;
import com.ixtenia.ncenglish.discuss.TravelAdapter;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.ArcLoadProgress;

import java.io.File;

//口语角
@SuppressLint("HandlerLeak")
public class TravelMain extends ThemedActivity implements View.OnClickListener
{
	/** 在线还是本地显示 */
	private int tabIndex = 0;

	private TextView onlineTab;
	private TextView localTab;
	private ImageButton backButton;
	private ImageButton downloadButton;

	ViewPager viewPager;

	TravelAdapter headerAdapter;
	TravelAdapter contentAdapter;

	Dialog progressDialog;// 下载进度dialog
	ArcLoadProgress progressView;
	int progressStep;

	/**
	 * The item picked in downloadTravel, kept for later steps.
	 */
	oralTravelBean travelBean;
	/**
	 * Empty until downloadTravel runs; prepareCacheDirs builds every path from it.
	 */
	private String travelKey = "";
	/**
	 * Holds the shared download root after onCreate; prepareCacheDirs replaces it with the item's
	 * own folder.
	 */
	String cacheDir = "";
	String zipPath = "";
	private String zipName = "";

	HttpHandler downloadTask;

	Handler handler = new TravelMainHandler(this);

	public void initViews()
	{
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// A limit of 2 keeps both pages alive, so switching tabs never rebuilds the other page.
		viewPager.setOffscreenPageLimit(2);
		onlineTab = (TextView) findViewById(R.id.tab_online);
		localTab = (TextView) findViewById(R.id.tab_local);
		backButton = (ImageButton) findViewById(R.id.ibtn_back);
		downloadButton = (ImageButton) findViewById(R.id.ibtn_download);
		onlineTab.setOnClickListener(this);
		localTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		downloadButton.setImageResource(R.drawable.icon_online);
		downloadButton.setVisibility(View.VISIBLE);
		// This replaces the activity as this button's listener, so onClick never receives its
		// clicks.
		downloadButton.setOnClickListener(new DownloadButtonClickListener(this));

		viewPager.addOnPageChangeListener(new TravelPageChangeListener(this));
	}

	@Override
	protected void initViewsAndEvents()
	{

		// Posting runs TravelLoadRunnable on the main thread once onCreate and the current message
		// have finished.
		handler.post(new TravelLoadRunnable(this));
	}

	public void showOnlinePage()
	{
		viewPager.setCurrentItem(1);
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		// 点击了在线选项卡
		case R.id.tab_online:
			viewPager.setCurrentItem(1);
			break;
		// 点击了本地选项卡
		case R.id.tab_local:
			viewPager.setCurrentItem(0);
			break;
		// 点击了返回按钮
		case R.id.ibtn_back:
			onBackClick();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_travel_main);
		initViews();
		// Default folder used until prepareCacheDirs narrows it to one item.
		cacheDir = AppConfig.downloadDir;
		onlineTab.setText(tran2("在线口语"));
		localTab.setText(tran2("本地口语"));
		// This must run before highlightTab, because highlightTab casts the tab backgrounds to
		// GradientDrawable.
		setupTabLayout(findViewById(R.id.layout_tab));
		// The screen opens with the local tab marked.
		highlightTab(0);
	}

	/**
	 * The chosen tab gets a white fill and theme color 1 text; the other gets a clear fill and
	 * white text. An index other than 0 or 1 only updates tabIndex.
	 */
	public void highlightTab(int index)
	{

		GradientDrawable bgDrawable = (GradientDrawable) localTab.getBackground();
		GradientDrawable bgDrawable2 = (GradientDrawable) onlineTab.getBackground();
		tabIndex = index;
		switch(index)
		{
		case 0:
			bgDrawable.setColor(getMyColor(R.color.white));
			localTab.setTextColor(getColor(TravelMain.this, 1));

			bgDrawable2.setColor(Color.TRANSPARENT);
			onlineTab.setTextColor(getMyColor(R.color.white));

			break;
		case 1:


			bgDrawable2.setColor(getMyColor(R.color.white));
			onlineTab.setTextColor(getColor(TravelMain.this, 1));


			bgDrawable.setColor(Color.TRANSPARENT);
			localTab.setTextColor(getMyColor(R.color.white));
			break;

		}
	}

	/** The tab bar gets a white outline; each tab its own shape, filled by highlightTab. */
	void setupTabLayout(View layout)
	{
		GradientDrawable border = new GradientDrawable();
		border.setStroke(2, Color.WHITE);
		layout.setBackgroundDrawable(border);
		localTab.setBackgroundDrawable(new GradientDrawable());
		onlineTab.setBackgroundDrawable(new GradientDrawable());
	}

	public void showDownloadDialog()
	{

		String body = ResourceHelper.getString(R.string.can_download);

		// The can_download text needs one %s slot, which receives "10M".
		final MessageDialog dialog = new MessageDialog(this, ResourceHelper.getString(R.string.tips), String.format(body, "10M"), ResourceHelper.getString(R.string.cancel), ResourceHelper.getString(R.string.ensure));
		dialog.show();

		dialog.getConfirmButton().setOnClickListener(new DownloadConfirmListener(this, dialog));
		dialog.getCancelButton().setOnClickListener(new DownloadCancelListener(this, dialog));
	}

	/** 点击了下载item开始下载 */
	public void downloadTravel(oralTravelBean bean)
	{
		travelBean = bean;
		// For id 5 the key is "travel_5", and the folder checked below is downloadDir + "travel_5/".
		travelKey = "travel_" + bean.getId();

		File file = new File(AppConfig.downloadDir + travelKey + "/");
		// The item counts as already downloaded only when its folder exists and lists at least two
		// entries.
		if (file.exists() && file.list().length >= 2) {
			handler.sendEmptyMessage(66);
		} else {
			handler.sendEmptyMessage(49);
			// Increments the item's download count; any failure is ignored so the download flow
			// still goes on.
			try {
				oralTravelBean oralTravelBean = new oralTravelBean();
				oralTravelBean.setObjectId(bean.getObjectId());
				oralTravelBean.increment("download");
				oralTravelBean.update(this);
			} catch (Throwable e) {
			}
		}
	}

	/** 开始下载 */
	public void startDownload(String title)
	{
		// When offline, message 53 is posted and no request starts.
		if(!NetworkUtil.isConnected())
		{
			handler.sendEmptyMessage(53);

		} else
		{
			HttpUtils request = new HttpUtils();
			// With zipName "travel_5.zip" this fetches serverBase + "travel/travel_5.zip" into
			// zipPath. Until prepareCacheDirs runs, both values are still empty.
			downloadTask = request.download(AppConfig.serverBase + "travel/" + zipName, zipPath, true, false, new downloadListener(this, title));

		}

	}

	public void prepareCacheDirs()
	{
		// With key "travel_5" this gives downloadDir + "travel_5/" as the folder and downloadDir +
		// "travel_5/travel_5.zip" as the archive.
		cacheDir = AppConfig.downloadDir + travelKey + "/";
		File dir = new File(cacheDir);
		// mkdirs also creates any missing parent folders.
		if(!dir.exists())
			dir.mkdirs();
		zipName = travelKey + ".zip";
		zipPath = cacheDir + zipName;
	}

	public void cancelDownload()
	{
		try
		{
			// Clearing the field lets a later call see that no task is running; any error from
			// cancel is ignored.
			if(downloadTask != null)
			{
				downloadTask.cancel(true);
				downloadTask = null;
			}
		} catch(Exception e)
		{
		}
	}

	/** 显示进度条 */
	public void showProgressDialog()
	{

		try
		{
			// A dialog already on screen is closed first, so only one progress dialog shows at a
			// time.
			if(progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();

			View view = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
			LinearLayout layout = (LinearLayout) view.findViewById(R.id.progress_layout);

			progressDialog = new Dialog(this, R.style.progressDialog);
			// The back key can close the dialog, but a touch outside cannot.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setContentView(view);

			progressView = (ArcLoadProgress) view.findViewById(R.id.progress_view);
			progressView.setProgressText("");
			// The arc starts at 1 with no text until progress arrives.
			progressView.setProgress(1);
			progressDialog.setOnShowListener(new ProgressShowListener(this));
			progressDialog.setOnDismissListener(new ProgressDismissListener(this));
			progressDialog.show();

		} catch(Exception e)
		{
		}
	}
}
