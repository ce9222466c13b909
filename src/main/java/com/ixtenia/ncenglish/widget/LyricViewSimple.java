/*
 * Shows lyrics as three stacked lines (previous, current and next) taken from a list of LrcBean
 * entries and moved along by playback time. setLyricFile stores the list and resets currentIndex
 * to 0. setCurrentTimeMillis maps the time to a line index through findLineIndex, and refreshLines
 * rewrites the three TextViews from that shared index. Colours, spacing, size, the
 * Chinese-translation suffix and whether the neighbour lines show are all read from PrefsHelper
 * preferences.
 */
package com.ixtenia.ncenglish.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

public class LyricViewSimple extends LinearLayout {

	/**
	 * The three child TextViews come from the inflated layout, so they are null until initViews
	 * has run.
	 */
	private TextView previousLineView, nextLineView, currentLineView;

	List<LrcBean> lyrics;

	PlayerClickListener playerClickListener;
	private int normalColor = Color.parseColor("#FFFFFF");
	private int highlightColor = Color.parseColor("#4FC5C7");

	private int lineSpace;
	/**
	 * Index of the line shown in the middle. It is the anchor for refreshLines and the fallback
	 * result of findLineIndex.
	 */
	private int currentIndex = 0;

	public LyricViewSimple(Context context) {
		super(context);
		initView(context);
	}

	public LyricViewSimple(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public LyricViewSimple(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		// Inflates with attachToRoot true, so the layout's views become children of this
		// LinearLayout; initViews can find them only after this step.
		LayoutInflater.from(getContext()).inflate(R.layout.lyric_view_simple, this, true);
		initViews();
	}

	/**
	 * 通过播放的时间来找到当前歌词行的索引
	 *
	 * @param time
	 *            播放的时间
	 * @return 歌词行索引，找不到时返回当前索引
	 */
	public synchronized int findLineIndex(long time) {
		// Starting from currentIndex means a time that falls in no window, or any exception such
		// as a null list, leaves the shown line unchanged.
		int index = currentIndex;
		try {
			int size = lyrics.size();
			for (int i = 0; i < size; i++) {
				float fTime = lyrics.get(i).getTime() - 620.0F;
				float sTime;
				if ((i + 1) == size) {
					// -1 marks the last line, which has no end bound; it is matched by any time
					// after its start offset.
					sTime = -1;
				} else {
					sTime = lyrics.get(i + 1).getTime() - 800.0F;
				}
				if (time >= fTime && sTime != -1 && time < sTime) {
					index = i;
					break;
				} else if (time > fTime && sTime == -1) {
					index = i;
					break;
				}
			}
		} catch (Exception e) {
		}
		return index;
	}

	public String getZhSuffix(int index) {
		// When the "desk_zh" preference is on, the line's Chinese text is appended on a new line
		// under the English.
		boolean showZh = PrefsHelper.getBooleanPref("desk_zh", false);
		return showZh ? "\n" + lyrics.get(index).getZh() : "";
	}

	public void initViews() {
		previousLineView = (TextView) findViewById(R.id.lyric_previous_line);
		currentLineView = (TextView) findViewById(R.id.lyric_current_line);
		nextLineView = (TextView) findViewById(R.id.lyric_next_line);

		previousLineView.setTextColor(normalColor);
		nextLineView.setTextColor(normalColor);
		try {
			// Overrides the default highlight with the stored "desk_color" value; on any exception
			// the current default is applied anyway.
			highlightColor = PrefsHelper.getIntPref("desk_color", highlightColor);
			currentLineView.setTextColor(highlightColor);
		} catch (Exception e) {
			currentLineView.setTextColor(highlightColor);
		}
		// Defaults are 12 for extra line spacing and 16 sp for text size.
		setLineSpace(PrefsHelper.getFloatPref("desk_linespace", 12.0f));
		setTextSize(PrefsHelper.getFloatPref("desk_size", 16.0f));
		updateVisibility();

		currentLineView.setOnClickListener(new LyricLineClickListener(this, currentIndex));
		previousLineView.setOnClickListener(new LyricLineClickListener(this, currentIndex - 1));
		nextLineView.setOnClickListener(new LyricLineClickListener(this, currentIndex + 1));
	}

	public void setStopData(String msg) {
		currentLineView.setText(msg);
		previousLineView.setText("");
		nextLineView.setText("");
	}

	public void refreshLines() {
		try {
			// In this branch the current line is index 0 and has no previous line. With a one-line
			// list, reading index 1 throws, and the throw is swallowed after the current line has
			// been set.
			if (currentIndex <= 0) {
				previousLineView.setText("");
				currentLineView.setText(lyrics.get(currentIndex).getEn() + getZhSuffix(currentIndex));
				nextLineView.setText(lyrics.get(currentIndex + 1).getEn() + getZhSuffix(currentIndex + 1));
			} else if (currentIndex == (lyrics.size() - 1)) {
				previousLineView.setText(lyrics.get(currentIndex - 1).getEn() + getZhSuffix(currentIndex - 1));
				currentLineView.setText(lyrics.get(currentIndex).getEn() + getZhSuffix(currentIndex));
				nextLineView.setText("");
			} else {
				previousLineView.setText(lyrics.get(currentIndex - 1).getEn() + getZhSuffix(currentIndex - 1));
				currentLineView.setText(lyrics.get(currentIndex).getEn() + getZhSuffix(currentIndex));
				nextLineView.setText(lyrics.get(currentIndex + 1).getEn() + getZhSuffix(currentIndex + 1));
			}
		} catch (Throwable t) {
		}
	}

	public void updateVisibility() {
		// The "lock_play_one" preference hides both neighbour lines, leaving only the current line
		// visible.
		if (PrefsHelper.getBooleanPref("lock_play_one", false)) {
			previousLineView.setVisibility(View.GONE);
			nextLineView.setVisibility(View.GONE);
		} else {
			previousLineView.setVisibility(View.VISIBLE);
			nextLineView.setVisibility(View.VISIBLE);
		}
		refreshLines();
	}

	public void setCurrentTimeMillis(int currentTimeMillis) {
		int index = findLineIndex(currentTimeMillis);
		// The views are rewritten only when the line actually changes, not on every time update.
		if (index != currentIndex) {
			currentIndex = index;
			refreshLines();
		}
	}

	public void setHighLightTextColor(int color) {
		if (highlightColor != color) {
			highlightColor = color;
			currentLineView.setTextColor(color);
		}
	}

	public void setLineSpace(float lineSpacing) {
		if (lineSpace != lineSpacing) {
			// The current line gets a 1.5 spacing multiplier and the neighbours 1.25, each on top
			// of the same extra spacing.
			currentLineView.setLineSpacing(lineSpacing, 1.5f);
			previousLineView.setLineSpacing(lineSpacing, 1.25f);
			nextLineView.setLineSpacing(lineSpacing, 1.25f);
		}
	}

	public void setLyricFile(List<LrcBean> lines) {
		// For null or empty input the placeholder text is shown, but the previous lyrics list and
		// index are kept.
		if (lines == null || lines.size() < 1) {
			currentLineView.setText("暂无歌词");
			previousLineView.setText("");
			nextLineView.setText("");
		} else {
			lyrics = lines;
			currentIndex = 0;
			refreshLines();
		}
	}

	public void setOnPlayerClickListener(PlayerClickListener onPlayerClickListener) {
		this.playerClickListener = onPlayerClickListener;
	}

	public void setTextSize(float textSize) {
		currentLineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		// Neighbour lines are drawn 2 sp smaller than the current line.
		previousLineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 2);
		nextLineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 2);
	}

}
