/*
 * Search bar built from an inflated layout with a text field, a search button and a clear button,
 * all reporting to one onSearchListener set by setOnSearchListener. The keyboard's search action
 * or the search button starts a search: non-empty text goes to searchSuccess and empty text goes
 * to searchEmpty. The clear button empties the field and calls searchClear. After
 * setChangeSearch(true), every text change also calls searchSuccess, which gives live search.
 * Every callback site checks for a listener first, so the view works without one.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.CommonUtils;

/**
 * 搜索界面
 * 
 * 
 */
public class CommonSearch extends FrameLayout {

    Context mContext;
    EditText editText;
    ImageView imgClear;
    private ImageView imgSearch;

    /**
     * Off by default. While false, typing only toggles the clear button and never notifies the
     * listener.
     */
    boolean changeSearch = false;
    onSearchListener searchListener;

    public CommonSearch(Context context) {
        super(context);
        initView(context);
    }

    public CommonSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public String getText() {
        // Any exception while reading the field is swallowed and reported as an empty string.
        try {
            return editText.getText().toString();
        } catch (Exception e) {
        }
        return "";
    }

    public void initView(Context context) {
        mContext = context;
        View vmcv = LayoutInflater.from(context).inflate(R.layout.home_search_search, null);
        editText = (EditText) vmcv.findViewById(R.id.search_text);
        imgSearch = (ImageView) vmcv.findViewById(R.id.search_button);
        imgClear = (ImageView) vmcv.findViewById(R.id.clear_button);

        // Uses INVISIBLE rather than GONE, so the button keeps its layout space while hidden.
        imgClear.setVisibility(View.INVISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 1) {
                    imgClear.setVisibility(View.VISIBLE);
                } else {
                    imgClear.setVisibility(View.INVISIBLE);
                }
                // Live search runs on every change, including changes made by setText and the
                // clear button. Here an empty field reaches searchSuccess as "", not searchEmpty.
                if (changeSearch) {
                    String text = editText.getText().toString();
                    if (searchListener != null) {
                        searchListener.searchSuccess(text);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true. Other editor actions
                // return false, so the field handles them as usual. The text is passed on as
                // typed, with spaces kept.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = editText.getText().toString();
                    if (CommonUtils.isNotEmpty(text)) {
                        CommonUtils.toggleSoftInput(mContext, false);
                        if (searchListener != null) {
                            searchListener.searchSuccess(text);
                        }
                    } else {
                        if (searchListener != null) {
                            searchListener.searchEmpty();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        imgSearch.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str = editText.getText().toString();
                if (CommonUtils.isNotEmpty(str)) {
                    CommonUtils.toggleSoftInput(mContext, false);
                    if (searchListener != null) {
                        // Unlike the keyboard path, this path removes spaces before reporting, so
                        // "new york" becomes "newyork". The emptiness check above still runs on
                        // the unstripped text.
                        searchListener.searchSuccess(str.replace(" ", ""));
                    }
                } else {
                    if (searchListener != null) {
                        searchListener.searchEmpty();
                    }
                }
            }
        });

        imgClear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged first, so with live search on, the listener gets
                // searchSuccess("") before searchClear.
                editText.setText("");
                if (searchListener != null) {
                    searchListener.searchClear();
                }
            }
        });

        addView(vmcv);
    }

    /**
     * 
     * @param change 激活输入实时搜索的效果
     */
    public void setChangeSearch(boolean change) {
        this.changeSearch = change;
    }

    public void setOnSearchListener(onSearchListener listener) {
        this.searchListener = listener;
    }

    public void setText(String str) {
        editText.setText(str);
    }

    public void setTextHint(int str) {
        editText.setHint(str);
    }

    /**
     * 搜索接口
     */
    public interface onSearchListener {

        /**
         *搜索不为空则执行成功 
         * @param key
         */
        public void searchSuccess(String key);
        /**
         *  需要处理，输入搜索为空时提示用户！
         */
        public void searchEmpty();
        /**
         * Called after the clear button has emptied the field.
         */
        public void searchClear();
    }
}
