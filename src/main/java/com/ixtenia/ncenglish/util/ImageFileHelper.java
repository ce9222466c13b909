/*
 * Static helpers for the app: decoding, rotating, scaling and size-limiting bitmaps before saving
 * them as JPEG or PNG; making files under the cache directory; storing and reading the signed-in
 * user's fields through PrefsHelper; opening the login screen; and checking whether downloaded
 * audio, alphabet and data files are complete. Every bitmap save goes through limitBitmapSize,
 * which overwrites the static maxWidth and maxHeight. loadBitmap keeps its retry state in the
 * static sampleSize, so calls share state. loadUserFromPrefs, saveUserToPrefs and clearUserPrefs
 * use the same preference keys.
 */
package com.ixtenia.ncenglish.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.user.LoginActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileHelper
{
    /**
     * These are the bounds for limitBitmapSize, which sets both before using them, so these
     * starting values only hold until its first call.
     */
    private static int      maxWidth      = 480;
    private static int      maxHeight     = 854;
    /**
     * This is the inSampleSize that loadBitmap will try next. It goes up after each
     * OutOfMemoryError and back to 1 once a decode returns.
     */
    private static int      sampleSize    = 1;
    static Bitmap           cachedBitmap  = null;

    /**
     * 从Exif信息中读取旋转角度。
     */
    public static int readExifRotation(String filePath) {
        // Stays 0 for any orientation other than the four handled, and when opening or reading the
        // file throws.
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                rotation = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        // Returns a bitmap rotated by rotation degrees with filtering; the input bitmap is not
        // recycled.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 加载位图
     */
    public static Bitmap loadBitmap(Context context, String pathName) {
        // Returns null when no file exists at pathName; BitmapFactory also returns null for a file
        // it cannot decode.
        Bitmap bitmap = null;
        File file = new File(pathName);
        if (file.exists()) {
            BitmapFactory.Options factory = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel, half of ARGB_8888, which lowers the memory a
            // decode needs.
            factory.inPreferredConfig = Bitmap.Config.RGB_565;
            factory.inPurgeable = true;
            factory.inInputShareable = true;

            boolean isGood = false;
            // Each OutOfMemoryError raises the sample size by one and decodes again, 1 then 2 then
            // 3; at 2 the decoder reads about a quarter of the pixels. The loop ends only when a
            // decode finishes without that error.
            while (!isGood) {
                try {
                    factory.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeFile(pathName, factory);
                    // Reset so the next call starts at full size again.
                    sampleSize = 1;
                    isGood = true;
                } catch (OutOfMemoryError out) {
                    sampleSize++;
                    isGood = false;
                }
            }
        }
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap cachedBitmap, float scaleValue) {
        // Scales both sides by one factor: 0.5 turns 800x600 into 400x300. The input is not
        // recycled.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleValue, scaleValue);
        return Bitmap.createBitmap(cachedBitmap, 0, 0, cachedBitmap.getWidth(), cachedBitmap.getHeight(), matrix, true);
    }

    /**
     * 设置位图大小
     * 
     * @param needWidth
     *            期望的图像宽度，如果此参数为0，表示宽高自动适应；
     */
    public static Bitmap limitBitmapSize(Bitmap newBitmap, int needWidth) {
        // A null bitmap is returned as null without touching the bounds.
        if (newBitmap != null) {
            int resultWidth = newBitmap.getWidth();
            int resultHeight = newBitmap.getHeight();
            // 对大图片的大小进行压缩
            if (needWidth == 0) {
                // With needWidth 0 the box follows the bitmap's orientation: 854 wide by 480 high
                // for landscape, 480 by 854 for portrait and for square images.
                if (resultWidth > resultHeight) {
                    maxHeight = 480;
                    maxWidth = 854;
                } else {
                    maxHeight = 854;
                    maxWidth = 480;
                }
            } else {
                // A nonzero needWidth makes a square box with that side length.
                maxHeight = maxWidth = needWidth;
            }
            // Width is checked first and scaled to maxWidth with the aspect ratio kept by integer
            // division: 1200x600 in an 854x480 box becomes 854x427.
            if (resultWidth > maxWidth) { // 当值超出规定的长，宽的值时，进行缩放
                int allScaleWidth = maxWidth;
                int allScaleHeight = resultHeight * maxWidth / resultWidth;
                Bitmap newImage = Bitmap.createScaledBitmap(newBitmap, allScaleWidth, allScaleHeight, false);
                // The source is recycled after scaling, so callers must use only the returned
                // bitmap; when nothing is scaled the same object comes back.
                newBitmap.recycle();
                newBitmap = newImage;
            } else if (resultHeight > maxHeight) { // 当值超出规定的长，宽的值时，进行缩放
                int allScaleWidth = resultWidth * maxHeight / resultHeight;
                int allScaleHeight = maxHeight;
                Bitmap newImage = Bitmap.createScaledBitmap(newBitmap, allScaleWidth, allScaleHeight, false);
                newBitmap.recycle();
                newBitmap = newImage;
            }
        }
        return newBitmap;
    }

    public static MyUser loadUserFromPrefs() {
        // Fills a MyUser from the keys saveUserToPrefs writes; a key that was never written gives
        // an empty string, 0 or false.
        MyUser myUser = new MyUser();
        myUser.setObjectId(PrefsHelper.getStringPref("user_objId", ""));
        myUser.setUserId(PrefsHelper.getStringPref("user_userId", ""));
        myUser.setUsername(PrefsHelper.getStringPref("user_username", ""));
        myUser.setMyword(PrefsHelper.getStringPref("user_password", ""));
        myUser.setMobilePhone(PrefsHelper.getStringPref("user_mobilePhone", ""));
        myUser.setEmail(PrefsHelper.getStringPref("user_email", ""));
        myUser.setSex(PrefsHelper.getIntPref("", 0));
        myUser.setAvatar(PrefsHelper.getStringPref("user_avatar", ""));
        myUser.setNick(PrefsHelper.getStringPref("user_nick", ""));
        myUser.setLevel(PrefsHelper.getIntPref("user_level", 0));
        myUser.setUserNo(PrefsHelper.getStringPref("user_no", ""));
        myUser.setAge(PrefsHelper.getStringPref("user_age", ""));
        myUser.setGrade(PrefsHelper.getStringPref("user_grade", ""));
        myUser.setLearnLevel(PrefsHelper.getIntPref("user_learnlevel", 0));
        myUser.setQm(PrefsHelper.getStringPref("user_qm", ""));
        myUser.setOpenid(PrefsHelper.getStringPref("user_openid", ""));
        myUser.setEmailCheck(PrefsHelper.getBooleanPref("user_emailCheck", false));
        myUser.setMobileCheck(PrefsHelper.getBooleanPref("user_mobileCheck", false));
        // Returns null unless CommonUtils.isNotEmpty accepts the stored object id.
        if(!CommonUtils.isNotEmpty(myUser.getObjectId())){
            return null;
        }
        return myUser;
    }
    /**
     * Returns null when FileUtils.isStorageAvailable() is false. Otherwise it makes
     * AppConfig.cacheDir if needed and returns a File for fileName inside it. Only flag 1 deletes
     * an existing file and creates an empty one; any other flag leaves the file as it is.
     */
    public static File createCacheFile(String fileName, int flag) {
        File file = null;
        if (FileUtils.isStorageAvailable()) {
            AppConfig.init();
            String fileName1 = AppConfig.cacheDir;
            File rootDir = new File(fileName1);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            file = new File(fileName1, fileName);
            if (flag == 1) {
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * 弹出登录界面
     */
    public static void startLoginActivity(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);

        context.startActivity(intent);
        // overridePendingTransition has to follow startActivity for its enter and exit animations
        // to apply to this transition.
        context.overridePendingTransition(R.anim.top_dialog_menu_enter, R.anim.top_dialog_menu_exit);
    }

    /**
     * Writes each field under the key loadUserFromPrefs reads it from. Each put commits on its
     * own, not as one editor transaction.
     */
    public static void saveUserToPrefs(MyUser user) {
        PrefsHelper.putStringPref("user_objId", user.getObjectId());
        PrefsHelper.putStringPref("user_username", user.getUsername());
        PrefsHelper.putStringPref("user_password", user.getMyword());
        PrefsHelper.putStringPref("user_mobilePhone", user.getMobilePhone());
        PrefsHelper.putIntPref("", user.getSex());
        PrefsHelper.putStringPref("user_avatar", user.getAvatar());
        PrefsHelper.putStringPref("user_nick", user.getNick());
        PrefsHelper.putIntPref("user_level", user.getLevel());
        PrefsHelper.putStringPref("user_userId", user.getUserId());
        PrefsHelper.putStringPref("user_qm", user.getQm());
        PrefsHelper.putStringPref("user_openid", user.getOpenid());
        PrefsHelper.putBooleanPref("user_emailCheck", user.isEmailCheck());
        PrefsHelper.putBooleanPref("user_mobileCheck", user.isMobileCheck());
        PrefsHelper.putStringPref("user_email", user.getEmail());
        PrefsHelper.putIntPref("user_learnlevel", user.getLearnLevel());
        PrefsHelper.putStringPref("user_no", user.getUserNo());
        PrefsHelper.putStringPref("user_age", user.getAge());
        PrefsHelper.putStringPref("user_grade", user.getGrade());
    }

    public static boolean saveBitmap(Bitmap avatarBitmap, String pathDest) {
        // Saves as JPEG at quality 81, with the automatic landscape or portrait bound from
        // limitBitmapSize.
        return saveBitmapToCache(avatarBitmap, pathDest, 81, 0, 0);
    }
    public static boolean saveBitmap(Bitmap avatarBitmap, String pathDest,int quanlity) {
        return saveBitmapToCache(avatarBitmap, pathDest, quanlity, 0, 0);
    }

    public static boolean saveBitmap(Bitmap bitmap, String desInfile, int maxWidth, int format) {
        // Uses quality 81. A maxWidth of 0 means the automatic bound and any other value a square
        // bound; format 0 gives JPEG and any other value PNG.
        return saveBitmapToCache(bitmap, desInfile, 81, maxWidth, format);
    }

    /**
     * Creates desInfile's parent directories, opens the file, limits the bitmap size and
     * compresses it into the file. It returns true only when every step finishes and false on any
     * exception, which includes a null bitmap. Because the file is opened before compressing, a
     * failure can leave it empty or partly written.
     */
    public static boolean saveBitmapToFile(Bitmap avatarBitmap, String desInfile, int quanlity, int maxWidth, int format) {
        boolean suc = false;
        try {
            File file = new File(desInfile);
            // 确保目标文件所在目录存在
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            FileOutputStream dataOutputStream = new FileOutputStream(desInfile);
            BufferedOutputStream bos = new BufferedOutputStream(dataOutputStream);
            Bitmap newBitmap = limitBitmapSize(avatarBitmap, maxWidth);

            newBitmap.compress(format == 0 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quanlity, bos);
            bos.flush();
            bos.close();
            suc = true;
        } catch (Exception e) {
        }
        return suc;
    }

    /**
     * Returns an empty string when storage is unavailable. Otherwise it deletes any file of that
     * name, creates an empty one and returns its absolute path. mkdir creates only the last
     * directory level, where createCacheFile uses mkdirs.
     */
    public static String getCacheFilePath(String fileName) {
        String filePath = "";
        if (FileUtils.isStorageAvailable()) {
            String fileName1 = AppConfig.cacheDir;
            File rootDir = new File(fileName1);
            if (!rootDir.exists()) {
                rootDir.mkdir();
            }
            File file = new File(fileName1, fileName);
            file.delete();
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            filePath = file.getAbsolutePath();
        }
        return filePath;
    }

    /**
     * Overwrites each user key with an empty string, 0 or false instead of removing it, which
     * leaves an empty stored object id for loadUserFromPrefs to check.
     */
    public static void clearUserPrefs() {
        PrefsHelper.putStringPref("user_objId", "");
        PrefsHelper.putStringPref("user_username", "");
        PrefsHelper.putStringPref("user_password", "");
        PrefsHelper.putStringPref("user_mobilePhone", "");
        PrefsHelper.putIntPref("", 0);
        PrefsHelper.putStringPref("user_avatar", "");
        PrefsHelper.putStringPref("user_nick", "");
        PrefsHelper.putIntPref("user_level", 0);
        PrefsHelper.putStringPref("user_userId", "");
        PrefsHelper.putStringPref("user_qm", "");
        PrefsHelper.putStringPref("user_openid", "");
        PrefsHelper.putBooleanPref("user_emailCheck", false);
        PrefsHelper.putBooleanPref("user_mobileCheck", false);
        PrefsHelper.putStringPref("user_email", "");
        PrefsHelper.putIntPref("user_learnlevel", 0);
        PrefsHelper.putStringPref("user_no", "");
        PrefsHelper.putStringPref("user_age", "");
        PrefsHelper.putStringPref("user_grade", "");
    }

    public static boolean saveBitmapToCache(Bitmap avatarBitmap, String fileName, int quality) {
        // Delegates with the automatic size bound and JPEG, using fileName as the full destination
        // path.
        return saveBitmapToFile(avatarBitmap, fileName, quality, 0, 0);
    }
    public static boolean saveBitmapToCache(Bitmap avatarBitmap, String fileName, int quality, int maxSize,
            int format) {
        boolean suc = false;
        try {
            // Makes sure AppConfig.cacheDir exists, but the file is written at fileName as given,
            // and the parent directories of any other path are not created. The size limit, format
            // choice and true/false result work as in saveBitmapToFile.
            File file = new File(AppConfig.cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            FileOutputStream dataOutputStream = new FileOutputStream(fileName);
            BufferedOutputStream bos = new BufferedOutputStream(dataOutputStream);
            Bitmap newBitmap = limitBitmapSize(avatarBitmap, maxSize);

            newBitmap.compress(format == 0 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, bos);
            bos.flush();
            bos.close();
            suc = true;
        } catch (Exception e) {
        }
        return suc;
    }
    
    public static boolean hasCompleteAudioCache() {
        boolean hasComplete = false;
        try {
            // Returns true when AppConfig.audioDir exists and holds at least 200 entries of any
            // kind. If the path is a plain file, list() returns null and the caught exception
            // gives false.
            File file = new File(AppConfig.audioDir);
            if (file.exists()) {
                if (file.list().length >= 200) {
                    hasComplete = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasComplete;
    }

    public static boolean hasCompleteOralCache() {
        boolean hasComplete = false;
        try {
            // Uses the same 200-entry test on the "oral" subfolder of AppConfig.oralRootDir.
            File file = new File(AppConfig.oralRootDir + "oral" + "/");
            if (file.exists()) {
                if (file.list().length >= 200) {
                    hasComplete = true;
                }
            }
        } catch (Exception e) {
        }
        return hasComplete;
    }

    public static boolean hasCompleteAlphabetCache() {
        boolean hasComplete = false;
        try {
            File file = new File(AppConfig.alphabetDir);
            if (file.exists()) {
                // The alphabet folder needs at least 26 entries.
                if (file.list().length >= 26) {
                    hasComplete = true;
                }
            }
        } catch (Exception e) {
        }
        return hasComplete;
    }

    public static boolean isDictionaryComplete() {
        boolean hasComplete = false;
        try {
            File file = new File(AppConfig.dataDir + "");
            if (file.exists()) {
                // The data file checks compare the file length in bytes with a fixed minimum; a
                // missing or shorter file gives false.
                if (file.length() >= 6488060L) {
                    hasComplete = true;
                }
            }
        } catch (Exception e) {
        }
        return hasComplete;
    }

    public static boolean isWordInfoComplete() {
        boolean hasComplete = false;
        try {
            File file = new File(AppConfig.dataDir + "wordinfo.eng");
            if (file.exists()) {
                // wordinfo.eng must be at least 12444600 bytes long.
                if (file.length() >= 12444600L) {
                    hasComplete = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasComplete;
    }

    public static boolean isSentenceDataComplete() {
        boolean hasComplete = false;
        try {
            File file = new File(AppConfig.dataDir + "sentence.eng");
            if (file.exists()) {
                // sentence.eng must be at least 6651904 bytes long.
                if (file.length() >= 6651904L) {
                    hasComplete = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasComplete;
    }
}
