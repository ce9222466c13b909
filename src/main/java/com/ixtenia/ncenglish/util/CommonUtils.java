/*
 * Static helpers for an Android app, used directly by screens: a confirm dialog, clipboard and
 * soft keyboard access, SDK and screen checks, styled SpannableString builders, date and duration
 * formatting, unit conversion, view measurement, package queries, asset and file reading, hashing,
 * and launching other apps or pages. The class has no instances and only three pieces of static
 * state. Two ThreadLocal date formatters give each thread its own SimpleDateFormat for parseDate
 * and formatRelativeTime. A lazily filled array caches the screen size. Many methods catch their
 * own exceptions and return a fallback such as false, an empty string, -1, null or the current
 * time.
 */
package com.ixtenia.ncenglish.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixtenia.ncenglish.CommonWeb;
import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.GameData;
import com.ixtenia.ncenglish.more.GameInstaller;
import com.ixtenia.ncenglish.widget.ImageTextButton;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * All members are static, so callers use the class without an instance; the shared fields below
 * are the only state that lives between calls.
 */
public class CommonUtils {
    // 日期格式
    private static final ThreadLocal<SimpleDateFormat> parseFormat = new ParseDateFormatFactory();
    /**
     * Held per thread because SimpleDateFormat keeps mutable state while formatting;
     * formatRelativeTime uses it both to decide whether two instants fall on the same day and as
     * its output for old dates.
     */
    private static final ThreadLocal<SimpleDateFormat> dayFormat = new DateFormatHolder();
    /**
     * Filled on the first getScreenSize call and never refreshed, so it holds the metrics of the
     * context passed first; every caller gets the same array instance.
     */
    private static int[] screenSizeCache;

    /**
     * 显示确认对话框
     *
     * @param msgId
     *            消息内容的资源ID
     */
    public static void showConfirmDialog(Context ctx, int msgId) {
        // The dialog is shown before its buttons get listeners; BadTokenException arises when the
        // context's window is no longer valid, for example a finished activity, and is only
        // printed.
        try {
            final MessageDialog dialog = new MessageDialog(ctx,
                    ResourceHelper.getString(R.string.app_name),
                    ResourceHelper.getString(msgId),
                    ResourceHelper.getString(android.R.string.cancel),
                    ResourceHelper.getString(R.string.ok));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Both listeners receive the dialog, and the confirm listener also receives the
            // context, so they can act on them when clicked.
            dialog.getCancelButton()
                    .setOnClickListener(new CancelDialogClickListener(dialog));
            dialog.getConfirmButton().setOnClickListener(
                    new VoaChannelClickListener(dialog, ctx));
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝到剪切板
     *
     * @param txt
     */
    @SuppressLint("NewApi")
    public static void copyToClipboard(Context ctx, String txt) {
        try {
            // API 11 and later use android.content.ClipboardManager; older releases only have the
            // android.text version under the same service name. Any failure is swallowed, so a
            // copy can fail without notice.
            if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
                ClipboardManager cmb = (ClipboardManager) ctx
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(txt);
            } else {
                android.text.ClipboardManager cmb = (android.text.ClipboardManager) ctx
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(txt);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 游戏下载
     *
     * @param ctx
     * @param gameUrl
     */
    public static void launchGame(final Context ctx, String gameUrl,
                                  String gameName, String extraInfo, boolean enableAlert) {
        try {
            // The URL and name are wrapped in a GameData, and the download is handed to the
            // GameInstaller singleton.
            GameData gd = new GameData();
            gd.setUrl(gameUrl);
            gd.setName(gameName);
            GameInstaller gi = GameInstaller.getInstance();
            // The system alert is enabled before startDownload, so it applies to this download;
            // when enableAlert is false the installer's current setting is left as is.
            if (enableAlert) {
                gi.enableSystemAlert();
            }
            gi.startDownload(ctx, gd);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    /**
     * 键盘切换
     *
     * @param ctx
     */
    public static void toggleSoftInput(Context ctx, boolean open) {
        try {
            InputMethodManager imm = (InputMethodManager) ctx
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The context must be an Activity; any other context throws ClassCastException, which
            // the empty catch hides. With no focused view nothing happens.
            View v = ((Activity) ctx).getCurrentFocus();
            if (v != null) {
                if (open) {
                    imm.showSoftInput(v, 0);
                } else {
                    // Hiding needs the window token of the focused view, while showing needs the
                    // view itself.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 日志打印
     *
     * @param msg
     */
    public static void logMessage(String msg) {
        System.out.println(msg);
    }

    /**
     * 是否为指定的设备型号
     */
    public static boolean isTargetDeviceModel() {
        boolean res = false;
        try {
            // Returns false below Jelly Bean without checking the model.
            if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                // The model is lowercased with the default locale before the prefix tests.
                String devModel = Build.MODEL.toLowerCase(Locale.getDefault());
                if (devModel.startsWith("") || devModel.startsWith("")) {
                    res = true;
                }
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * 判断文字是否属于连续文字(中文、日文、韩文)
     *
     * @param c
     * @return
     */
    private static boolean isCjkChar(char c) {
        // Besides ideographs, general punctuation, CJK symbols and halfwidth/fullwidth forms count
        // here, so characters such as a fullwidth comma or an em dash are treated as CJK.
        // isMostlyPunctuation relies on this to keep them out of its punctuation count.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * 是否至少sdk版本
     *
     * @param sdkVersion
     *            sdk版本号
     * @return
     */
    public static boolean isSdkAtLeast(int sdkVersion) {
        return Build.VERSION.SDK_INT >= sdkVersion;
    }

    /**
     * 对象判空（包括null,空和字符串）
     */
    public static boolean isNotEmpty(Object obj) {
        // The object's toString has spaces removed and is then trimmed, so "   " and "\t" are
        // empty, while " a " is not. A String equal to "null" is also treated as empty.
        return obj != null && obj.toString().replace(" ", "").trim().length() >= 1
                && !obj.equals("null");
    }

    /**
     * 是否在最大长度之内
     *
     * @param str
     * @param maxlen
     * @return
     */
    public static boolean isWithinMaxLength(String str, int maxlen) {
        // Blank or null input always gives false, whatever maxlen is; length is measured after
        // trimming, so "  abc  " with maxlen 3 gives true.
        if (isNotEmpty(str) && str.trim().length() <= maxlen) {
            return true;
        }
        return false;
    }

    /**
     * 是否至少最小长度
     *
     * @param str
     * @param minlen
     * @return
     */
    public static boolean isAtLeastLength(String str, int minlen) {
        // Blank or null input gives false even for minlen 0; length is measured after trimming, so
        // " ab " with minlen 3 gives false.
        if (isNotEmpty(str) && str.trim().length() >= minlen) {
            return true;
        }
        return false;
    }

    /**
     * 高亮文字
     *
     * @param src
     * @param keyword
     * @param maxlen
     * @return
     */
    public static SpannableString highlightMatches(String src, String keyword,
                                                   int maxlen) {
        // maxlen acts as a minimum keyword length and is compared with the untrimmed keyword;
        // shorter keywords leave the text without highlights. A null src or keyword throws
        // NullPointerException.
        final SpannableString sstr = new SpannableString(src.trim());
        if (keyword.length() >= maxlen) {
            // This span only supplies the theme colour; each match gets a new span, because one
            // span object can be attached only once.
            ForegroundColorSpan span = new ForegroundColorSpan(ThemedActivity
                    .getColor(NCEnglishApp.getInstance(), 1));
            int start = 0;
            int idx = 0;
            while (true) {
                idx = src.indexOf(keyword.trim(), start);
                if (idx == -1)
                    break;
                int stop = idx + keyword.trim().length();
                sstr.setSpan(new ForegroundColorSpan(span.getForegroundColor()), idx, stop,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching resumes one character after the match start, so overlapping matches
                // are found: "aaa" with "aa" gets spans 0..2 and 1..3.
                start = idx + 1;
            }
        }
        return sstr;
    }

    /**
     * 高亮文字
     *
     * @param src
     * @param begin
     * @param end
     * @return
     */
    public static SpannableString highlightRange(String src, int begin,
                                                 int end) {
        // begin and end index the trimmed text and must satisfy 0 <= begin <= end <= length, or
        // setSpan throws IndexOutOfBoundsException.
        final SpannableString sstr = new SpannableString(src.trim());
        ForegroundColorSpan span = new ForegroundColorSpan(ThemedActivity
                .getColor(NCEnglishApp.getInstance(), 1));
        sstr.setSpan(span, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sstr;
    }

    public static SpannableString buildTwoColorText(String src1, String src2) {
        // The two parts are joined with a newline. The first colour covers src1 and that newline:
        // "ab" and "cd" give "ab\ncd" with span1 on 0..3 and span2 on 3..5.
        String src = src1 + "\n" + src2;
        final SpannableString sstr = new SpannableString(src);
        ForegroundColorSpan span1 = new ForegroundColorSpan(ThemedActivity
                .getMyColor(NCEnglishApp.getInstance(), R.color.cipin));
        ForegroundColorSpan span2 = new ForegroundColorSpan(ThemedActivity
                .getMyColor(NCEnglishApp.getInstance(), R.color.chuxian));
        sstr.setSpan(span1, 0, src1.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(
                span2,
                src1.length() + 1,
                src1.length() + 1 + src2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sstr;
    }

    /**
     * 创建高亮部分的字体颜色
     *
     * @param position
     *            0/1（换行加在前面/后面）
     * @param frontText
     *            前面文本
     * @param behindText
     *            后面文本
     * @param type
     *            颜色类型
     * @param textSizeType
     *            1只显示前面文本，2只显示后面文本，其他两者都显示
     * @return
     */
    public static SpannableString buildStyledText(int position,
                                                  String frontText, String behindText, int type, int textSizeType) {
        // Null or blank parts become empty strings, so the spans below never see null.
        if (!isNotEmpty(frontText))
            frontText = "";
        if (!isNotEmpty(behindText))
            behindText = "";
        int foreColor, foreColor2;
        // type 1 and type 0 colour both parts alike with theme colour 1 or 0; any other type uses
        // colour 0 for the front part and colour 3 for the back part.
        if (type == 1) {
            foreColor = ThemedActivity.getColor(NCEnglishApp.getInstance(), 1);
            foreColor2 = ThemedActivity.getColor(NCEnglishApp.getInstance(), 1);
        } else if (type == 0) {
            foreColor = ThemedActivity.getColor(NCEnglishApp.getInstance(), 0);
            foreColor2 = ThemedActivity.getColor(NCEnglishApp.getInstance(), 0);
        } else {
            foreColor = ThemedActivity.getColor(NCEnglishApp.getInstance(), 0);
            foreColor2 = ThemedActivity.getColor(NCEnglishApp.getInstance(), 3);
        }

        ForegroundColorSpan span = new ForegroundColorSpan(foreColor);
        ForegroundColorSpan span2 = new ForegroundColorSpan(foreColor2);

        SpannableString sstr = null;
        // The stored font size is cast to int in dip units: the default 19.5 becomes 19, and the
        // back text gets (int)(19.5 - 0.6) = 18 or (int)(19.5 - 0.81) = 18.
        float fontSize = PrefsHelper.getFloatPref("fontsize", 19.5f);
        if (textSizeType == 1) {
            if (position == 0) {
                frontText = "\n" + frontText;
            } else if (position == 1) {
                frontText = frontText + "\n";
            }
            sstr = new SpannableString(frontText);
            sstr.setSpan(span, 0, frontText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan main_bottomSpan = new AbsoluteSizeSpan(
                    (int) fontSize, true);
            sstr.setSpan(main_bottomSpan, 0, frontText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (textSizeType == 2) {
            if (position == 0) {
                behindText = "\n" + behindText;
            } else if (position == 1) {
                behindText = behindText + "\n";
            }
            sstr = new SpannableString(behindText);
            sstr.setSpan(span, 0, behindText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan tranSpan3 = new AbsoluteSizeSpan(
                    (int) (fontSize - 0.6f), true);
            sstr.setSpan(tranSpan3, 0, behindText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With both parts, position 0 puts the newline before the front text and position 1
            // after the back text; other positions add none.
            if (position == 0) {
                frontText = "\n" + frontText;
            } else if (position == 1) {
                behindText = behindText + "\n";
            }
            sstr = new SpannableString(frontText + "\n" + behindText);
            // The front spans also cover the joining newline: front "Hi", back "Yo" and position 0
            // give "\nHi\nYo", front spans 0..4, back spans 4..6.
            sstr.setSpan(span, 0, frontText.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan main_bottomSpan = new AbsoluteSizeSpan(
                    (int) fontSize, // 内容大小
                    true
            );
            sstr.setSpan(main_bottomSpan, 0, frontText.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // After position 1 an empty back part is just "\n", which isNotEmpty rejects, so no
            // back spans are set.
            if (isNotEmpty(behindText)) {
                sstr.setSpan(span2, frontText.length() + 1, frontText.length()
                                + 1 + behindText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                AbsoluteSizeSpan tranSpan2 = new AbsoluteSizeSpan(
                        (int) (fontSize - 0.81f), true);

                sstr.setSpan(tranSpan2, frontText.length() + 1, frontText
                                .length()
                                + 1 + behindText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return sstr;
    }

    /**
     * 创建局部颜色文字
     */
    public static SpannableString createColoredText(String src, int color,
                                                    int start, int end) {
        // start and end index src directly and must lie within it, or setSpan throws.
        final SpannableString sstr = new SpannableString(src);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        sstr.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sstr;
    }

    /**
     * 按分、秒格式化时长
     *
     * @param milliseconds
     *            单位millisecond
     * @return
     */
    public static String formatDuration(long milliseconds) {
        // Milliseconds are truncated to whole seconds and then split, so 125999 ms gives minute 2
        // and second 5. Minutes are not capped at 59.
        int totalSeconds = (int) (milliseconds / 1000L);
        int minute = totalSeconds / 60;
        int second = totalSeconds % 60;
        return String.format(Locale.getDefault(), "", Integer.valueOf(minute), Integer.valueOf(second));
    }

    /**
     * 时间格式化
     *
     * @param format
     * @return
     */
    public static String formatTime(long milliseconds, String format) {
        // A new formatter per call keeps this thread-confined. An invalid pattern throws
        // IllegalArgumentException from the constructor, outside the try, so it reaches the
        // caller.
        SimpleDateFormat timeFormat = new SimpleDateFormat(format,
                Locale.getDefault());
        String ts = null;
        try {
            ts = timeFormat.format(new Date(milliseconds));
        } catch (Exception e) {
            // If formatting fails, the current time is formatted instead, so a result is always
            // returned.
            Date date = new Date();
            ts = timeFormat.format(date);
        }

        return ts;
    }

    /**
     * 日期转换
     *
     * @param dt
     * @param fromTimeZone
     * @param toTimeZone
     * @return
     */
    public static Date convertTimeZone(Date dt, TimeZone fromTimeZone,
                                       TimeZone toTimeZone) {
        Date res = null;
        if (dt != null) {
            // Offsets include daylight saving at that instant. From GMT+8 to GMT+0 the diff is 8 h
            // and the result is 8 h earlier; a null date gives null.
            long fromTZDt = fromTimeZone.getOffset(dt.getTime());
            long toTZDt = toTimeZone.getOffset(dt.getTime());
            long diff = fromTZDt - toTZDt;
            res = new Date(dt.getTime() - diff);
        }
        return res;
    }

    /**
     * 时钟格式格式化
     *
     * @param milliseconds
     *            单位millisecond
     * @return 00:00
     */
    public static String formatClock(int milliseconds) {
    	// Integer division drops milliseconds: 65000 gives 1 minute 5 seconds, shown as "01:05".
    	// 3723000 gives "62:03", because hours are not split out.
    	int minute = milliseconds / 1000 / 60;
    	int second = (milliseconds / 1000) % 60;

    	String sMinute = "";
    	if (minute < 10) {
    		sMinute = "0" + minute;
    	} else {
    		sMinute = minute + "";
    	}
    	String sSecond = "";
    	if (second < 10) {
    		sSecond = "0" + second;
    	} else {
    		sSecond = second + "";
    	}

    	return sMinute + ":" + sSecond;
	}

    /**
     * 日期格式转换
     *
     * @param day
     * @return 毫秒时间，解析失败时为当前时间
     */
    public static long parseTime(String day, String format) {
        // A parse failure yields the current time, which the caller cannot tell apart from a real
        // parse. An invalid pattern throws from the constructor outside the try.
        SimpleDateFormat timeFormat = new SimpleDateFormat(format,
                Locale.getDefault());
        Date d = null;
        try {
            d = timeFormat.parse(day);
        } catch (Exception e) {
            d = new Date();
        }
        return d.getTime();
    }

    /**
     * 日期格式化
     * @param timestamp
     * @param fmt
     * @return
     */
    public static String formatDate(long timestamp, String fmt) {
        // The same rules as formatTime apply: a bad pattern throws, and a formatting failure falls
        // back to now.
        SimpleDateFormat ft = new SimpleDateFormat(fmt, Locale.getDefault());
        String ts = null;
        try {
            ts = ft.format(new Date(timestamp));
        } catch (Exception e) {
            Date date = new Date();
            ts = ft.format(date);
        }
        return ts;
    }

    /**
     * 两个日期相差的天数
     */
    public static int daysBetween(Date smdate, Date bdate) {
        // The Calendar round trip returns the same epoch millis, so this is the raw difference
        // divided by 86400000 and truncated toward zero. 1.9 days gives 1, and a bdate before
        // smdate gives a negative count.
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 转化 Drawable 为 Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable, float width, float height) {
        // Width and height are truncated to int; zero or negative sizes make createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap
                .createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole canvas, so the drawable is stretched to the requested size
        // whatever its intrinsic size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * 根据语言设置转换文本
     *
     * @param text
     */
    public static String localizeText(String text) {
        String ret = text;
        try {
            // Conversion to Traditional Chinese through opencc4j happens only when the stored
            // language preference equals the compared value; otherwise the text comes back
            // unchanged.
            String currentLanguage = PrefsHelper.getStringPref("language", "");
            if (currentLanguage.equals("")) {
                ret = ZhConverterUtil.toTraditional(text);
            }
        } catch (NullPointerException e) {
            // Any runtime failure, including a NullPointerException from a null preference or
            // text, returns null rather than the input.
            e.printStackTrace();
            ret = null;
        } catch (RuntimeException e) {
            ret = null;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Activity重新启动，低版本通过重新打开Activity实现
     *
     * @param act
     */
    @SuppressLint("NewApi")
    public static void recreateActivity(Activity act) {
        // Activity.recreate exists from API 11; before that the activity finishes and restarts its
        // own intent with animations suppressed.
        if (Build.VERSION.SDK_INT < 11) {
            try {
                Intent intent = act.getIntent();
                // The transition is overridden both before and after finish, and the intent
                // carries FLAG_ACTIVITY_NO_ANIMATION, so the restart shows no animation.
                act.overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                act.finish();
                act.overridePendingTransition(0, 0);
                act.startActivity(intent);
            } catch (Exception e) {

            }
        } else {
            act.recreate();
        }


    }

    /**
     * 打开市场应用
     *
     * @param appUri
     */
    public static void openMarket(Context c, String appUri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK lets this work with a non-Activity context such as the
            // application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Devices where hasSmartBar is true get a fixed URI in place of appUri.
            if (hasSmartBar()) {
                intent.setData(Uri
                        .parse(""));
            } else {
                intent.setData(Uri.parse(appUri));
            }

            c.startActivity(intent);
        } catch (ActivityNotFoundException aex) {
            // 打开失败时直接使用传入的地址重试
            try {
                // The retry always uses appUri. If that also fails, a toast replaces any error.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(appUri));

                c.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(c, "without market app!", Toast.LENGTH_SHORT)
                        .show();
            }
        }

    }

    /**
     * 设备是否带有SmartBar
     *
     * @return
     */
    public static boolean hasSmartBar() {
        boolean res = false;
        try {
            // getMethod throws NoSuchMethodException when Build has no public hasSmartBar method,
            // leaving false. The method is only looked up, never invoked.
            res = Build.class.getMethod("hasSmartBar") != null;
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5 px.
        int px = (int) (dpValue * scale + 0.5f);
        return px;
    }

    /**
     * sp转px
     */
    public static int spToPx(Context c, float spVal) {
        // scaledDensity includes the user's font scale, so results grow with the system text size
        // setting.
        final float scale = c.getResources().getDisplayMetrics().scaledDensity;
        int px = (int) (spVal * scale + 0.5f);

        return px;

    }

    /**
     * 测量控件尺寸
     *
     * @param view
     */
    public static void measureView(View view) {
        // Width is unconstrained and height is bounded only by the AT_MOST size, so the view
        // reports its natural size; the caller reads it afterwards from getMeasured* methods.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
    }

    /**
     * 测量并获取控件高度
     *
     * @param view
     * @return
     */
    public static int getMeasuredViewHeight(View view) {
        // Measuring first is required, because a view that has never been measured reports a
        // measured height of 0.
        measureView(view);
        return view.getMeasuredHeight();
    }

    /**
     * 检查应用是否已经安装
     *
     * @param packName
     */
    public static boolean isPackageInstalled(Context c, String packName) {
        try {
            // Only NameNotFoundException maps to false; other exceptions reach the caller.
            if (c.getPackageManager().getPackageInfo(packName,
                    PackageManager.GET_ACTIVITIES) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * 从资产目录读取指定名称的文本文件
     *
     * @param context
     * @param name
     * @return
     */
    public static String readAssetText(Context context, String name) {
        String ret = "";
        try {
            InputStream in = context.getResources().getAssets().open(name);
            // The whole asset is read in one read call into a buffer sized by available(), then
            // decoded as UTF-8. Any failure returns "".
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            ret = EncodingUtils.getString(buffer, "UTF-8");
            // Each run of three ideographic spaces (U+3000) becomes a newline followed by a space.
            ret = ret.replace("\u3000\u3000\u3000", "\n ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    // 正则完全匹配，出错时返回false
    public static boolean matchesPattern(String word) {
        boolean res = false;

        try {
            // matches requires the whole word to fit the pattern; an exception, including a null
            // word, gives false.
            Pattern pattern = Pattern.compile("");
            Matcher isNum = pattern.matcher(word);
            res = isNum.matches();
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * 符号替换：数组前半部分为匹配规则，后半部分为对应的替换内容
     *
     * @param text
     * @return
     */
    public static String replaceSymbols(String text) {
        // The array has 20 entries: pattern i pairs with replacement i + 10, so matches of the
        // first pattern become "!". The patterns are regular expressions because replaceAll is
        // used.
        String[] pairs = {"", "", "", "", "", "", "", "", "",
                "", "!", ",", ".", ";", "\"", "\"", "[", "]", "(", ")"};
        // Replacements run in array order, so text produced by an earlier pair can be matched by a
        // later pattern.
        for (int i = 0; i < pairs.length / 2; i++) {
            text = text.replaceAll(pairs[i], pairs[pairs.length / 2 + i]);
        }
        return text;
    }

    /**
     * 是否至少Android 4.4
     *
     * @return
     */
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 是否不高于API 13
     *
     * @return
     */
    public static boolean isHoneycombOrEarlier() {
        // API 13 is the last Honeycomb release, so this is true for Honeycomb and every earlier
        // version.
        return Build.VERSION.SDK_INT <= 13;
    }

    /**
     * 是否是大屏（平板）模式
     *
     * @param ctx
     * @return
     */
    public static boolean isTabletLayout(Context ctx) {
        // The masked size is 3 for LARGE and 4 for XLARGE, so both count as tablet layouts; SMALL
        // (1) and NORMAL (2) do not.
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
    }

    /**
     * 获取屏幕尺寸
     *
     * @param ctx
     * @return
     */
    public static int[] getScreenSize(Context ctx) {
        // The lazy fill is unsynchronized; threads racing on the first call each build an array,
        // and the last write stays.
        if (screenSizeCache == null) {
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            screenSizeCache = new int[] { dm.widthPixels, dm.heightPixels };
        }
        return screenSizeCache;
    }

    /**
     * 获取屏幕的宽度
     *
     * @param ctx
     * @return
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context ctx) {
        // Unlike getScreenSize, this queries the default display on every call, so it follows
        // later changes such as rotation.
        WindowManager windowManager = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        return screenWidth;
    }

    /**
     * 获取屏幕的高度
     *
     * @param ctx
     * @return
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context ctx) {
        WindowManager windowManager = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();
        return screenHeight;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // -1 marks a failed lookup, because real version codes are positive.
        int res = -1;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            res = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // Only NameNotFoundException is caught; the fallback is an empty name.
        String res = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    0);
            res = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 判断是否大部分为标点符号
     *
     * @param text
     * @return
     */
    public static boolean isMostlyPunctuation(String text) {
        // Text matching the pattern is removed, a second replaceAll pass follows, and the rest is
        // trimmed; only what remains is counted.
        Pattern pattern = Pattern.compile("");
        Matcher m = pattern.matcher(text);
        text = m.replaceAll("");
        text = text.replaceAll("", "");
        text = text.trim();
        char[] txtChars = text.toCharArray();
        float count_punctuation = 0f;
        float count = 0f;
        // Every remaining character counts toward the total; a character that is neither a letter,
        // a digit nor CJK counts as punctuation, so inner ASCII spaces do too.
        for (int idx = 0; idx < txtChars.length; idx++) {
            char tempChar = txtChars[idx];
            if (!Character.isLetterOrDigit(tempChar)) {
                if (!isCjkChar(tempChar))
                    count_punctuation++;
            }
            count++;
        }
        // The ratio must exceed 0.4: a remainder "ok!!!" gives 3/5 = 0.6, so true. An empty
        // remainder gives 0/0 = NaN, and the comparison is false.
        return (count_punctuation / count) > 0.4;
    }

    /**
     * 正则完全匹配
     *
     * @param text
     * @return
     */
    public static boolean matchesFormat(String text) {
        // matches needs the whole text to fit; the pattern is compiled on every call, and null
        // text throws.
        return Pattern.compile("").matcher(text).matches();
    }

    /**
     * 判断是否是数字字符串
     *
     * @param str
     * @return
     */
    public static boolean isDigitsOnly(String str) {
        // The star also matches the empty string, so "" returns true; only ASCII digits pass, so
        // "-1" and "1.5" are false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 创建菜单
     */
    public static View createMenuView(final Activity act) {
        LayoutInflater inflater = LayoutInflater.from(act);
        // Inflating with a null parent ignores the root's layout params, so the caller must set
        // them when adding the view.
        View res = inflater.inflate(R.layout.menu, null);

        ImageTextButton btnBook = (ImageTextButton) res
                .findViewById(R.id.book_menu);
        ImageTextButton btnPa = (ImageTextButton) res.findViewById(R.id.pa_menu);
        ImageTextButton btnWord = (ImageTextButton) res
                .findViewById(R.id.word_menu);
        ImageTextButton btnChat = (ImageTextButton) res
                .findViewById(R.id.chat_menu);
        ImageTextButton btnMenu = (ImageTextButton) res
                .findViewById(R.id.menu_menu);
        // Each of the five buttons gets a state drawable from DayNightTheme and, below, a click
        // listener bound to the same activity.
        btnBook.setBgSrc(DayNightTheme.createStateDrawable(""), 45);
        btnPa.setBgSrc(DayNightTheme.createStateDrawable(""), 45);
        btnWord.setBgSrc(DayNightTheme.createStateDrawable(""), 45);
        btnChat.setBgSrc(DayNightTheme.createStateDrawable(""), 45);
        btnMenu.setBgSrc(DayNightTheme.createStateDrawable(""), 45);
        btnBook.setOnClickListener(new BookChoiceClickListener(act));
        btnPa.setOnClickListener(new LearnPaBoxClickListener(act));
        btnWord.setOnClickListener(new WordMainClickListener(act));
        btnChat.setOnClickListener(new ChatInfoClickListener(act));
        btnMenu.setOnClickListener(new MoreLearnBoxClickListener(act));

        return res;
    }

    /**
     * 分数转等级
     *
     * @param value
     * @return
     */
    public static String scoreToGrade(int value) {
        // Thresholds are tested from high to low, so the first match wins: 85 takes the second
        // branch, and anything under 60 takes the last.
        if (value >= 90) {
            return "";
        } else if (value >= 80) {
            return "";
        } else if (value >= 70) {
            return "";
        } else if (value >= 60) {
            return "";
        } else {
            return "";
        }
    }

    /**
     * 分数转星级 (0 to 3 stars)
     */
    public static int starsFor(int score) {
        // 90 and above gives 3 stars, 75 to 89 gives 2, 60 to 74 gives 1, and below 60 gives 0;
        // for example, 74 gives 1.
        return score >= 90 ? 3 : score >= 75 ? 2 : score >= 60 ? 1 : 0;
    }

    /**
     * 取得设备编号
     *
     * @return
     */
    public static String getDeviceIdentifier() {
        String uniqueId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) NCEnglishApp
                    .getInstance().getSystemService(
                            Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException without phone-state permission, which leads to
            // the fallback below.
            uniqueId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            Random rnd = new Random();
            // The fallback joins three random numbers as text: 7, 42 and 5 give "7425". Its length
            // varies from 3 to 6 digits, and each failure produces a new value.
            uniqueId = "" + rnd.nextInt(10) + rnd.nextInt(100)
                    + rnd.nextInt(1000);
        }
        return uniqueId;
    }

    public static float dpToPxFloat(Resources resources, float dp) {
        float f = resources.getDisplayMetrics().density;
        // Unlike dpToPx, the fraction is kept, yet 0.5 is still added: 10 dp at density 2 gives
        // 20.5.
        return (dp * f + 0.5f);
    }

    /**
     * 摘要算法，返回十六进制字符串
     *
     * @param value
     * @return
     */
    public static String digestToHex(String value) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("");
            md5.reset();
            // The input is hashed as its UTF-8 bytes; the digest algorithm is named by the string
            // passed to getInstance.
            md5.update(value.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException nsae) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] result = md5.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < result.length; i++) {
            // Each byte is masked to 0..255 and padded to two hex digits, so 0x0A becomes "0a" and
            // the string is twice the digest length.
            if (Integer.toHexString(0xFF & result[i]).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & result[i]));
            } else {
                sb.append(Integer.toHexString(0xFF & result[i]));
            }

        }
        return sb.toString();
    }

    /**
     * 是否在静音模式
     *
     * @return
     */
    public static boolean isSilent(Context ctx) {
        boolean res = false;
        try {
            AudioManager manager = (AudioManager) ctx
                    .getSystemService(Context.AUDIO_SERVICE);
            // Only the music stream volume is checked, not the ringer mode; a volume of 0 counts
            // as silent, and any error gives false.
            int volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume <= 0) {
                res = true;
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * 是否是东八区时区
     *
     * @return
     */
    public static boolean isGmt8Timezone() {
        // hasSameRules compares raw offset and daylight rules, not zone IDs, so any fixed +8 zone
        // without daylight saving counts.
        return TimeZone.getDefault().hasSameRules(TimeZone.getTimeZone("GMT+08"));
    }

    /**
     * 相对描述
     *
     * @param shortDate
     * @return
     */
    public static String formatRelativeTime(String shortDate) {
        // The input string is read as GMT+8 time; on devices in another zone the parsed instant is
        // shifted by the offset difference before comparing.
        Date d = isGmt8Timezone() ? parseDate(shortDate) : convertTimeZone(
                parseDate(shortDate), TimeZone.getTimeZone("GMT+08"),
                TimeZone.getDefault());
        String sd = "";
        if (d == null) {
            return "Unknown";
        } else {
            Calendar cal = Calendar.getInstance();
            String ToDay = dayFormat.get().format(cal.getTime());
            String oldDay = dayFormat.get().format(d);
            // Same day means equal dayFormat strings in the default zone; then the elapsed time is
            // shown in hours, or in minutes when under an hour, never less than 1 (30 s ago gives
            // 1).
            if (ToDay.equals(oldDay)) {
                int h = (int) ((cal.getTimeInMillis() - d.getTime()) / (1000 * 60 * 60));
                if (h == 0) {
                    sd = java.lang.String.valueOf(Math.max(
                            (cal.getTimeInMillis() - d.getTime()) / (1000 * 60), 1L)) + "";
                } else {
                    sd = String.valueOf(h) + "";
                }
            } else {
                // Dividing epoch millis by 86400000 counts UTC days, so n can be 0 even when the
                // formatted days differ, which the next branch handles with hours or minutes.
                long toDay1 = cal.getTimeInMillis() / (1000 * 60 * 60 * 24);
                long oldDay1 = d.getTime() / (1000 * 60 * 60 * 24);
                int n = (int) (toDay1 - oldDay1);
                if (n == 0) {
                    int h = (int) ((cal.getTimeInMillis() - d.getTime()) / (1000 * 60 * 60));
                    if (h == 0) {
                        sd = java.lang.String.valueOf(Math.max(
                                (cal.getTimeInMillis() - d.getTime()) / (1000 * 60), 1L)) + "";
                    } else {
                        sd = java.lang.String.valueOf(h) + "";
                    }
                } else if (n == 1) {
                    sd = "";
                } else if (n == 2) {
                    sd = "";
                } else if (n > 2 && n < 31) {
                    sd = java.lang.String.valueOf(n) + "";
                } else if (n >= 31 && n <= 62) {
                    sd = "";
                } else if (n > 62 && n <= 93) {
                    sd = "";
                } else if (n > 93 && n <= 124) {
                    sd = "";
                } else {
                    sd = dayFormat.get().format(d);
                }
            }
        }
        return sd;
    }

    /**
     * 日期转换
     *
     * @param sd
     * @return
     */
    public static Date parseDate(String sd) {
        Date d;
        try {
            // The per-thread parser avoids sharing one SimpleDateFormat across threads; a failed
            // parse, including null input, yields the current time rather than null.
            d = parseFormat.get().parse(sd);
        } catch (Exception e) {
            d = new Date();
        }
        return d;
    }

    /**
     * 截取到最大长度
     *
     * @param value
     * @param maxLen
     */
    public static String truncate(String value, int maxLen) {
        // Blank or null values give null. The length test uses the trimmed value, but the result
        // is cut from the untrimmed one: "abcdef" with maxLen 3 gives "abc".
        if (isNotEmpty(value)) {
            if (value.trim().length() > maxLen) {
                return value.substring(0, maxLen);
            } else {
                return value.substring(0, value.length());
            }
        }
        return null;
    }

    /**
     * 正则查找是否包含匹配
     *
     * @param text
     * @return
     */
    public static boolean containsMatch(String text) {
        // find succeeds on a match anywhere in the text, unlike matchesFormat, which needs the
        // whole text to match.
        Pattern p = Pattern.compile("");
        Matcher mv = p.matcher(text);
        return mv.find();
    }

    /**
     * 读取文件内容
     *
     * @param path
     * @return
     */
    public static String readFileText(String path) {
        StringBuffer contentsBuffer = new StringBuffer();
        FileInputStream fInput = null;
        InputStreamReader iReader = null;
        BufferedReader bReader = null;
        try {
            fInput = new FileInputStream(path);
            iReader = new InputStreamReader(fInput, "UTF-8");
            bReader = new BufferedReader(iReader);
            String newLine;
            while ((newLine = bReader.readLine()) != null) {
                // Each line is prefixed with "\n", so a non-empty result starts with a newline and
                // has no trailing one; original line endings are normalized.
                contentsBuffer.append("\n" + newLine);
            }
            bReader.close();
        } catch (Exception ex) {
            // On a failure, the lines read so far are returned, or an empty string if the file
            // could not be opened.
            ex.printStackTrace();
        } finally {
            // Closing the BufferedReader a second time has no effect; the inner reader and stream
            // are also closed in case an earlier constructor failed.
            if (bReader != null) {
                try {
                    bReader.close();
                } catch (IOException e) {
                }
            }
            if (iReader != null) {
                try {
                    iReader.close();
                } catch (IOException ioex) {
                    ioex.printStackTrace();
                }
            }
            if (fInput != null) {
                try {
                    fInput.close();
                } catch (IOException ioex) {
                    ioex.printStackTrace();
                }
            }
        }
        return contentsBuffer.toString();
    }

    /**
     * 启动指定包名的应用
     */
    public static void launchApp(Context ctx, String packname) {
        try {
            final PackageManager pm = ctx.getPackageManager();
            Intent appIntent = new Intent();
            // getLaunchIntentForPackage returns null for a package that is missing or has no
            // launcher activity; the NullPointerException on the next line is swallowed, so
            // nothing happens.
            appIntent = pm.getLaunchIntentForPackage(packname);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(appIntent);
        } catch (Exception e) {
        }
    }

    /**
     * 唯一标识
     */
    public static String generateUniqueId() {
        // The result has the form millis-identifier; when the identifier is the random fallback,
        // two calls in the same millisecond can still differ.
        String device_id = String.valueOf(System.currentTimeMillis())
                + "-"
                + CommonUtils
                .getDeviceIdentifier();
        return device_id;
    }

    /**
     * 获取调色板颜色值
     *
     * @param position
     * @return
     */
    public static int getPaletteColor(final int position) {
        // An out-of-range position throws ArrayIndexOutOfBoundsException, and text that is not a
        // valid colour makes Color.parseColor throw IllegalArgumentException.
        int res = Color.parseColor("#" + AppConfig.B[position]);
        return res;
    }

    /**
     *  打开帮助页面
     *  
     * @param context
     */
	public static void openHelpPage(Context context) {
		// An explicit intent opens CommonWeb on a help HTML page bundled in assets; the extras are
		// read by their keys. Without FLAG_ACTIVITY_NEW_TASK the context must be an Activity.
		Intent intent = new Intent();
        intent.setClass(context, CommonWeb.class);
        intent.putExtra("canDown", true);
        intent.putExtra("showFeed", true);
        intent.putExtra("title", ResourceHelper.getString(R.string.help));
        intent.putExtra("url", "file:///android_asset/shengxinhelp.html");
        context.startActivity(intent);
	}

}
