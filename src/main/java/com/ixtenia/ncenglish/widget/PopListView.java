package com.ixtenia.ncenglish.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.simple.widget.smartext.ClipbardService;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ListView whose long press picks the ASCII word under the finger inside a PopListViewChild row,
 * selects it, shows a magnifier popup and, on release, sends the word to ClipbardService. activity
 * must be set before the first long press.
 */
public class PopListView extends ListView {
	
	/**
	 * 是否取词，默认为true
	 */
	public boolean isSupportExtractWord = true;
	/** 放大镜弹出的延迟时间 */
	private static final long DELAY_TIME = 250L;
	PopupWindow popup;
	private Magnifier magnifier;
	Point dstPoint;
	Context context;
	/** 记录down的位置，用于判断是否移动 */
	private int mLastMotionX, mLastMotionY;
	/** 用于截屏和启动查询服务的activity */
	public Activity activity;
	/** 从activity层屏幕的截取的放大位图 */
	Bitmap resBitmap;
	/** 源图 */
	private Bitmap bitmap;
	/** 触发对象，用于接口回调 */
	PopListViewChild textView;
	/** 当前是否处于长按状态 */
	boolean isLongPressState;
	/** 是否拖放效果 */
	boolean isMoved;
	Runnable showZoom = new Runnable() {
		public void run() {
			// 长按后弹出放大镜
			popup.showAtLocation(PopListView.this, Gravity.NO_GRAVITY, getLeft()
					+ dstPoint.x, getTop() + dstPoint.y);
		}
	};
	/** 截取原bitmap的放大区域长宽 */
	private static final int WIDTH = 400, HEIGHT = 100;
	/** 滑动系数 */
	private static final int TOUCH_SLOP = 20;
	
	/** 存储查询单词 */
	String word;
	/** 长按消息 */
	private final int LONGPRESS = 1;

	/**
	 * Fires 500 ms after ACTION_DOWN unless cleanLongPress removed the message first. The
	 * coordinates come from the bundle because the event itself is gone by then.
	 */
	private Handler mPressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LONGPRESS:
				isLongPressState = true;
				Bundle bundle = msg.getData();
				int x = bundle.getInt("X");
				int rawX = bundle.getInt("RawX");
				int y = bundle.getInt("Y");
				int rawY = bundle.getInt("RawY");
				// A word is only looked up if the finger stayed within TOUCH_SLOP until the long
				// press fired.
				if (!isMoved) {
					// 很有可能触摸点的下方没有任何区域，textView结果为空
					textView = findMotionView(x, y);
					if (textView != null) {
						int edtIndex = extractWordCurOff(textView.getLayout(),
								textView.x, textView.y);
						// 根据索引找字符
						word = getSelectWord(textView.getEditableText(), edtIndex);
					}
				}
				// Captures a 400x100 region centred on the raw touch point. For example, touch
				// (300, 600) captures from (100, 550).
				resBitmap = getBitmap(activity, rawX - 200, rawY - 50, 400,
						100);
				// Type 0 is ACTION_DOWN, so the popup appears after DELAY_TIME rather than at
				// once.
				calculate(rawX, rawY, 0);
				break;
			default:
				break;
			}
		}
	};

	public PopListView(Context context) {
		super(context);
		initialize(context);
	}
	
	public PopListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public PopListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	final boolean calculate(int x, int y, int type) {
		// The popup's left edge is half a width left of the touch, and its top is HEIGHT + 200
		// above it. For example, touch (300, 600) gives (100, 300).
		dstPoint.set(x - WIDTH / 2, y - HEIGHT - 200);
		if (y < 0) {
			popup.dismiss();

		} else {
			if (type == MotionEvent.ACTION_DOWN) {
				// 第一次选中
				removeCallbacks(showZoom);
				postDelayed(showZoom, DELAY_TIME);
			} else {
				// Drags show the popup immediately if it is not already up.
				if (!popup.isShowing()) {
					showZoom.run();
				}
			}
			// -1, -1 keeps the popup's current width and height.
			popup.update(getLeft() + dstPoint.x, getTop() + dstPoint.y, -1, -1);
			magnifier.invalidate();
		}
		return true;
	}

	private void cleanLongPress() {
		isLongPressState = false;
		mPressHandler.removeMessages(LONGPRESS);
	}

	/** 截取activity窗口中指定区域的位图 */
	final Bitmap getBitmap(Activity activity, int x, int y, int width,
			int height) {
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		bitmap = view.getDrawingCache();
		// Clamping keeps the 400x100 crop inside the decor bitmap, since Bitmap.createBitmap
		// throws when the region passes an edge.
		if (x < 0) {
			x = 0;
		}
		if (y < 0) {
			y = 0;
		}
		if (x + width > bitmap.getWidth()) {
			x = bitmap.getWidth() - width;
		}
		if (y + height > bitmap.getHeight()) {
			y = bitmap.getHeight() - height;
		}
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		// 按照指定的起始坐标标和高宽，截取一个mbitmap图像
		bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
		// The crop was taken before the cache is switched off.
		view.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/** 设置用于显示的magnifier */
	private void initMagnifier() {
		// A placeholder bitmap, so Magnifier.onDraw has something to draw before the first
		// capture.
		resBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.dictionary_pop_bg)).getBitmap();
		magnifier = new Magnifier(this, context);
		// 402 wide and 110 high, leaving 10 px below the 100 px image for the bubble tip.
		popup = new PopupWindow(magnifier, WIDTH + 2, 110);
		popup.setAnimationStyle(android.R.style.Animation_Toast);
		dstPoint = new Point(0, 0);
	}
	
	private void initialize(Context context) {
		this.context = context;
		initMagnifier();
	}

	/** 根据触碰点，找对应字符的偏移 */
	public int extractWordCurOff(Layout layout, int x, int y) {
		// 触碰点字符串的区域编号
		int line = layout.getLineForVertical(getScrollY() + y - 10);
		// 触碰点指定字符在空间的偏置数,每个字符都有
		return layout.getOffsetForHorizontal(line, x);
	}

	/**
	 * 测试发现：某元素在屏幕上半或下半部分，是截取其邻近的可视子类
	 * 寻找特定位置的TextView.y的取值范围为[0,view.getHeight()]
	 * 
	 * PopListViewChild若作为子view，包含于PopListView体内
	 */
	PopListViewChild findMotionView(int xx, int yy) {
		PopListViewChild view;
		// 优先选某元素在屏幕上半或下半部分
		boolean upScreen = yy < this.getHeight() / 2;
		int count = this.getChildCount();
		if (count > 0) {
			// The upper half scans downward and takes the first child whose bottom is at or below
			// yy. The lower half scans upward and takes the first child whose top is at or above
			// yy. Either scan returns null at the first child that is not a PopListViewChild.
			if (upScreen) {
				for(int i=0;i<count;i++){
					// 考虑不为可点击子元素的情况
					if(getChildAt(i) instanceof PopListViewChild){
						view = (PopListViewChild) getChildAt(i);
						if(yy<=view.getBottom()){
							// y becomes child-local, while x stays in list coordinates.
							view.y = yy - view.getTop();
							view.x = xx;
							return view;
						}
					}else{
						return null;
					}
				}
			} else {
				for(int i=count-1;i>=0;i--){
					if(getChildAt(i) instanceof PopListViewChild){
						view = (PopListViewChild) getChildAt(i);
						if(yy>=view.getTop()){
							view.y = yy
									- (view.getVisibility() == View.GONE ? view
											.getTop() : view.getTop());
							view.x = xx;
							return view;
						}
					}else{
						return null;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 根据文字坐标索引截取单词并选中
	 * @param edt
	 * @param edtIndex 触碰点字符的索引
	 * @return
	 */
	public String getSelectWord(Editable edt, int edtIndex) {
		// Returns "" when the touch is on a non-letter or past the text end, because both indices
		// are then equal.
		String str = "";
		int curInLf = getWordLeftIndex(edt, edtIndex);
		int curInRh = getWordRightIndex(edt, edtIndex);
		if ((curInLf >= 0) && (curInRh >= 0)) {
			str = edt.subSequence(curInLf, curInRh).toString();
			if (!"".equals(str)) {
				// The child needs focus for the selection to be visible.
				textView.setFocusableInTouchMode(true);
				textView.requestFocus();
				Selection.setSelection(edt, curInLf, curInRh);
			}
		}
		return str;
	}

	/** 遍历左侧索引 */
	public int getWordLeftIndex(Editable edt, int edtIndex) {
		String str = edt.toString();
		// An index at or past the end is returned unchanged.
		if (edtIndex < str.length()) {
			String temp;
			// 设置正则表达式
			Pattern p = Pattern.compile("[^'A-Za-z]"); // 匹配字母和'以外的字符
			// 初始坐标点字符判断
			Matcher m = p.matcher(str.charAt(edtIndex) + "");
			if (m.find()) {
				// 停留字符不是字母或'，不再合并
				return edtIndex;
			} else {
				int edtIndexLf = 0;
				// 向左最多扩展20个字符，查找分隔符
				if (edtIndex >= 20) {
					edtIndexLf = edtIndex - 20;
				}
				temp = str.subSequence(edtIndexLf, edtIndex).toString();
				// 只判断左侧,设定index值
				int i;
				for (i = temp.length() - 1; i >= 0; i--) {
					m = p.matcher(temp.charAt(i) + "");
					if (m.find()) {
						break;
					}
				}
				// 单词String起点坐标
				edtIndex -= temp.length() - (i + 1);
				return edtIndex;
			}
		}
		return edtIndex;
	}

	/** 遍历右侧索引 */
	public int getWordRightIndex(Editable edt, int edtIndex) {
		String str = edt.toString();
		if (edtIndex < str.length()) {
			String temp;
			// 设置正则表达式
			Pattern p = Pattern.compile("[^'A-Za-z]"); // 匹配字母和'以外的字符
			// 初始坐标点字符判断
			Matcher m = p.matcher(str.charAt(edtIndex) + "");
			if (m.find()) {
				// 停留所指不是字母或'，不再合并
				return edtIndex;
			} else {
				int edtIndexRh = str.length();
				// 注意subString()两个参数的坐标顺序
				if (edtIndex <= (edtIndexRh - 20)) {
					// The right scan is limited to 20 chars.
					edtIndexRh = edtIndex + 20;
				}
				// 向右最多扩展20个字符，查找空格及非法字符得坐标范围
				temp = str.subSequence(edtIndex, edtIndexRh).toString();
				int i;
				for (i = 0; i < temp.length(); i++) {
					m = p.matcher(temp.charAt(i) + "");
					if (m.find()) {
						break;
					}
				}
				// 单词结束位置（不含）
				edtIndex += i;
			}
		}
		return edtIndex;
	}

	/** 单词事件点击 */
	public void onLongPressWord(String word, PopListViewChild term) {
		// An empty word only hands focus back to the row.
		if(CommonUtils.isNotEmpty(word)){
			startSearch(word);
		}else{
			term.requestFocus();
			term.setFocusable(false);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if(!isSupportExtractWord){
			return super.onTouchEvent(event);
		}
		
		final int x = (int) event.getX();
		final int y = (int) event.getY();

		Message msg;
		Bundle bundle;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			mLastMotionY = y;
			isMoved = false;
			// 缓存机制，不需要重复发送实例化message事件
			if (mPressHandler != null)
				msg = mPressHandler.obtainMessage();
			else
				msg = new Message();
			bundle = new Bundle();
			bundle.putInt("X", (int) event.getX());
			bundle.putInt("RawX", (int) event.getRawX());
			bundle.putInt("Y", (int) event.getY());
			bundle.putInt("RawY", (int) event.getRawY());
			msg.setData(bundle);
			msg.what = LONGPRESS;
			// A move beyond TOUCH_SLOP, ACTION_UP or ACTION_CANCEL removes this pending long
			// press.
			mPressHandler.sendMessageDelayed(msg, 500L);
			break;
		case MotionEvent.ACTION_UP:
			// 确认是长按事件
			if (isLongPressState) {
				removeCallbacks(showZoom);
				popup.dismiss();
				cleanLongPress();
				if (!TextUtils.isEmpty(word)) {
					// 有单词选择
					if (textView != null) {
						onLongPressWord(word, textView);
					}
				}
			} else {
				cleanLongPress();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(showZoom);
			popup.dismiss();
			cleanLongPress();
			break;
		case MotionEvent.ACTION_MOVE:
			// During a long press, moves within 20 px of the down point still go to the list.
			if (isLongPressState) {
				// 一端拖动偏离原位移大于长按范围
				if (Math.abs(mLastMotionX - x) > TOUCH_SLOP
						|| Math.abs(mLastMotionY - y) > TOUCH_SLOP) {
					// 那么瞬间变换事件判定源
					// 取第一个单词,获取触点的字母，最好显示出，帮助调试，寻求规律
					textView = findMotionView(x, y);
					if (textView != null) {
						Log.e("J", textView.x + "-ET--move--ET-" + textView.y
								+ "cont:"
								+ (textView.getEditableText().length() > 0 ? textView.getEditableText().toString().charAt(0) : ' '));
						word = getSelectWord(textView.getEditableText(),
								extractWordCurOff(textView.getLayout(), textView.x, textView.y));
					}
					// 截取放大区域的画面
					resBitmap = getBitmap(activity, (int) event.getRawX() - 200,
							(int) event.getRawY() - 50, 400, 100);
					// 开始刷新
					calculate((int) event.getRawX(), (int) event.getRawY(), 2);
					// The move is consumed so the list does not scroll while the magnifier follows
					// the finger. Type 2 is not ACTION_DOWN, so the popup shows at once.
					return true;
				}
			} else {
				// 第一次移动产生一个偏移量,打断长按事件为false并发一个clean事件
				if (!isMoved
						&& (Math.abs(mLastMotionX - x) > TOUCH_SLOP
						|| Math.abs(mLastMotionY - y) > TOUCH_SLOP)) {
					if (!isLongPressState) {
						isMoved = true;
						cleanLongPress();
					}
				}
			}
			break;
		}
		// All other events still reach ListView, so scrolling and item clicks keep working.
		return super.onTouchEvent(event);
	}

	/**
	 * 启动取词查询服务
	 */
	public void startSearch(String word) {
		// Needs activity to be non-null. The word travels as the "word" extra with action
		// "pop_select".
		Intent intent = new Intent(activity, ClipbardService.class);
		intent.setAction("pop_select");
		intent.putExtra("word", word);
		activity.startService(intent);
	}
}
