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

	public com.d.a.b.g_2 imageLoader = null;

	public com.d.a.b.d_2 imageOptions = null;

	public com.d.a.b.d_2 placeholderOptions = null;

	/**
	 * Both option sets are built by the same chain and differ only in the drawable resource they
	 * use.
	 */
	public void initImageLoader() {
		imageLoader = com.d.a.b.g_2.a();
		imageOptions = new com.d.a.b.f_2().a(R.drawable.default_pic_share)
				.b(R.drawable.default_pic_share).c(R.drawable.default_pic_share)
				.a(true).b(true).c(true).a(com.d.a.b.a.e_2.EXACTLY).a(Bitmap.Config.RGB_565)
				.c(true).a();
		placeholderOptions = new com.d.a.b.f_2().a(R.drawable.default_placeholder_big)
				.b(R.drawable.default_placeholder_big).c(R.drawable.default_placeholder_big)
				.a(true).b(true).c(true).a(com.d.a.b.a.e_2.EXACTLY).a(Bitmap.Config.RGB_565)
				.c(true).a();
	}

	private LoadingDialog loadingDialog;

	/**
	 * 通过Toast来提示操作结果
	 *
	 * @param resId
	 */
	public void showToastRes(int resId) {
		// Any exception is swallowed and no toast appears, for instance when the fragment has no
		// activity and getActivity() is null.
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
		// Calling this again does nothing. Clearing the field makes showLoading() build a fresh
		// dialog each time.
		if (loadingDialog != null) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * 加载
	 */
	public void showLoading() {
		// Any earlier dialog is dismissed first, so at most one is held. The back key can cancel
		// the dialog, but an outside touch cannot. A BadTokenException from a window that is gone
		// is ignored.
		try {
			dismissLoading();
			loadingDialog = new LoadingDialog(getActivity());
			loadingDialog.setLoadText(ResourceHelper.getResString(R.string.caiguyoubiesaole));
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(true);
			loadingDialog.show();
		}catch (WindowManager.BadTokenException e){

		} catch (Exception e) {
		}
	}
}
