/*
 * Draws TranslateActivity's transList as a chat-style list, one row per TransBean. Entries with
 * statePlace 1 appear as an input bubble with the creation time and first source text; all others
 * appear in a result panel holding the translation as HTML, or a spinner and fixed placeholder
 * text while the item list is still empty. Row views are recycled through a TransViewHolder tag,
 * and every row is then passed to activity.bindItem with its holder and position.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.util.DayNightTheme;

import java.util.List;

class TransHistoryAdapter extends BaseAdapter {

    final TranslateActivity activity;

    private LayoutInflater inflater = null;
    public TransHistoryAdapter(TranslateActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null transList counts as empty.
        return (activity.transList != null) ? activity.transList.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TransViewHolder holder ;

        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_chat_bubble,parent,false) ;
            holder = new TransViewHolder(this) ;
            holder.speakIcon = (ImageView) convertView.findViewById(R.id.speakIcon) ;
            holder.shareIcon = (ImageView) convertView.findViewById(R.id.shareIcon) ;
            holder.timeText = (TextView) convertView.findViewById(R.id.createTime) ;
            holder.srcText = (TextView) convertView.findViewById(R.id.srcText) ;
            holder.copyIcon = (ImageView) convertView.findViewById(R.id.copyIcon) ;
            holder.toggleZhButton = (TextView) convertView.findViewById(R.id.toggleZhButton) ;
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.deleteIcon) ;
            holder.contentText = (TextView) convertView.findViewById(R.id.contentText) ;
            holder.resultPanel = (LinearLayout) convertView.findViewById(R.id.resultPanel) ;
            holder.inputBubble = (RelativeLayout) convertView.findViewById(R.id.inputBubble) ;
            holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.loadingBar) ;

            // These settings are made only when a row is created, because recycled rows keep them:
            // the toggle's underline is OR-ed into its existing paint flags, and the copy and
            // delete icons are tinted for the current theme.
            holder.contentText.setClickable(true);
            holder.toggleZhButton.getPaint().setFlags(holder.toggleZhButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

            DayNightTheme.tintImageWithTheme(holder.copyIcon);
            DayNightTheme.tintImageWithTheme(holder.deleteIcon);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TransViewHolder) convertView.getTag() ;
        }

        try {
            // Each branch sets every visibility it touches, since a recycled row may last have
            // shown the other kind of entry.
            if(activity.transList.get(position).getStatePlace() == 1) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(activity.transList.get(position).getCreateTime());
                holder.resultPanel.setVisibility(View.GONE);
                holder.inputBubble.setVisibility(View.VISIBLE);
                // Only the first item's source is shown; with a null or empty list srcText is not
                // set.
                if(activity.transList.get(position).getMList() != null && activity.transList.get(position).getMList().size() >= 1){
                    holder.srcText.setText(activity.transList.get(position).getMList().get(0).getSrc());
                }
                holder.contentText.setVisibility(View.GONE);
            }
            else{
                holder.timeText.setVisibility(View.GONE);
                holder.resultPanel.setVisibility(View.VISIBLE);
                holder.inputBubble.setVisibility(View.GONE);
                List<TranslateBean> items = activity.transList.get(position).getMList();
                if(items != null && items.size() >= 1){
                    holder.loadingBar.setVisibility(View.GONE);
                    StringBuffer buffer = new StringBuffer();
                    // Text is HTML-escaped before the font and <br/> markup is added, so a "<" in
                    // a translation displays literally, and String.valueOf turns a null field into
                    // the text "null". With showZh on, each item gives its source, a line break
                    // and its description in the theme colour; otherwise only its description.
                    // Items are separated by <br/> with none after the last, so two items with
                    // showZh off give "d1<br/>d2".
                    for(int i = 0 ; i < items.size() ; i++){
                        if(activity.transList.get(position).isShowZh()){
                            buffer.append(TextUtils.htmlEncode(String.valueOf(items.get(i).getSrc()))) ;
                            buffer.append("<br/><font color=\"" + DayNightTheme.getThemeColor() +"\">" + TextUtils.htmlEncode(String.valueOf(items.get(i).getDesc()))+"</font>");
                            if(i < items.size() -1)
                                buffer.append("<br/>");
                        }
                        else{
                            buffer.append(TextUtils.htmlEncode(String.valueOf(items.get(i).getDesc())));
                            if(i < items.size() -1)
                                buffer.append("<br/>");
                        }
                    }
                    holder.contentText.setVisibility(View.VISIBLE);
                    holder.contentText.setText(Html.fromHtml(buffer.toString()));
                }
                else{
                    // An empty list means the result has not arrived yet, as with the empty entry
                    // added before a request.
                    holder.loadingBar.setVisibility(View.VISIBLE);
                    holder.contentText.setVisibility(View.VISIBLE);
                    holder.contentText.setText("正在翻译中...");
                }
            }
            // bindItem runs after the row's content is set; any exception in this block leaves the
            // row as it stands instead of failing the whole list.
            activity.bindItem(holder, position, convertView);
        } catch (Exception e) {

        }
        return convertView ;
    }

}
