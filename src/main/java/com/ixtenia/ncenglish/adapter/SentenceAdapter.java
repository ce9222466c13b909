/*
 * Lists example sentences with the keyword highlighted in the English text, the localized Chinese
 * beneath it, and a speaker icon that plays the sentence. setSentences swaps the list and the
 * keyword together and redraws. Each bind attaches a fresh SentenceSpeakListener carrying the
 * row's position; on a click it reads the adapter's list and player.
 */
package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.bean.SentenceBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

/**
 * Sentence adapter
 */
public class SentenceAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	List<SentenceBean> sentences;
	/**
	 * Package-visible so that SentenceSpeakListener can use it and, when it is null, store the
	 * shared instance fetched on the first click.
	 */
	PronunciationPlayer player;
	private String keyword;
    /**
     * In either color field, 1314 means no custom color is applied; the four-argument constructor
     * leaves both fields at this value.
     */
    private int bgColor = 1314;
    private int textColor = 1314;
	
	public SentenceAdapter(Context context,List<SentenceBean> sentences,PronunciationPlayer player,String keyword){
		this.sentences=sentences;
		this.player=player;
		this.keyword=keyword;
		inflater=LayoutInflater.from(context);
	}
	
	public SentenceAdapter(Context context,List<SentenceBean> sentences,PronunciationPlayer player,String keyword,int bgColor,int textColor){
		this.sentences=sentences;
		this.player=player;
		this.keyword=keyword;
        this.bgColor=bgColor;
        this.textColor=textColor;
		inflater=LayoutInflater.from(context);
	}
	
	public void setSentences(List<SentenceBean> sentences,String keyword){
		this.sentences=sentences;
		this.keyword=keyword;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sentences!=null ? sentences.size() : 0;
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
		SentenceViewHolder holder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.sentence_item_tran, parent,false);
			holder=new SentenceViewHolder(this);
			holder.englishView=(TextView) convertView.findViewById(R.id.long_pop_word);
			holder.chineseView=(TextView) convertView.findViewById(R.id.long_pop_en);
			holder.speakIcon=(ImageView) convertView.findViewById(R.id.long_pop_speaker_icon);
			holder.divider=convertView.findViewById(R.id.long_pop_divider);
			// Clickability is set only when a row is first inflated, so a recycled row keeps the
			// setting it was created with.
			if(PrefsHelper.getBooleanPref("long_pop", true)){
				holder.englishView.setClickable(true);
			}
            // A custom text color also gives the divider a minimum height of 1 instead of 3.
            if(textColor != 1314){
                holder.englishView.setTextColor(textColor);
                holder.chineseView.setTextColor(textColor);
                holder.divider.setMinimumHeight(1);
            }else{
                holder.divider.setMinimumHeight(3);
            }
			holder.speakIcon.setVisibility(View.VISIBLE);
            holder.speakIcon.setImageResource(R.drawable.icon_speaker_blue);
			convertView.setTag(holder);
		}else{
			holder=(SentenceViewHolder) convertView.getTag();
		}
		// Visibility is reset on every bind, because a recycled view may have been the last row,
		// whose divider was hidden.
		if (position == sentences.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		// A new listener on each bind keeps the click tied to the row's current position, not the
		// position the view first held.
		holder.speakIcon.setOnClickListener(new SentenceSpeakListener(this,position));
		if(CommonUtils.isNotEmpty(sentences.get(position).getEnglish())){
			holder.englishView.setText(CommonUtils.highlightMatches(sentences.get(position).getEnglish(),keyword,3));
		}else{
			holder.englishView.setText("");
		}
		if(CommonUtils.isNotEmpty(sentences.get(position).getChinese())){
			holder.chineseView.setText(CommonUtils.localizeText(sentences.get(position).getChinese()));
		}else{
			holder.chineseView.setText("");
		}
        // Set only when a custom color exists; otherwise the view keeps the layout's own
        // background.
        if(bgColor != 1314){
            convertView.setBackgroundColor(bgColor);
        }
		return convertView;
	}

}
