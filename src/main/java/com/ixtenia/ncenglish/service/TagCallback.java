package com.ixtenia.ncenglish.service;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Answer to PushMassReceiver.updatePushTags; nothing in the app depends on the outcome.
 */
class TagCallback implements TagAliasCallback {

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
	}
}
