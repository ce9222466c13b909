/*
 * Shows the signed-in user, loaded from preferences, in the profile views and lets each field be
 * edited. Text fields open an editor activity; the edited value comes back through the static
 * pendingResult, which onResume writes into the view named by pendingField. A new avatar goes from
 * gallery or camera to CutPicActivity, whose static croppedBitmap is saved to a cache file and
 * uploaded as a BmobFile. Leaving by the back button or back key copies the views' text into
 * currentUser and sends an update.
 */
package com.ixtenia.ncenglish.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.datatype.BmobFile;

import de.hdodenhof.circleimageview.CircleImageView;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.more.ActivityLevelChoice;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;
import com.ixtenia.ncenglish.util.ResourceHelper;

import java.io.File;

/**
 * 用户个人资料界面
 * 
 */
public class ActivityUserInfo extends ThemedActivity {
	/**
	 * 接收修改结果
	 */
	public static String pendingResult="";
	/**pending field to save info */
	private String pendingField;
	private TextView signatureView;
	private TextView nickView;
	private CircleImageView avatarView;
	private RelativeLayout avatarLayout;
	private Button logoutButton;

    /**
     * Labels for the sex and grade dialogs, loaded in onCreate before any dialog can open.
     */
    String[] sexOptions =null;
	private TextView emailView;
	private TextView ageView;
    TextView gradeView;
    TextView sexView;
    String[] gradeOptions;
	private TextView phoneView;
	private TextView levelView;
	/**
	 * File name under the external storage root where onActivityResult case 1 expects the camera
	 * photo.
	 */
	String avatarFileName="nceEnglish.png";
	MyUser currentUser;

	/**
	 * pendingField starts as an empty string rather than null because onResume calls contains on
	 * it whenever pendingResult is non-empty.
	 */
	public ActivityUserInfo() {
		pendingField = "";
	}

	/**
	 * Without a signed-in user only a toast is shown and nothing is uploaded; otherwise
	 * AvatarUploadListener receives the upload outcome.
	 */
	private void uploadAvatar(String localAvatarPath) {
		if (currentUser == null) {
			showToast("请先登录您的账号!");
		} else {
			BmobFile bmobFile = new BmobFile(new File(localAvatarPath));
			bmobFile.upload(this, new AvatarUploadListener(this,bmobFile));
		}
	}

     /**
     *保存用户个人信息
     */
	void saveUserInfo(boolean showTip) {
		// Copies every profile view's current text into currentUser, overwriting a field even when
		// its view is empty, then sends a single update whose showTip flag goes to
		// InfoUpdateListener.
		try {
			if (currentUser == null) {
				showToast("请先登录您的账号!");
			} else {
				String name = nickView.getText().toString();
				String email = emailView.getText().toString();
				String qm = signatureView.getText().toString();
				String age = ageView.getText().toString();
                String grade = gradeView.getText().toString();
                String phone = phoneView.getText().toString();
				currentUser.setQm(qm);
				currentUser.setNick(name);
				currentUser.setEmail(email);
				currentUser.setAge(age);
                currentUser.setGrade(grade);
                currentUser.setMobilePhone(phone);
                // Learn level is taken from the nce_first preference, 0 when unset, not from
                // levelView's text.
                currentUser.setLearnLevel(PrefsHelper.getIntPref("nce_first", 0));
                // Any sex text containing 男 is stored as 1; everything else, including an empty
                // view, is stored as 0.
                if(sexView.getText().toString().contains("男"))
                    currentUser.setSex(1);
                else
                    currentUser.setSex(0);
				currentUser.update(this,
						new InfoUpdateListener(this,showTip));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 保存头像
	 */
	final void updateAvatar(String avatarUrl) {
		// The cropped bitmap is recycled first on every call, so it can no longer be drawn
		// afterwards; with a user present the avatar view is then reloaded from avatarUrl.
		CutPicActivity.croppedBitmap.recycle();
		if (currentUser == null) {
			showToast("请先登录您的账号!");
		} else {
			mImageloader.displayImage(avatarUrl, avatarView, optionsH, animateFirstListener);
			currentUser.setAvatar(avatarUrl);
			currentUser.update(this,new AvatarUpdateListener(this));
		}
	}

	/**
	 * Shows the cropped bitmap at once, saves it to the cache file nceEnglish.jpg and uploads that
	 * file; the caller checks croppedBitmap for null first.
	 */
	private void uploadCroppedAvatar() {
		// 把裁剪的图片放在这里
		avatarView.setImageBitmap(CutPicActivity.croppedBitmap);
		String filePath = ImageFileHelper.getCacheFilePath("nceEnglish.jpg");
		ImageFileHelper.saveBitmap(CutPicActivity.croppedBitmap,filePath, 120,0);
		uploadAvatar(filePath);
	}

	/**
	 * Binds the profile views and their listeners; this must run before initViewsAndEvents,
	 * openEditor or the ac handlers read those fields.
	 */
	public void initViews() {
		logoutButton = (Button) findViewById(R.id.logoutBtn);
		avatarView = (CircleImageView) findViewById(R.id.profile_user_portait);
		nickView = (TextView) findViewById(R.id.nameValueTextView);
		signatureView = (TextView) findViewById(R.id.selfQmValueTextView);

        sexView=(TextView)findViewById(R.id.sexValueTextView);

        //mail
        emailView= (TextView) findViewById(R.id.emailValueTextView);
        //grade
        gradeView= (TextView) findViewById(R.id.gradeValueTextView);
        //age
        ageView= (TextView) findViewById(R.id.ageValueTextView);
        //phone
        phoneView= (TextView) findViewById(R.id.phoneValueTextView);
        //level
        levelView= (TextView) findViewById(R.id.levelValueTextView);
		avatarLayout = (RelativeLayout) findViewById(R.id.inf_head_layout);
		avatarLayout.setOnClickListener(new com.ixtenia.ncenglish.user.UserInfoClickListener(this));
		logoutButton.setOnClickListener(new LogoutClickListener(this));
		btnRight.setImageResource(R.drawable.titlebar_right_btn);
		btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new UserInfoClickListener2(this));

	}

	/**
	 * Routes by tag: phone goes to LoginActivity in phone-check mode, level to
	 * ActivityLevelChoice, and anything else to UserModifter with the current text and tag. The
	 * tag is kept in pendingField so onResume knows which view the returned pendingResult belongs
	 * to.
	 */
	public void openEditor(String text, String tag) {
		Intent intent = new Intent();
		if (tag.contains("phone")) {
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("CheckPhone", true);
		}
		else if(tag.contains("level")) {
			intent.setClass(this,ActivityLevelChoice.class);
        }else {
			intent.setClass(this, UserModifter.class);
			intent.putExtra("text", text);
			intent.putExtra("tag", tag);
		}
		this.pendingField = tag;
		startActivity(intent);
		onStartAnim();
	}

    public void acAge(View view) {
        openEditor(ageView.getText().toString(),"age");
    }

    public void acGrade(View view) {
        new AlertDialog.Builder(this).setTitle("选择年级").setItems(gradeOptions, new ChoiceDialogListener(this))
                .create().show();
    }

    public void acLevel(View view) {
        openEditor(levelView.getText().toString(), "level");
    }

    public void acMail(View view) {
        openEditor(emailView.getText().toString(),"email");
    }

    public void acPassword(View view) {
        if (currentUser == null) {
            showToast("请先登录您的账号!");
        }else if(CommonUtils.isNotEmpty(currentUser.getOpenid())){
            showToast("您是用第三方登录的,无法修改密码!");
        }else{
            startActivity(new Intent(this,ModifierPass.class));
            onStartAnim();
        }
	}

    public void acPhone(View view) {
        openEditor(phoneView.getText().toString(),"phone");
    }

    public void acSchool(View view) {

    }

    public void acSex(View view) {
        new AlertDialog.Builder(this).setTitle(tran2("选择性别")).setItems(sexOptions, new UserInfoChoiceClickListener(this)).create().show();
    }

    /**
     * Behaves like acLevel, opening the level chooser with levelView's text.
     */
    public void acSheng(View view) {
        openEditor(levelView.getText().toString(),"level");
    }

    public void acTianming(View view) {
        openEditor(signatureView.getText().toString(),"qm");
    }

    public void acUname(View view) {
        openEditor(nickView.getText().toString(),"name");
    }

    /**
	 * 选择相片来源
	 */
	public void showPhotoSourceDialog() {
		String[] items;
		// A BadTokenException, raised when the window can no longer show a dialog, and any other
		// failure are swallowed, so no dialog appears.
		try {
			items = ResourceHelper.getStringArray(R.array.icon_photo_items_uinfo);
			new AlertDialog.Builder(this).setTitle(ResourceHelper.getString(R.string.icon_title_choose)).setItems(items, new PhotoSourceChoiceListener(this)).create().show();
		}catch (WindowManager.BadTokenException be){

		}catch (Exception e){

		}
	}

	@Override
	protected void initViewsAndEvents() {
		// Fills the views from the user saved in preferences; with no saved user every view keeps
		// its layout default, and an empty field shows a hint instead of text.
		currentUser = ImageFileHelper.loadUserFromPrefs();
		if (currentUser != null) {
			if (CommonUtils.isNotEmpty(currentUser.getAvatar()))
				mImageloader.displayImage(currentUser.getAvatar(), avatarView, optionsH, animateFirstListener);
			else
				avatarView.setImageResource(R.drawable.head_portrait);
			if (CommonUtils.isNotEmpty(currentUser.getNick())) {
				nickView.setText(currentUser.getNick());
			} else {
				nickView.setHint(tran2("请输入昵称"));
			}
			if (CommonUtils.isNotEmpty(currentUser.getSex())) {
				sexView.setText((currentUser.getSex()==1)?"男":"女");
			}
			if (CommonUtils.isNotEmpty(currentUser.getMobilePhone())) {
				phoneView.setText(currentUser.getMobilePhone());
			} else {
				phoneView.setHint(tran2("请绑定手机号"));
			}

			if (CommonUtils.isNotEmpty(currentUser.getQm())) {
				signatureView.setText(currentUser.getQm());
			} else {
                signatureView.setHint(tran2("请输入您的签名"));
			}
			if (CommonUtils.isNotEmpty(currentUser.getEmail())) {
				emailView.setText(currentUser.getEmail());
			} else {
                emailView.setHint(tran2("请输入您的邮箱"));
			}
            if (CommonUtils.isNotEmpty(currentUser.getLearnLevel())) {
                // getLearnLevel is used directly as an index into AppConfig.LEARN_LEVELS.
                levelView.setText(AppConfig.LEARN_LEVELS[currentUser.getLearnLevel()]);
            } else {
                levelView.setHint(tran2("请选择等级"));
            }
            gradeView.setText(currentUser.getGrade());
            ageView.setText(currentUser.getAge());
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode 0 is Activity.RESULT_CANCELED, so a cancelled pick, photo or crop does
		// nothing.
		if (resultCode != 0) {
			switch (requestCode) {
			// Gallery pick: the chosen URI, as a string, is passed to CutPicActivity as its path,
			// and the crop returns as request 2.
			case 0:// 调用相册裁剪
                Intent it=new Intent();
                it.setClass(this, CutPicActivity.class);
                it.putExtra("path",data.getData().toString());
                startActivityForResult(it, 2);
				break;
			case 1:// 调用系统相机
				// Camera: the photo is read from avatarFileName under the external storage root,
				// so storage must be available.
				if (FileUtils.isStorageAvailable()) {
					// 获取SD卡根目录
					File saveDir = new File(Environment.getExternalStorageDirectory(), avatarFileName);
                    Intent it2=new Intent();
                    it2.setClass(this, CutPicActivity.class);
                    it2.putExtra("path",saveDir.getAbsolutePath());
                    startActivityForResult(it2, 2);
				} else {
					showToast(R.string.no_sdcard);
				}
				break;
			// Crop finished: CutPicActivity leaves the result in its static croppedBitmap.
			case 2:
				if (CutPicActivity.croppedBitmap != null)
					uploadCroppedAvatar();
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackClick() {
        try {
        	// currentUser is reloaded from preferences before saving, so fields not backed by a
        	// view come from the stored copy.
        	currentUser = ImageFileHelper.loadUserFromPrefs();
        	if(currentUser!=null)
        		saveUserInfo(false);
            finish();
            onFinishAnim();
        }catch (Exception e){

        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		initTitleBar("个人资料");
        sexOptions=ResourceHelper.getStringArray(R.array.sex);
        gradeOptions=ResourceHelper.getStringArray(R.array.grade);
        // Image loading is set up before initViews, and the option arrays are ready before any
        // dialog can use them.
        initImageLoad();
		initViews();
	}

	@Override
	public boolean onKeyDown(int Keycode, KeyEvent keyEvent) {
		boolean flag;
		// The back key is consumed and routed through onBackClick so the profile is saved before
		// the screen closes.
		if (Keycode == KeyEvent.KEYCODE_BACK) {
			onBackClick();
			flag = true;
		} else {
			flag = super.onKeyDown(Keycode, keyEvent);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		// When pendingResult is non-empty it is written to the view matching pendingField (name,
		// qm, age, email, phone or level). Both are then set to null, so the result is applied
		// only once. Example: after acAge, pendingField is age and a returned 18 lands in ageView.
		if(CommonUtils.isNotEmpty(pendingResult)) {
			if(pendingField.contains("name")){
				nickView.setText(pendingResult);
			}else if(pendingField.contains("qm")){
				signatureView.setText(pendingResult);
			}else if(pendingField.contains("age")){
                ageView.setText(pendingResult);
            }else if(pendingField.contains("email")){
                emailView.setText(pendingResult);
            }else if(pendingField.contains("phone")){
                phoneView.setText(pendingResult);
            }else if(pendingField.contains("level")){
                levelView.setText(pendingResult);
            }
            pendingResult = null;
            pendingField = null;
		}
		super.onResume();
	}

}
