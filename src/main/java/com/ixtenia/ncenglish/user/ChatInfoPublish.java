/*
 * Lets a signed-in user compose a post for one chat group with a title, emoticon-capable content,
 * one optional picture from camera or gallery, and a voice recording panel. submit validates input
 * and the isPublishing flag. It then either calls publish with no file or first uploads the
 * picture as a BmobFile. publish fills a new ChatIndexBean for the group passed in the commentId
 * extra and saves it through ChatPublishSaveListener. publishedBean is the static slot
 * ChatInfoMain.onResume reads to show a new post. Recording and playback steps move through
 * recordState and messages sent to handler.
 */
package com.ixtenia.ncenglish.user;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.datatype.BmobFile;

import com.simple.widget.media.SimpleMediaPlayer;
import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.ChatGroupBean;
import com.ixtenia.ncenglish.bean.ChatIndexBean;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtenia.ncenglish.widget.EMOView;
import com.ixtenia.ncenglish.widget.EmoticonsEditText;
import com.ixtenia.ncenglish.widget.IOSDialog;
import com.ixtenia.ncenglish.widget.SoftListenerLinearView;
import com.ixtenia.ncenglish.widget.SoftListenerLinearView.SoftState;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatInfoPublish extends ThemedActivity implements View.OnClickListener,SoftListenerLinearView.SoftListener {
	FrameLayout recordPanel;
	FrameLayout playPanel;
	ImageButton recordButton;
	ImageButton cancelButton;
	ImageButton saveButton;
	DonutProgress playProgress;
	

	/**
	 * Current time in milliseconds as text, fixed in onCreate; recordFile and the delete in the
	 * cancel branch build the same path from it.
	 */
	String recordName;

	/**
	 * Given a generated unique id by publish when empty; onActivityResult uses a local variable of
	 * the same name instead of this field.
	 */
	private String fileName = "";
	private String picPath = "";
	/**
	 * Holds at most one path after onActivityResult, because each pick clears it first; submit
	 * uses the first entry.
	 */
	List<String> picPaths = new ArrayList<String>();

	boolean playFinished = false;

	/**
	 * Holds one of stateIdle (0), stateRecording (1) or stateRecorded (2). Each click on the record
	 * button acts on the current value.
	 */
	int recordState = 0;
	/**
	 * Constant values compared against recordState in onClick.
	 */
	private int stateIdle = 0;
	int stateRecording = 1;
	int stateRecorded = 2;

	/**
	 * Their difference sets playProgress's maximum; for example, 1000 and 6000 give 5000.
	 * playStartTime is taken from System.currentTimeMillis.
	 */
	long recordStartTime = 0;
	long recordEndTime = 0;
	long playStartTime = 0;
	private long lastTick = 0;
	/**
	 * Turns repeated submits into no-ops while one is in flight; publish clears it on empty
	 * content, a missing user, or an exception.
	 */
	boolean isPublishing = false;
	SimpleMediaPlayer player;
	/**
	 * Static hand-off that ChatInfoMain.onResume reads and then clears.
	 */
	public static ChatIndexBean publishedBean = null;
	private SoftListenerLinearView softLayout;
	TextView timeText;

	private ImageButton emoToggleButton;

	private ImageButton sendButton;
	CircleImageView pickedImageView;
	LinearLayout extraPanel;
	EMOView emoView;
	VoiceRecorder recorder = new VoiceRecorder();
	File recordFile;
	View recordingIndicator;

	/**
	 * Runs for both text-only and picture posts; file, when non-null, becomes the post's picture.
	 */
	final void publish(final BmobFile file) {
		try {

			Bmob.initialize(this, "YOUR_BMOB_APP_ID");

			draftBean = new ChatIndexBean();

			final String content = contentEdit.getText().toString();
			final String title = titleEdit.getText().toString();
			// Empty content stops here and clears isPublishing so submit can run again.
			if (!CommonUtils.isNotEmpty(content)) {
				showToast("请输入消息内容!");
				isPublishing = false;
			} else {
				MyUser user = ImageFileHelper.loadUserFromPrefs();
				if (user == null) {
					Intent intent = new Intent(ChatInfoPublish.this, LoginActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
					showToast("请先登录!");
					isPublishing = false;
				}

				else {

					if (!CommonUtils.isNotEmpty(fileName))
						fileName = CommonUtils.generateUniqueId();

					draftBean.setAuthor(user);
					draftBean.setCommCount(0);
					draftBean.setTitle(title.trim());
					draftBean.setGroupInfo(group);
					// group comes from the intent in onCreate and must be non-null here; its
					// infoId is the groupId that ChatInfoMain filters posts by.
					draftBean.setGroupId(group.getInfoId());
					draftBean.setContent(content.trim());
					draftBean.setCommCount(0);
					if (file != null)
						draftBean.setPicUrl(file);

					// Marked as passed with zero counts, which matches the isPass filter
					// ChatInfoMain queries with.
					draftBean.setPass(true);
					draftBean.setHate(0);
					draftBean.setLove(0);

					// save is asynchronous, so the dialog closes once the request starts, not when
					// ChatPublishSaveListener gets the result.
					draftBean.save(this, new ChatPublishSaveListener(this));
					dismissDialog();
				}
			}
		} catch (Exception e) {
			isPublishing = false;
		}
	}

	ChatIndexBean draftBean = null;
	@SuppressLint("HandlerLeak")
	Handler handler = new ChatPublishHandler(this);
	/**
	 * Checks run in order: login, then title length up to 50, then content up to 2000, and only
	 * the first failure shows a toast. The isPublishing guard is checked last, so a repeated tap
	 * during publishing does nothing.
	 */
	final void submit() {
		final String title = titleEdit.getText().toString();
		final String content = contentEdit.getText().toString();
		MyUser user = ImageFileHelper.loadUserFromPrefs();
		
		if (user == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
			showToast("请先登录再发表消息!");
		} else if (!CommonUtils.isWithinMaxLength(title, 50)) {
			showToast("标题为空或长度超过50");
		} else if (!CommonUtils.isWithinMaxLength(content, 2000)) {
			showToast("标题内容为空或长度超过2000");
		} else if (!isPublishing) {
			isPublishing = true;
			showLoadDialog();

			// Only the first picked path is used.
			if (picPaths.size() >= 1) {
				picPath = picPaths.get(0);
			}

			// No picture goes straight to publish(null); otherwise the file uploads first, and
			// ChatImageUploadListener receives both the activity and the BmobFile.
			if (!CommonUtils.isNotEmpty(picPath)) {
				publish(null);
			}

			else {
				final BmobFile bmobFile = new BmobFile(new File(picPath));
				bmobFile.upload(ChatInfoPublish.this,new ChatImageUploadListener(this,bmobFile));
			}

		}

	}

	@Override
	protected void initViewsAndEvents() {
		// Playback in onClick depends on this player having been created.
		player = new SimpleMediaPlayer();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_article_add);
		initTitleBar("发布话题");
		// Extra set by ChatInfoMain.showActionMenu.
		group = (ChatGroupBean) getIntent().getSerializableExtra("commentId");

		softLayout = (SoftListenerLinearView) findViewById(R.id.root);
		softLayout.setSoftListener(this);
		titleEdit = (EditText) findViewById(R.id.edittext_title);
		contentEdit = (EmoticonsEditText) findViewById(R.id.edittext_content);
		contentCountText = (TextView) findViewById(R.id.num_content);
		titleCountText = (TextView) findViewById(R.id.num_title);
		emoView = (EMOView) findViewById(R.id.emulatorView1);
		pickedImageView = (CircleImageView) findViewById(R.id.image);
		sendButton = (ImageButton) findViewById(R.id.btn_add);

		emoToggleButton = (ImageButton) findViewById(R.id.btn_pic);
		extraPanel = (LinearLayout) findViewById(R.id.story_send_ll_bottom);
		recordPanel = (FrameLayout) this.findViewById(R.id.record_panel);
		playPanel = (FrameLayout) this.findViewById(R.id.play_panel);
		timeText = (TextView) this.findViewById(R.id.record_hint_tip);
		cancelButton = (ImageButton) this.findViewById(R.id.btn_cancel);
		playProgress = (DonutProgress) this.findViewById(R.id.audrecorder_seconds);
		saveButton = (ImageButton) this.findViewById(R.id.btn_save);
		recordButton = (ImageButton) this.findViewById(R.id.btn_record);
		timeText = (TextView) this.findViewById(R.id.record_hint_tip);
		// One recording file per screen instance, named after its creation time with the .enr
		// suffix.
		recordName = (System.currentTimeMillis()) + "";
		recordFile = new File(AppConfig.recordDir + recordName + ".enr");
		recordingIndicator = findViewById(R.id.recording_indicator);

		// Save and cancel start hidden, the same state the cancel branch of onClick returns to.
		saveButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		saveButton.setImageResource(R.drawable.btn_checked);
		// Emoticons picked in emoView are inserted into contentEdit.
		emoView.setNowEditText(contentEdit);
		emoView.defaultView(0);
		pickedImageView.setImageResource(R.drawable.add_image_camera);
		playProgress.setVisibility(View.GONE);
		recordButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		bindListeners();

	}

	private EditText titleEdit;
	EmoticonsEditText contentEdit;
	TextView contentCountText;
	TextView titleCountText;
	File photoFile;
	private ChatGroupBean group;

	/**
	 * 绑定监听器
	 */

	public void bindListeners() {

		findViewById(R.id.btn_back).setOnClickListener(new ChatBackClickListener(this));
		// The title bar's right button becomes the check action.
		btnRight.setImageResource(R.drawable.ic_check);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new ChatActionClickListener(this));

		((ImageButton) findViewById(R.id.btn_back)).setImageResource(R.drawable.ic_arrow_back_white_24dp);

		titleEdit.addTextChangedListener(new TitleTextWatcher(this));

		softLayout.setOnTouchListener(new ChatEditTouchListener(this));

		
		contentEdit.addTextChangedListener(new ContentTextWatcher(this));

		pickedImageView.setOnClickListener(new ChatImagePickClickListener(this));
		emoView.setOnEMOListener(new ChatEmoListener(this));
		emoToggleButton.setOnClickListener(new ChatEmoToggleClickListener(this));
		sendButton.setOnClickListener(new ChatPublishUnavailableClickListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Local variable that shadows the fileName field, which stays untouched.
			String fileName = null;
			if (requestCode == 1) {
				try {
					Bitmap originalBitmap = null;
					if (photoFile != null) {

						originalBitmap = ImageFileHelper.loadBitmap(this, photoFile.getAbsolutePath());

					}
					fileName = new Date().getTime() + ".jpg";
					// A positive EXIF rotation turns the bitmap upright before it is previewed and
					// saved.
					int rotation = ImageFileHelper.readExifRotation(photoFile.getAbsolutePath());

					if (rotation > 0) {
						originalBitmap = ImageFileHelper.rotateBitmap(rotation, originalBitmap);
					}

					// The preview is scaled by 0.08, while the saved file keeps the full bitmap.
					pickedImageView
							.setImageBitmap(ImageFileHelper.scaleBitmap(originalBitmap, 0.08f));
					ImageFileHelper.saveBitmap(originalBitmap, ImageFileHelper.getCacheFilePath(fileName));
					
					// Recycled after saving to release its pixel memory at once.
					if (!originalBitmap.isRecycled())
						originalBitmap.recycle();
				} catch (Exception e) {
					// A failure leaves fileName null, so picPaths keeps any earlier pick.
					fileName = null;
				}

				// Cleared so a later result cannot reuse this camera file.
				photoFile = null;
				
				if (fileName != null) {
					picPaths.clear();
					picPaths.add(AppConfig.cacheDir + fileName);
				}
			} else {
				try {
					Uri uri = data.getData();
					ContentResolver cr = this.getContentResolver();
					BitmapFactory.Options options = new BitmapFactory.Options();
					// First tries a full-size decode; the retry's inSampleSize of 2 halves width
					// and height, so 4000x3000 becomes 2000x1500 with a quarter of the memory.
					options.inSampleSize = 1;
					Bitmap originalBitmap = null;
					try {
						InputStream in = cr.openInputStream(uri);
						try {
							originalBitmap = BitmapFactory.decodeStream(in, null, options);
						} finally {
							in.close();
						}
					} catch (OutOfMemoryError e) {
						options.inSampleSize = 2;
						InputStream retryIn = cr.openInputStream(uri);
						try {
							originalBitmap = BitmapFactory.decodeStream(retryIn, null, options);
						} finally {
							retryIn.close();
						}
					}
					pickedImageView
							.setImageBitmap(ImageFileHelper.scaleBitmap(originalBitmap, 0.10f));
					fileName = new Date().getTime() + ".jpg";

					ImageFileHelper.saveBitmap(originalBitmap, ImageFileHelper.getCacheFilePath(fileName));

					
					picPaths.clear();
					picPaths.add(AppConfig.cacheDir + fileName);

				} catch (Exception e) {

				}
			}
		}
	}

	@Override
	public void onBackClick() {
		// Leaves at once only when title, content and picture list are all empty; otherwise a
		// dialog asks before the draft is discarded.
		if (!CommonUtils.isNotEmpty(contentEdit.getText().toString())
				&& !CommonUtils.isNotEmpty(titleEdit.getText().toString()) && picPaths.size() == 0) {
			finish();
			overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
		} else {
			IOSDialog.showSelectDialog(this, "是否放弃发布", new ChatExitDialogListener(this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key follows the same discard check and is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSoftChange(SoftState state, int softHeightDp) {

	}

	@Override
	public void onClick(View view) {
		// Handles the record, save and cancel buttons registered in onCreate.
		int id = view.getId();
		switch (id) {
		case R.id.btn_cancel:
			// Cancel returns to idle, stops any playback, deletes this screen's recording file and
			// hides the panels.
			recordState = stateIdle;
			try {
				playFinished = true;

				if (player != null)
					player.stop();
				File file = new File(AppConfig.recordDir + recordName + ".enr");
				if (file != null && file.exists())
					file.delete();

			} catch (Exception e) {
				
			}
			playProgress.setVisibility(View.INVISIBLE);
			cancelButton.setVisibility(View.GONE);
			saveButton.setVisibility(View.GONE);
			timeText.setText(tran2("点击录音"));
			recordPanel.setVisibility(View.GONE);
			playPanel.setVisibility(View.GONE);
			recordButton.setImageResource(R.drawable.btn_record_voice);

			break;
		case R.id.btn_save:
			showToast("录音文件已经保存");
			break;
		case R.id.btn_record:
			try {
				// Each tap acts on recordState: while recording it sends message 3, when idle it
				// sends 2, and once recorded it starts playback; handler processes the messages.
				if (recordState == stateRecording) {
					handler.sendEmptyMessage(3);
				} else if (recordState == stateIdle) {
					handler.sendEmptyMessage(2);
				}

				else if (recordState == stateRecorded) {

					// Playback shows progress from 00:00 with the recording's length as the
					// maximum, sends message 110, then plays recordFile, and ChatVoicePlayListener
					// is attached after playUri.
					playProgress.setVisibility(View.VISIBLE);
					recordButton.setImageResource(R.drawable.btn_record_play);
					timeText.setText("00:00");
					playFinished = false;
					playStartTime = System.currentTimeMillis();
					playProgress.setMax((int) (recordEndTime - recordStartTime));
					handler.sendEmptyMessage(110);
					player.playUri(this, recordFile.getPath());
					player.setListener(new ChatVoicePlayListener(this));
				}
			} catch (Exception e) {
				
			}
			break;
		default:
			break;
		}
	}
	
}
