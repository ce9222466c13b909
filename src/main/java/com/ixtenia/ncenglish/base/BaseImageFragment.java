/*
 * Gives fragments shared helpers for image loading, toasts and a single loading dialog.
 * initImageLoader must run before imageLoader or either options object is used, because all three
 * stay null until it does. The toast helpers swallow any exception. showLoading dismisses any
 * previous dialog before creating a new one, so loadingDialog holds at most one LoadingDialog.
 */
package com.ixtenia.ncenglish.base;

import android.graphics.Bitmap;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.CustomToast;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.LoadingDialog;

public abstract class BaseImageFragment extends BaseFragment {

	public com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

	public com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = null;

	public com.nostra13.universalimageloader.core.DisplayImageOptions placeholderOptions = null;

	/**
	 * Both option sets cache in memory and on disk, scale to the exact target size and decode as
	 * RGB_565. They differ only in the drawable shown while loading, for an empty URI and on
	 * failure.
	 */
	public void initImageLoader() {
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_pic_share)
				.showImageForEmptyUri(R.drawable.default_pic_share).showImageOnFail(R.drawable.default_pic_share)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).build();
		placeholderOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_placeholder_big)
				.showImageForEmptyUri(R.drawable.default_placeholder_big).showImageOnFail(R.drawable.default_placeholder_big)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).build();
	}

	/**
	 * Set only by showLoading and cleared by dismissLoading; it is null whenever no dialog is
	 * held.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * 通过Toast来提示操作结果
	 *
	 * @param resId
	 */
	public void showToastRes(int resId) {
		try {
			Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}

	public void showCustomToast(int drawableId, int msgId) {
		CustomToast toast = CustomToast.createCustomToast(getActivity(), msgId,
				Toast.LENGTH_SHORT);
		toast.show();
		toast.setIconResource(drawableId);
		toast.setText(msgId);
	}

	/**
	 * 通过Toast来提示操作结果
	 *
	 * @param text
	 */
	public void showToast(String text) {
		try {
			// The text goes through localize first, so callers may pass a key for
			// CommonUtils.localizeText as well as plain text.
			Toast.makeText(getActivity(), localize(text),
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}

	/**
	 * @param key
	 * @return String
	 */
	public String localize(String key) {
		String message = CommonUtils.localizeText(key);
		return message;
	}


	public void disableTransition() {
		getActivity().overridePendingTransition(R.anim.fade_in1,
				R.anim.fade_out1);
	}

	/**
	 * 关闭加载
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
			// This is cleared even when the dialog was not showing, so the next showLoading always
			// builds a new dialog.
			loadingDialog = null;
		}
	}

	/**
	 * 加载
	 */
	public void showLoading() {
		// If show() throws BadTokenException, the exception is ignored and loadingDialog stays set
		// but not showing. dismissLoading handles that case through its isShowing check.
		try {
			dismissLoading();
			loadingDialog = new LoadingDialog(getActivity());
			loadingDialog.setLoadText(ResourceHelper.getString(R.string.caiguyoubiesaole));
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(true);
			loadingDialog.show();
		}catch (WindowManager.BadTokenException e){

		} catch (Exception e) {
		}
	}
}
