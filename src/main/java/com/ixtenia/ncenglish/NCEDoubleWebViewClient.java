package com.ixtenia.ncenglish;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtenia.ncenglish.widget.NewDataToast;

class NCEDoubleWebViewClient extends WebViewClient
{
    final NCEDouble owner;

    NCEDoubleWebViewClient(NCEDouble nceDouble)
    {
        super();

        owner = nceDouble;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Loading the URL here and returning true keeps the link from opening outside this
        // WebView.
        view.loadUrl(url);
        // 如果不需要其他对点击链接事件的处理返回true，否则返回false
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        owner.contentLayout.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        owner.contentLayout.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        owner.contentLayout.setVisibility(View.GONE);
        NewDataToast.makeText(owner, R.string.load_content_failed, true).show();
        // Loading 404.html fires onPageStarted again, so the overlay shows until that page
        // finishes.
        owner.webView.loadUrl("file:///android_asset/" + "404.html");
        super.onReceivedError(view, errorCode, description, null);
    }
}
