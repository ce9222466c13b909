/*
 * A WebView that shows HTML fragments in a page styled by a day or night stylesheet from the app's
 * assets. Call init first: it sets up JavaScript, storage, caching and layout, gives the view a
 * background that matches the theme, and attaches the clients, the long-click listener and the
 * JavaScript object named dict. loadHtml then wraps a fragment and loads it. onScrollChanged
 * passes scroll deltas to an optional listener.
 */
package com.ixtenia.ncenglish.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ixtenia.ncenglish.base.BaseActivity;

@SuppressLint("NewApi")
public class ShengxinWebView extends WebView {

	LinearLayout container;
	Handler handler;
	private OnScrollChangedListener scrollCallback;

	/**
	 * Created along with the view but attached only in init.
	 */
	private WebViewClient client = new HtmlWebViewClient(this);

	public ShengxinWebView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	private String wrapHtml(String content) {
		StringBuilder sb = new StringBuilder();

		// theme mode 2 is the night theme
		String css = BaseActivity.getThemeMode() == 2 ? "night.css" : "day.css";

		String head = "<head>" + "<link rel=\"stylesheet\" href=\"file:///android_asset/html/" + css
				+ "\" type=\"text/css\"/>"
				+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "</head>";

		String body = "<body>" + content + "</body>";

		sb.append("<html>").append(head).append(body).append("</html>");
		return sb.toString();
	}

	public void init(LinearLayout container, Handler handler) {
		this.container = container;
		this.handler = handler;
		this.setHorizontalScrollBarEnabled(false);
		this.setWebChromeClient(new HtmlChromeClient(this));

		getSettings().setJavaScriptEnabled(true);
		getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		getSettings().setSaveFormData(true);
		getSettings().setDomStorageEnabled(true); // 打开本地缓存提供JS调用
		// Application Cache
		getSettings().setDatabaseEnabled(true);
		getSettings().setDomStorageEnabled(true);
		getSettings().setAppCacheMaxSize(1024 * 1024 * 8); // 设置缓冲大小，我设的是8M
		// Cache files go in the application's cache directory.
		String appCacheDir = this.getContext().getApplicationContext().getCacheDir().getAbsolutePath();
		getSettings().setAppCachePath(appCacheDir);
		getSettings().setAllowFileAccess(true);
		getSettings().setAppCacheEnabled(true);
		// Any failure while setting the layout algorithm is swallowed and the previous setting
		// stays.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
			} else {
				getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			}
		} catch (Throwable e) {}

		if (BaseActivity.getThemeMode() == 2) {
			setBackgroundColor(Color.parseColor("#222222"));
		} else {
			setBackgroundColor(Color.WHITE);
		}
		getSettings().setBlockNetworkImage(false);
		this.setWebChromeClient(new HtmlChromeClient(this));
		this.setWebViewClient(client);
		this.setOnLongClickListener(new HtmlLongClickListener(this));

		// Page scripts reach the bridge as window.dict; this needs JavaScript, which is enabled
		// above.
		addJavascriptInterface(new DictionaryBridge(this), "dict");
	}

	public void loadHtml(String html) {
		String news = wrapHtml(html);
		// The page is loaded from a string with base URL about:blank, so the stylesheet is
		// referenced by its full file URL.
		loadDataWithBaseURL("about:blank", news, "text/html", "utf-8", "");
	}

	public OnScrollChangedListener getOnScrollChangedCallback() {
		return scrollCallback;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollCallback != null) {
			// Passes deltas, not positions: scrolling from top 100 to top 140 reports 0 and 40.
			scrollCallback.onScrollChanged(l - oldl, t - oldt);
		}

	}

	/**
	 * Set the callback for when scrolling.
	 * 
	 * @param scrollChanged
	 *            The callback to use. null to remove the callback.
	 */
	public void setOnScrollChangedCallback(final OnScrollChangedListener scrollChanged) {
		scrollCallback = scrollChanged;
	}
}
