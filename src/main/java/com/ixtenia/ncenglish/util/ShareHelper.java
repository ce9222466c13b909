/*
 * Shares a link and text through a bottom-sheet picker, or directly to QQ, Qzone, WeChat, WeChat
 * Moments, Sina Weibo or the system chooser. showShareDialog stores the dialog in a
 * package-visible field and wires a grid listener that calls one share method and then dismisses
 * the dialog. All ShareSDK shares report to one shared callback, which answers through showToast.
 * Each ShareSDK method calls initSDK itself, so no separate setup call is needed first.
 */
package com.ixtenia.ncenglish.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.ShareAdapter;

public class ShareHelper {

    /**
     * Set by showShareDialog and read by the dismiss and grid listeners; each call replaces it, so
     * only the latest dialog can be reached.
     */
    Dialog dialog;
    /**
     * One listener instance is registered on every platform below, so all outcomes lead to the
     * same toasts.
     */
    PlatformActionListener callback = new ShareActionCallback(this);

    public void showShareDialog(Activity context, String url, String title, String summary, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_dialog, null);
        GridView shareGridView = (GridView) view.findViewById(R.id.share_grid_view);
        TextView shareDismissText = (TextView) view.findViewById(R.id.share_dismiss);
        // Assigned before the listeners are created, so their later dismiss calls find it.
        dialog = new Dialog(context, R.style.ActionSheet);
        //设置布局宽度为屏幕的宽
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        ShareAdapter adapter = new ShareAdapter(context);
        shareGridView.setAdapter(adapter);
        // The item listener holds the share arguments; the tapped position picks the target.
        shareGridView.setOnItemClickListener(new ShareItemClickListener(this, context, url, title, summary, text));
        shareDismissText.setOnClickListener(new ShareDismissClickListener(this));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置窗口显示位置
        //设置弹出+动画效果
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialog.show();
    }

    public void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Wonderful English Radio");
        // The download link from AppConfig and a fixed suffix are appended to the caller's text.
        intent.putExtra(Intent.EXTRA_TEXT, text + "   App下载:" + AppConfig.downloadUrl + "  (分享自省心新概念)");
        // NEW_TASK lets a non-Activity context, such as the application, start the chooser.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "Dialy Share"));
    }

    public void shareToQq(Context context, String url, String title, String text) {
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(text);
        sp.setImageUrl("http://firicon.fir.im/06af8cb6b011f7a931fc854e4e98a57364a370ac?t=1448632144.31309");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(callback);
        qq.share(sp);
    }

    public void shareToWechat(Context context, String url, String title, String text, int shareTo) {
        ShareSDK.initSDK(context);
        // The app logo is decoded from application resources on each call and sent as the share's
        // image data.
        Bitmap thumb = BitmapFactory.decodeResource(NCEnglishApp.getInstance().getResources(), R.drawable.logo);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setImageData(thumb);
        sp.setUrl(url);
        Platform wechat;
        // shareTo 0 targets Moments with title and text swapped, so the caller's text becomes the
        // headline; any other value targets a WeChat chat with both in place.
        if(shareTo==0){
            sp.setTitle(text);
            sp.setText(title);
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        }else{
            sp.setTitle(title);
            sp.setText(text);
            wechat = ShareSDK.getPlatform(Wechat.NAME);
        }
        wechat.setPlatformActionListener(callback);
        wechat.share(sp);
    }

    public void showToast(String str) {
        CharSequence text = str;
        // Uses the application context, so the toast still shows after the calling activity has
        // finished.
        Toast toast = Toast.makeText(NCEnglishApp.getInstance(), text, Toast.LENGTH_LONG);
        toast.show();
    }

    public void shareToQzone(Context context, String url, String title, String text) {
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setText(text);
        sp.setImageUrl("http://firicon.fir.im/06af8cb6b011f7a931fc854e4e98a57364a370ac?t=1448632144.31309");
        // Qzone also gets a fixed site name, with the shared url as its site link.
        sp.setSite("省心新概念英语");
        sp.setSiteUrl(url);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(callback);
        qzone.share(sp);
    }

    public void shareToWeibo(Context context, String url, String title, String text) {
        ShareSDK.initSDK(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Weibo receives one combined string: title "Lesson 1" and text "Hi" give "Lesson 1:\nHi",
        // followed by the download link and suffix.
        sp.setText(title + ":\n" + text + "   App下载:" + AppConfig.downloadUrl + "  (分享自省心新概念)");
        sp.setImageUrl("");
        sp.setUrl(url);
        sp.setShareType(1);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(callback);
        weibo.share(sp);
    }
}
