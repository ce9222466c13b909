/*
 * Full-screen viewer for one image whose location arrives in the "url" intent extra. onCreate
 * reads the extra, sets up the PhotoView, shows the progress bar and attaches PictureTapListener.
 * initViewsAndEvents then loads the image through the shared image loader, with
 * PictureLoadingListener following the load.
 */
package com.ixtenia.ncenglish.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.CommonUtils;

public class PictureBroser extends ThemedActivity {

	private PhotoView photoView;
	ProgressBar loadingBar;
	private String imageUrl;

	@Override
	protected void initViewsAndEvents() {
		if (imageUrl.contains("http:") || imageUrl.contains("https:")) {
			mImageloader.displayImage(imageUrl, photoView, options, new PictureLoadingListener(
					this));
		} else {
			mImageloader.displayImage("file://" + imageUrl, photoView,
					options, new PictureLoadingListener(this));
		}

	}

	@Override
	public void onBackClick() {
		try {
			finish();
			// Uses the same shake/zoom_out transition that AvatarPickerDialogListener applies when
			// it opens this screen.
			overridePendingTransition(R.anim.shake, R.anim.zoom_out);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_view);
		imageUrl = this.getIntent().getStringExtra("url");
		if (!CommonUtils.isNotEmpty(imageUrl))
			finish();
		initImageLoad();
		photoView = (PhotoView) findViewById(R.id.pic_lookphoto);
		loadingBar = (ProgressBar) findViewById(R.id.img_progressbar);
		loadingBar.setVisibility(View.VISIBLE);
		photoView.setOnViewTapListener(new PictureTapListener(this));
	}

}
