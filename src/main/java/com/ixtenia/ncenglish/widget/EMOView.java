/*
 * Builds a two-page emoticon picker inside a FrameLayout. The constructor only inflates the layout
 * and finds the pager, and a later call to defaultView loads the face list and fills the pager
 * with one eight-column grid per page. Tapping a face passes its text to the registered
 * OnEMOListener, and the delete face sends a DEL key press to the edit text given to
 * setNowEditText. Both the listener and the edit text are read at tap time, so they can be set
 * before or after the pages are built.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.FaceAdapter;
import com.ixtenia.ncenglish.adapter.ViewPagerAdapter;
import com.ixtenia.ncenglish.bean.FaceText;
import com.ixtenia.ncenglish.util.FaceEmojiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情view
 * 
 */
public class EMOView extends FrameLayout {
    private Context mContext;

    private ViewPager emoPager;

    // 表情集合
    private List<FaceText> emos;

    // 当前正在输入的editText
    EmoticonsEditText mEditText;

    public EMOView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }


    /**
     * 得到表情gridview
     * 
     * @param position
     */
    private View getGridView(final int position) {
        View view = View.inflate(mContext, R.layout.emogridview, null);
        GridView emoGridView = (GridView) view.findViewById(R.id.emoGrid);
        List<FaceText> list = new ArrayList<FaceText>();
        // Page 0 holds the first 32 faces (four rows of eight) and page 1 holds the rest.
        // subList(0, 32) throws if fewer than 32 faces are loaded, and any other position yields
        // an empty grid.
        if (position == 0) {
            list.addAll(emos.subList(0, 32));
        } else if (position == 1) {
            list.addAll(emos.subList(32, emos.size()));
        }
        final FaceAdapter adapter = new FaceAdapter(mContext, list);
        emoGridView.setNumColumns(8);
        emoGridView.setAdapter(adapter);
        emoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                FaceText name = (FaceText) adapter.getItem(arg2);
                String faceText = name.text.toString();
                // The delete entry is recognised by its image name and simulates a hardware delete
                // key, so the edit text removes text just as a real key press would. With no edit
                // text set, the tap does nothing.
                if (name.imgName.equals("emo_del")) {
                    if (null != mEditText) {
                        KeyEvent evt = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        mEditText.onKeyDown(KeyEvent.KEYCODE_DEL, evt);
                    }
                } else {
                    if (listener != null) {
                        // The position argument is always 0 from this caller.
                        listener.emo(faceText, 0);
                    }
                }
            }
        });

        return view;
    }

    OnEMOListener listener;

    public interface OnEMOListener {
        public void emo(String emo, int position);

        public void send(); // 发送按钮
    }

    /**
     * 初始化表情view
     */
    private void initEmoView() {
        // 得到表情数据
        emos = FaceEmojiUtils.faceTexts;

        // 初始化viewPager
        List<View> pager = new ArrayList<View>();
        // Exactly two pages, matching the two ranges handled in getGridView.
        for (int i = 0; i < 2; i++) {
            pager.add(getGridView(i));
        }

        emoPager.setAdapter(new ViewPagerAdapter(pager));
    }

    /**
     * 初始化默认状态界面
     */
    public void defaultView(int type) {
        // The type argument is ignored, and each call rebuilds both grids with a fresh pager
        // adapter.
        initEmoView();
    }

    public void initView() {
        // Passing this as the root attaches the inflated layout directly inside this FrameLayout.
        View v = View.inflate(mContext, R.layout.emoview_bottom, this);
        emoPager = (ViewPager) v.findViewById(R.id.emoPager);

    }


    public void setNowEditText(EmoticonsEditText editText) {
        this.mEditText = editText;
    }

    /**
     * activity层要发表情，事件接口
     * 
     * @param listener
     */
    public void setOnEMOListener(OnEMOListener listener) {
        this.listener = listener;
    }

}
