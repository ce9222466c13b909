/*
 * Renders a vertical A–Z index strip and turns touches on it into letter selections.
 * dispatchTouchEvent maps the touch's y position to one of 26 equal slots; when the slot changes,
 * it notifies the listener, shows that letter in a centred popup, stores the index in choose and
 * redraws. onDraw paints a grey background while a touch is down and draws the chosen letter in
 * the theme colour. Lifting or cancelling the touch clears the selection and hides the popup after
 * a delay, using the shared handler and dismissRunnable.
 */
package com.ixtenia.ncenglish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.DayNightTheme;

public class BladeView extends View {
	private OnBladeClickListener mOnBladeClickListener;// OnBladeClickListener对象
    private String[] indexLetters =
        { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };// 26个字母
    /**
     * -1 means no letter is selected; it matches no slot, so the first valid touch always counts
     * as a change.
     */
    private int choose = -1;// 选中
    private Paint paint = new Paint();//画笔
    private boolean showBkg = false;//是否绘制背景
    private TextView mPopupText;
    PopupWindow mPopupWindow;
    /**
     * Created on the constructing thread's looper, so the delayed dismiss runs on that thread.
     */
    private Handler handler = new Handler();
    
    /**
     * Exceptions from dismiss are swallowed so that a late dismiss cannot crash the app.
     */
    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            } catch (Exception e) {}
        }
    };
    
    public BladeView(Context context) {
        super(context);
    }
    
    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public BladeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
    }
    
    /**
     * 延迟隐藏Popup
     * 
     * @return 无
     */
    private void dismissPopup() {
        // The popup stays for 800 ms after release; showPopup removes this pending runnable, so
        // touching again within that time keeps the popup open.
        handler.postDelayed(dismissRunnable, 800);
    }
    
    /**
     * 回调点击的字母并显示Popup
     * 
     * @param i 字母索引位置
     * @return 无
     */
    private void performBladeClicked(int i) {
        // Without a listener, nothing is reported and no popup is shown.
        if (mOnBladeClickListener != null) {
        	mOnBladeClickListener.onBladeClick(indexLetters[i]);
            showPopup(i);
        }
    }
    
    /**
     * 显示Popup
     * 
     * @param i 字母索引位置
     * @return 无
     */

    private void showPopup(int i) {
        try {
            // Cancel any scheduled dismiss so that it cannot close the popup that is about to be
            // shown.
            handler.removeCallbacks(dismissRunnable);
            // The popup and its TextView are built once on first use and reused for every later
            // letter.
            if (mPopupWindow == null) {
                mPopupText = new TextView(getContext());
                DayNightTheme.applyThemeBackground((View) mPopupText);
                mPopupText.setTextColor(Color.WHITE);
                mPopupText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.blade_popup_letter_fontsize));
                mPopupText.setGravity(Gravity.CENTER);
                int popupWidthHeight = getResources().getDimensionPixelSize(R.dimen.blade_popup_letter_size);
                mPopupWindow =
                    new PopupWindow(mPopupText, popupWidthHeight, popupWidthHeight);
            }
            
            //付与Text
            String dip = i == 0 ? "A" : Character.toString((char) ('A' + i));
            // The letter comes from its offset to 'A', so index 2 gives "C", the same as
            // indexLetters[2].
            mPopupText.setText(dip);
            
            //显示PopupWindow
            if (mPopupWindow.isShowing()) {
                // An open popup is refreshed in place; otherwise it opens centred over the root
                // view.
                mPopupWindow.update();
            } else {
                mPopupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
        }
    }
    
    //滚动事件处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();//获得动作  
        final float y = event.getY();//获取Y坐标
        final int oldChoose = choose;//当前选中字母的索引位置
        // Slot = y / height × 26, truncated; with height 520 and y = 130 this is 6.5 → 6 → "G". A
        // small negative y also truncates to 0, and out-of-range slots are rejected below.
        final int c = (int) (y / getHeight() * indexLetters.length);//根据Y坐标计算当前坐标对应的索引位置
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBkg = true;//绘制背景
                if (oldChoose != c && c >= 0 && c < indexLetters.length) {
                    performBladeClicked(c);//回调点击的字母
                    choose = c;
                    invalidate();//重绘View
                }
                
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c && c >= 0 && c < indexLetters.length) {
                    performBladeClicked(c);//回调点击的字母
                    choose = c;
                    invalidate();//重绘View
                }
                break;
            // UP and CANCEL share the reset, so a cancelled gesture also clears the highlight and
            // hides the popup.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBkg = false;//不绘制背景
                choose = -1;//选中字母的索引位置，重置
                dismissPopup();
                invalidate();//重绘View
                break;
        }
        // The event is always consumed and super is never called, so onTouchEvent and any touch
        // listener are not reached through this path.
        return true;
    }
    
    //绘制View
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if(showBkg){
            canvas.drawColor(Color.parseColor("#D3D3D3"));//设置背景颜色
        }
        
        // 字体高度=当前View高度除以字母数量
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer slot height: a height of 520 gives 20 px per letter, and any remainder is left
        // blank at the bottom.
        int avgHeight = height / indexLetters.length;// 计算字体高度=总高度/数量
        
        // 循环绘制字母
        for (int i = 0; i < indexLetters.length; i++) {
            paint.setColor(Color.parseColor("#ff666666"));//字的颜色
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.blade_letter_fontsize));//设置大小
            paint.setFakeBoldText(true);//加粗
            paint.setAntiAlias(true);
            // 选中的状态
            if (i == choose) {
                // The highlight colour replaces the grey set above, for the selected slot only.
                paint.setColor(ThemedActivity.getColor(getContext(), 1));
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(indexLetters[i]) / 2;
            // The baseline is placed at the bottom of each slot, so letter i sits at avgHeight ×
            // (i + 1).
            float yPos = avgHeight * i + avgHeight;//计算Y坐标
            canvas.drawText(indexLetters[i], xPos, yPos, paint);
            // reset clears the highlight and all other settings, which is why the loop sets
            // colour, size, bold and anti-aliasing again for each letter.
            paint.reset();
        }
        
    }
    
    //触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
    
    //设置监听
    public void setOnBladeClickListener(OnBladeClickListener listener) {
        this.mOnBladeClickListener = listener;//OnBladeClickListener对象
    }

    /**
     * 通过此监听,返回点击的是哪个字母
     * 
     */
    public interface OnBladeClickListener {
        void onBladeClick(String s);// 字母索引
    }
}
