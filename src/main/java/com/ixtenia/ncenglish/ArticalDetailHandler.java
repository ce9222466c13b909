/*
 * Applies updates to the shared ArticalDetail screen on the thread whose Looper this Handler was
 * created on, choosing the work by the integer message code. Other code posts these codes so that
 * the views change here: a loading tip, a reset to the first exercise, resuming looped playback,
 * binding the sentence, word and exercise lists, hiding the playback controls, and refreshing both
 * list adapters. Codes not listed only reach the base Handler.
 */
package com.ixtenia.ncenglish;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

class ArticalDetailHandler extends Handler {

	final ArticalDetail articalDetail;

	ArticalDetailHandler(ArticalDetail articalDetail) {
		this.articalDetail = articalDetail;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Shows the second progress tip and marks the screen as loading.
			case 101:
				articalDetail.showBigTips(R.drawable.big_icon_progress_2, R.string.show_progress_2);
				articalDetail.loading = true;
				break;
			case 103:
				// Restarts the exercises from the first item. The counter text is 1-based, so
				// index 0 shows as "1".
				articalDetail.exerciseIndex = 0;
				articalDetail.questionNumText.setText("1");
				articalDetail.showExercise();
				break;
			case 108:
				try {
					// When auto-reading is off, the message is dropped. This return also skips the
					// super call at the end of the method.
					if (!articalDetail.autoRead) {
						return;
					}
					// Records the start time of the line at previousIndex as the current position.
					// Any exception in this block, such as previousIndex falling outside lrcList,
					// is swallowed by the catch below.
					articalDetail.currentPosition = (int) articalDetail.lrcList.get(articalDetail.previousIndex).getTime();
					// Seeks to 30 ms before loopStart, not to currentPosition.
					articalDetail.playerController.mediaPlayer.seekTo((int) articalDetail.loopStart - 30);
					articalDetail.playerController.resume();
				} catch (Exception e) {
					// 忽略
				}
				break;
			case 990:
				articalDetail.startPlayback();
				break;
			case 996:// 刷新
				try {
					// Removes the [b] and [/b] tags and replaces one marker sequence, then passes
					// the text through tran2 into the long popup.
					articalDetail.longPopText.setText(articalDetail.tran2(articalDetail.textContent.replace("[b]", "").replace("J!:;;;;:", "ðə").replace("[/b]", "")));
					// Each list adapter is created once, with mode 2 for sentences and mode 1 for
					// words, and reused after that. On later refreshes it is notified and set on
					// its list again.
					if (articalDetail.sentenceAdapter == null) {
						articalDetail.sentenceAdapter = new SentenceAdapter(articalDetail, 2);
						articalDetail.lrcListView.setAdapter(articalDetail.sentenceAdapter);
					} else {
						articalDetail.sentenceAdapter.notifyDataSetChanged();
						articalDetail.lrcListView.setAdapter(articalDetail.sentenceAdapter);
					}
					if (articalDetail.wordAdapter == null) {
						articalDetail.wordAdapter = new SentenceAdapter(articalDetail, 1);
						articalDetail.wordListView.setAdapter(articalDetail.wordAdapter);
					} else {
						articalDetail.wordAdapter.notifyDataSetChanged();
						articalDetail.wordListView.setAdapter(articalDetail.wordAdapter);
					}
					// 先包一层右侧滑入，再包一层底部滑入
					AnimationAdapter wrapperAdapter = new SwingBottomInAnimationAdapter(new SwingRightInAnimationAdapter(new WordListAdapter(articalDetail)));
					// The exercise list gets a new animated adapter on every refresh. Items swing
					// in over 1200 ms after a 300 ms initial delay, and setAbsListView binds the
					// animation to that list.
					wrapperAdapter.setAnimationDurationMillis(1200);
					wrapperAdapter.setInitialDelayMillis(300);
					wrapperAdapter.setAbsListView(articalDetail.exerciseListView);
					articalDetail.exerciseListView.setAdapter(wrapperAdapter);
				} catch (Exception e) {
					// 忽略
				}
				break;
			case 997:// 隐藏下面的播放控制
				articalDetail.controlLayout.setVisibility(View.GONE);
				break;
			// Needs both adapters to be non-null, which only the 996 case sets up. Unlike that
			// case, there is no catch here.
			case 18: {
				articalDetail.sentenceAdapter.notifyDataSetChanged();
				articalDetail.wordAdapter.notifyDataSetChanged();
				break;
			}
		}
		super.handleMessage(msg);
	}

}
