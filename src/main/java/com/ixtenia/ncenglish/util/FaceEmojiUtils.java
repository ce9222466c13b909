/*
 * Turns bracketed face codes in chat text into inline images. A static block pairs each faceCodes
 * entry with the drawable name at the same index in faceNames, filling both the ordered faceTexts
 * list and the faceTextMap lookup. addFaceSpans and addScaledFaceSpans scan the text with
 * emojiRegex, look each match up in faceTextMap, decode the drawable by resource name and attach
 * an ImageSpan over the match. The scaled variant resizes each image through scaleBitmap first.
 */
package com.ixtenia.ncenglish.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.ixtenia.ncenglish.bean.FaceText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceEmojiUtils {

	/**
	 * Matches square brackets around one or more ASCII letters, digits or CJK ideographs in U+4E00
	 * to U+9FA5. The map lookup that follows is exact-case, so "[BYE]" matches here but gets no
	 * image.
	 */
	public static String emojiRegex = "\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]";

	public static List<FaceText> faceTexts = new ArrayList<FaceText>();

	public static Map<String, String> faceTextMap = new HashMap<String, String>(
			64);

	/**
	 * Parallel to faceCodes: index i of each array forms one pair, so both arrays must keep the
	 * same length and order. "emo_del" at indexes 31 and 63 lines up with the two "[del]" codes.
	 */
	public static String[] faceNames = { "ee_1", "ee_2", "ee_3", "ee_4",
			"ee_5", "ee_6", "ee_7", "ee_8", "ee_9", "ee_10", "ee_11", "ee_12",
			"ee_13", "ee_14", "ee_15", "ee_16", "ee_17", "ee_18", "ee_19",
			"ee_20", "ee_21", "ee_22", "ee_23", "ee_24", "ee_25", "ee_26",
			"ee_27", "ee_28", "ee_29", "ee_30", "ee_31", "emo_del", "ee_32",
			"ee_33", "ee_34", "ee_35", "ee_36", "ee_37", "ee_38", "ee_39",
			"ee_40", "ee_41", "ee_42", "ee_43", "ee_44", "ee_45", "ee_46",
			"ee_47", "ee_48", "ee_49", "ee_50", "ee_51", "ee_52", "ee_53",
			"ee_54", "ee_55", "ee_56", "ee_57", "ee_58", "ee_59", "ee_60",
			"ee_61", "ee_62", "emo_del" };
	private static String[] faceCodes = { "[开心]", "[愉快]", "[嘟嘴]", "[威武]",
			"[害羞]", "[惶恐]", "[吐舌]", "[怕怕]", "[嘘]", "[酷]", "[bye]",
			"[sleep]", "[鄙视]", "[伤心]", "[大哭]", "[鸡贼]", "[闭嘴]", "[示爱]",
			"[吱呀]", "[why]", "[奋斗]", "[微笑]", "[生病]", "[哦]", "[足球]",
			"[满分]", "[书堆]", "[书]", "[看书]", "[鼓掌]", "[加油]", "[del]",
			"[击掌]", "[厉害]", "[雄起]", "[保佑]", "[蛋糕]", "[打你]", "[骨头]",
			"[西瓜]", "[种植]", "[美食]", "[果汁]", "[棒棒糖]", "[药品]", "[礼物]",
			"[心]", "[亲亲]", "[玫瑰花]", "[囧]", "[愤怒]", "[抱抱]", "[睡觉]",
			"[绘图]", "[刀]", "[shit]", "[帅]", "[炸弹]", "[啤酒]", "[哈哈]",
			"[猪头]", "[咖啡]", "[希望]", "[del]" };
	private static String[] extraFaceCodes = { "[ok]", "[爱人]", "[傲慢]",
			"[吃惊]", "[呲牙]", "[打游戏]", "[大哭]", "[大笑]", "[蛋糕]", "[耳机]",
			"[愤怒]", "[钢琴]", "[鼓掌]", "[哈哈]", "[呵呵]", "[喝彩]", "[绘画]",
			"[火]", "[加油]", "[惊愕]", "[纠结]", "[开心]", "[瞌睡]", "[苦闷]",
			"[礼物]", "[流汗]", "[麦克风]", "[么么嗒]", "[玫瑰花]", "[迷茫]",
			"[冥想]", "[魔鬼]", "[南瓜]", "[徘徊]", "[撇嘴]", "[平静]", "[亲亲]",
			"[生病]", "[生气]", "[示爱]", "[水滴]", "[睡觉]", "[四叶草]",
			"[太阳]", "[天使]", "[跳舞]", "[痛]", "[涂指甲]", "[微笑]", "[乌云]",
			"[无奈]", "[无言以对]", "[仙人掌]", "[向左看]", "[鲜花]", "[小黄花]",
			"[心]", "[眩晕]", "[幽灵]", "[雨伞]", "[郁闷]", "[月亮]", "[眨眼]",
			"[嘴唇]" };

	static {
		// 初始化表情文本对，用来对应由表情文字映射的表情图片
		for (int i = 0; i < faceCodes.length; i++) {
			// "[del]" is put twice with the same value, so faceTextMap ends up with 63 keys while
			// faceTexts keeps all 64 pairs.
			faceTexts.add(new FaceText(faceCodes[i], faceNames[i]));
			faceTextMap.put(faceCodes[i], faceNames[i]);
		}
	}

	/**
	 * Scales each axis by target over source size. For example, a 60x60 source with both targets
	 * at 30 gives factors of 0.5 and a 30x30 result. Filtering is on, and the source bitmap is not
	 * recycled.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, double newWidth,
			double newHeight) {
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidht = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		matrix.postScale(scaleWidht, scaleHeight);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
				(int) height, matrix, true);
		return newBitmap;
	}

	/**
	 * Returns a span-decorated copy of content, or an empty SpannableString for null or empty
	 * input, so the result is never null.
	 */
	public static SpannableString addFaceSpans(Context context, String content) {
		SpannableString spannableStr = null;
		if (!TextUtils.isEmpty(content)) {
			spannableStr = new SpannableString(content);
			int pos = content.indexOf("[草稿]");
			// Only the first "[草稿]" is coloured. Its span runs from pos to pos + 4 because the
			// marker is four chars long.
			if (pos != -1) {
				spannableStr.setSpan(
						new ForegroundColorSpan(Color.parseColor("#ff5232")),
						pos, pos + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			Pattern emoji = Pattern.compile(FaceEmojiUtils.emojiRegex,
					Pattern.CASE_INSENSITIVE);
			Matcher emojiMatcher = emoji.matcher(content);
			int facePos = 0;
			Options o = new Options();
			o.outHeight = 30;
			o.outWidth = 30;
			while (emojiMatcher.find()) {
				String face = emojiMatcher.group();
				String faceDrawable = FaceEmojiUtils.faceTextMap.get(face);
				if (CommonUtils.isNotEmpty(faceDrawable)) {
					Bitmap bitmap = BitmapFactory.decodeResource(
							context.getResources(), context.getResources()
									.getIdentifier(faceDrawable, "drawable",
											context.getPackageName()), o);
					ImageSpan imageSpan = new ImageSpan(context, bitmap);
					// indexOf searches from facePos, which trails the last replaced code. For
					// example, in "[酷][酷]" the first span covers 0..3 and sets facePos to 2, so
					// the second search finds 3.
					int start = content.indexOf(face, facePos);
					int end = start + face.length();

					if (start >= 0) {
						spannableStr.setSpan(imageSpan, start, end,
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					// facePos moves only for codes found in the map, so an unknown code such as
					// "[x]" leaves the search start where it was.
					facePos = end - 1;
				}
			}
		} else {
			spannableStr = new SpannableString("");
		}
		return spannableStr;
	}

	/**
	 * Does the same scan as addFaceSpans without the draft-marker colour. Each image is decoded at
	 * full size, resized to a dpWidth-by-dpWidth square and aligned to the text baseline.
	 */
	public static SpannableString addScaledFaceSpans(Context context,
			String content, int dpWidth) {
		SpannableString spannableStr = null;
		if (!TextUtils.isEmpty(content)) {
			spannableStr = new SpannableString(content);
			Pattern emoji = Pattern.compile(FaceEmojiUtils.emojiRegex,
					Pattern.CASE_INSENSITIVE);
			Matcher emojiMatcher = emoji.matcher(content);
			int facePos = 0;
			while (emojiMatcher.find()) {
				String face = emojiMatcher.group();
				String faceDrawable = FaceEmojiUtils.faceTextMap.get(face);
				if (CommonUtils.isNotEmpty(faceDrawable)) {
					BitmapFactory.Options o = new BitmapFactory.Options();
					Bitmap src = BitmapFactory.decodeResource(context
							.getResources(), context.getResources()
							.getIdentifier(faceDrawable, "drawable",
									context.getPackageName()), o);
					// dpWidth is passed unchanged as the pixel size for both axes.
					Bitmap bitmap = FaceEmojiUtils.scaleBitmap(src, dpWidth,
							dpWidth);
					ImageSpan imageSpan = new ImageSpan(context, bitmap,
							DynamicDrawableSpan.ALIGN_BASELINE);
					int start = content.indexOf(face, facePos);
					int end = start + face.length();

					if (start >= 0) {
						spannableStr.setSpan(imageSpan, start, end,
								Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					}

					facePos = end - 1;
				}
			}
		} else {
			spannableStr = new SpannableString("");
		}
		return spannableStr;
	}
}
