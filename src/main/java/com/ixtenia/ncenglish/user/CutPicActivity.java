/*
 * Decodes the picture once in onCreate into source, which onClick later crops. The result goes
 * back through the static croppedBitmap rather than the result intent, so the caller reads that
 * field after RESULT_OK.
 */
package com.ixtenia.ncenglish.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;

/**
 * Shows the picture named by the "path" extra (a content URI or a file path); the check button
 * crops its centre square into croppedBitmap and returns RESULT_OK.
 */
public class CutPicActivity extends ThemedActivity implements View.OnClickListener {

	public static Bitmap croppedBitmap;
	private Bitmap source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cut_pic);
		initTitleBar("裁剪头像");
		String path = getIntent().getStringExtra("path");
		InputStream in = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Sample size 2 halves each side, so 2000 by 1500 decodes to 1000 by 750.
			opts.inSampleSize = 2;
			if (path.startsWith("content:")) {
				in = getContentResolver().openInputStream(Uri.parse(path));
				source = BitmapFactory.decodeStream(in, null, opts);
			} else {
				source = BitmapFactory.decodeFile(path, opts);
			}
		} catch (Exception e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
		// Any failure, including a null path or an unreadable stream, leaves source null and ends
		// the screen here.
		if (source == null) {
			showToast("图片读取失败!");
			finish();
			return;
		}
		((ImageView) findViewById(R.id.cut_pic_image)).setImageBitmap(source);
		btnRight.setImageResource(R.drawable.ic_check);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int side = Math.min(source.getWidth(), source.getHeight());
		// Example: 1000 by 750 gives a side of 750 and offsets of 125 and 0.
		Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
				(source.getHeight() - side) / 2, side, side);
		// The square is always scaled to 200 by 200 with filtering.
		croppedBitmap = Bitmap.createScaledBitmap(square, 200, 200, true);
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void initViewsAndEvents() {
	}
}
