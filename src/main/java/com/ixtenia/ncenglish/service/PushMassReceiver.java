/*
 * Receives JPush broadcasts and routes them by action. Custom messages go to handleBlockMessage,
 * which parses the extras JSON into a PushBean and sets or clears the user block state, both in
 * preferences and in AppConfig.blockedUser. Notification-opened and click actions report the
 * message id, then pass the extras to openPushTarget. When AppConfig.pushMode is not 1,
 * openPushTarget stores the extras in AppConfig.pendingPushTarget and starts ActivityMain;
 * otherwise it starts the activity class named by the bean directly. updatePushTags is a separate
 * static entry point that registers the device's alias and tags with JPush.
 */
package com.ixtenia.ncenglish.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.ixtenia.ncenglish.ActivityMain;
import com.ixtenia.ncenglish.bean.PushBean;
import com.ixtenia.ncenglish.data.ConfigUtil;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 *
 * 自定义推送接收器
 * 
 */
public class PushMassReceiver extends BroadcastReceiver {
	
	/**
	 * 
	 * 更新推送消息的标签和别名
	 *     
	 * @param context
	 */
	public static void updatePushTags(Context context) {
		try {
			// Tags go into a set, so identical values such as a repeated id collapse into one tag.
			Set<String> tags = new HashSet<String>(5);
			tags.add("shengxin");
			tags.add(CommonUtils.getDeviceIdentifier());
			tags.add(CommonUtils.generateUniqueId());
			
			String alias = null;
	        // A stored user makes the alias and an extra tag that user's id; without one, the
	        // device gets the "unlogin" tag and a generated id as alias.
	        if (ImageFileHelper.loadUserFromPrefs() != null) {
	        		alias = ImageFileHelper.loadUserFromPrefs().getUserId();
	        		tags.add(ImageFileHelper.loadUserFromPrefs().getUserId());
	        } else {
	        		tags.add("unlogin");
	        		alias = CommonUtils.generateUniqueId();
	        }
	        // Any failure while building or registering the tags is swallowed without logging.
	        JPushInterface.setAliasAndTags(context, alias, tags, new TagCallback());
		} catch (Exception e) {}
    }
	
	/**
	 * 处理自定义消息，更新用户屏蔽状态
	 * 
	 * @param context
	 * @param bundle
	 */
	private void handleBlockMessage(Context context, Bundle bundle) {
		try {
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			PushBean custom = ConfigUtil.parseBean(extras);
			
	    		// Type 1 blocks and type 2 unblocks; type 0 and any other value change nothing.
	    		switch (custom.getType()) {
	    		case 0:
	    			break;
	    		case 1:
	    			// The stored value 5 and the in-memory flag are set together so that
	    			// preferences and the runtime state agree.
	    			PrefsHelper.putIntPref("user_block", 5);
	    			AppConfig.blockedUser = true;
	    			break;
	    		case 2:
	    			PrefsHelper.putIntPref("user_block", 0);
	    			AppConfig.blockedUser = false;
	    			break;
	    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据推送过来的信息判断，打开相应界面
	 * 
	 * @param context
	 * @param singleTask 是否单任务
	 * @param extras
	 */
	public static void openPushTarget(final Context context,  boolean singleTask, String extras) {
		try {
			
			if (CommonUtils.isNotEmpty(extras)) {
				Intent intent = new Intent();
				// In any mode other than 1, the raw extras are only stored for later, and
				// ActivityMain is started with NEW_TASK, which a non-Activity context needs to
				// start an activity.
				if (AppConfig.pushMode != 1) {
					AppConfig.pendingPushTarget = extras;
					intent.setClass(context, ActivityMain.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else {
					// Clearing the stored target here means no earlier deferred target is left
					// behind when opening directly.
					AppConfig.pendingPushTarget = null;
					PushBean bean = ConfigUtil.parseBean(extras);
					if(bean != null) {
						// 获取指定的activity 类，启动
						intent.setClass(context, Class.forName("com.ixtenia.ncenglish." + bean.getTarget()));
						// 如果有参数，设置参数
						if (CommonUtils.isNotEmpty(bean.getParam())) {
							// Param must be a JSON object string, and each value is read with
							// getString, so {"id":12} arrives as the String extra "id"="12".
							JSONObject extra = new JSONObject(bean.getParam());
							Iterator<String> it = extra.keys();
							while (it.hasNext()) {
								String key = it.next();
								intent.putExtra(key, extra.getString(key));
							}
						}
						// 非单任务时以新任务启动
						if (!singleTask) {
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						// With singleTask true, no NEW_TASK flag is set, so the caller's context
						// must be able to start activities on its own.
						context.startActivity(intent);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Registration, notification-received and connection-change actions fall through with no
		// work.
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			handleBlockMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
				// The singleTask value false makes openPushTarget add NEW_TASK, as a receiver
				// context requires.
				openPushTarget(context, false, bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(intent.getAction())) {
			JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
			// The click action is handled exactly like an opened notification.
			openPushTarget(context, false, bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {

		} 
	}

}
