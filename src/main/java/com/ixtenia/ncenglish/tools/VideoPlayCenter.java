package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import cn.bmob.v3.BmobQuery;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.BasicBean;
import com.ixtenia.ncenglish.util.AppConfig;

import java.util.List;

/**
 * Pronunciation videos listed from the Bmob table BasicBean. A tap resolves the Youku stream
 * (VideoUrlResolver) and plays it, or opens the Youku page when no stream is found.
 */
public class VideoPlayCenter extends ThemedActivity {

	List<BasicBean> videoList;
	/** Resolved stream; videoTitle holds the Youku id and videoCode the shown title. */
	String videoUrl, videoTitle, videoCode;
	VideoListAdapter gridAdapter;
	Handler handler = new VideoPlayHandler(this);

	/** Lesson video of an NCE book: bookId and the lesson's place in the book. */
	public static String buildVideoUrl(String bookId, int place) {
		return AppConfig.serverBase + "video/" + bookId + "/" + place + ".mp4";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_center);
		initTitleBar("发音视频");
		GridView grid = (GridView) findViewById(R.id.video_grid);
		gridAdapter = new VideoListAdapter(this);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new VideoItemClickListener(this));
		showLoadDialog();
		BmobQuery<BasicBean> query = new BmobQuery<BasicBean>();
		query.order("id");
		query.findObjects(this, new VideoQueryListener(this));
	}

	@Override
	protected void initViewsAndEvents() {
	}

	/** ykUrl is the Youku id of the video, title the name shown on the web page. */
	public void playVideo(String ykUrl, String title) {
		videoTitle = ykUrl;
		videoCode = title;
		videoUrl = null;
		new Thread(new VideoUrlResolver(this)).start();
	}
}
