/*
 * Callback that receives an integer result code from a check.
 */
package com.ixtenia.ncenglish.more;

/**
 * 结果回调接口
 *
 */
public interface OnCheckResultListener {

	void notifyCheckResult(int returnCode);// 返回结果
}
