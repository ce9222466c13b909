/*
 * Composite view that shows a book card: a cover image, a numbered title and a category label,
 * inflated from a layout. Only the constructor that takes attributes inflates the card and binds
 * the child views, and the setters then write to those views. Clicks and long presses on the card
 * are passed to the two listener interfaces that are registered through the Set methods.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.util.ResourceHelper;

/**
 * 绘制书
 *
 */
public class BookView extends FrameLayout {
    OnClickChangeListener mOnClickChangeListener;
    OnLongChangeListener mOnLongChangeListener;
    
    private ImageView bookCover;//图标
    private TextView bookNum;//编号
    private TextView bookFrom;//类别
    
    
    public void SetOnClickChangeListener(OnClickChangeListener mOnClickChangeListener) {
        this.mOnClickChangeListener = mOnClickChangeListener;
    }
    
    public void SetOnLongChangeListener(OnLongChangeListener mOnLongChangeListener) {
        this.mOnLongChangeListener = mOnLongChangeListener;
    }
    
    /**
     * Adds no content and leaves the child fields unset, so the setters depend on the attrs
     * constructor.
     */
    public BookView(Context mContext) {
        super(mContext);
    }
    
    public BookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = initView(context);
        addView(view);
    }
    
    /**
     * 初始化View
     * 
     * @param context
     * 
     * @return 无
     */
    private View initView(Context context) {
        // With a null root, the layout parameters on the layout's root are not applied, and
        // addView gives the card FrameLayout's default parameters instead.
        View contentView =
                LayoutInflater.from(context).inflate(R.layout.view_bookview_item, null);
        contentView.setBackgroundColor(0);
        
        bookCover = (ImageView) contentView.findViewById(R.id.book_cover);
        bookNum = (TextView) contentView.findViewById(R.id.book_num);
        bookFrom = (TextView) contentView.findViewById(R.id.book_text);
        
        //长按书
        contentView.setOnLongClickListener(new OnLongClickListener() {
            
            @Override
            public boolean onLongClick(View view) {
                // The listener is called without a check, so one must be registered before the
                // card can be long-pressed; it always passes 1 and consumes the press.
                mOnLongChangeListener.OnLongChange(1);
                return true;
            }
        });
        
        //点击书
        contentView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View view) {
                // Like the long press, this needs a registered listener and always reports 1.
                mOnClickChangeListener.OnClickChange(1);
            }
        });
        return contentView;
    }
    
    /**
     * 设置书来源的数据
     * 
     * @param data
     * 
     * @return 无
     */
    public void setBookClassData(String data) {
        bookFrom.setText(data);
    }
    
    /**
     * 设置书本编号的数据
     * 
     * @param data
     * 
     * @return 无
     */
    public void setBookNumData(int data) {
        // Maps 1 to 4 to a Chinese numeral, and any other value falls back to the first; for
        // example, 3 gives "三", which is then put into the book_num format string.
        String num="一";
        if(data==1){
            num="一";
        }else if(data==2){
            num="二";
        }else if(data==3){
            num="三";
        }else if(data==4){
            num="四";
        }
        bookNum.setText(String.format(ResourceHelper.getString(R.string.book_num),num));
    }
    
    /**
     * 设置封面的图片
     * 
     * @param res
     * 
     * @return 无
     */
    public void setImageCover(int res){
        bookCover.setImageResource(res);
    }

    //点击书，回调的事件
    public interface OnClickChangeListener {
        void OnClickChange(int num);
    }

    //长按书，回调的事件
    public interface OnLongChangeListener {
        void OnLongChange(int num);
    }
}
