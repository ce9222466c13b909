/*
 * Lists learned words as cards, each showing the word and its English meaning. The style given at
 * construction picks the alternate background when it is 2 and the normal one otherwise. Theme
 * color and background are set once per inflated card, while divider visibility and both texts are
 * reset on each bind because cards are recycled.
 */
package com.ixtenia.ncenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.ncenglish.NCEnglishApp;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.List;

/**
 * Word adapter
 */
public class WordCardAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	private List<WordUserLearn> words;
	/**
	 * Drawable ids for the two card backgrounds; only the constructor's style decides which one a
	 * card gets.
	 */
	private int normalBackground=R.drawable.word_card_bg;
	private int alternateBackground=R.drawable.word_card_bg_alt;
	private int style=0;
	
	public WordCardAdapter(Context context,List<WordUserLearn> words,int style){
		this.words=words;
		this.style=style;
		inflater=LayoutInflater.from(context);
	}
	
	public void setWords(List<WordUserLearn> words){
		this.words=words;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return words!=null ? words.size() : 0;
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
		WordCardViewHolder holder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.long_pop_item, parent,false);
			holder=new WordCardViewHolder(this);
			holder.wordView=(TextView) convertView.findViewById(R.id.long_pop_word);
			holder.enView=(TextView) convertView.findViewById(R.id.long_pop_en);
			holder.divider=convertView.findViewById(R.id.long_pop_divider);
			// The theme color is read when the card is created, so cards that are already inflated
			// keep it.
			holder.wordView.setTextColor(ThemedActivity.getColor(NCEnglishApp.getInstance(), 1));
			PrefsHelper.getBooleanPref("long_pop", true);
			if(style==2){
				convertView.setBackgroundResource(alternateBackground);
			}else{
				convertView.setBackgroundResource(normalBackground);
			}
			convertView.setTag(holder);
		}else{
			holder=(WordCardViewHolder) convertView.getTag();
		}
		// Only the last card hides its divider; the others show it again, because the view may
		// have been the last card before.
		if (position == words.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		// Empty text is cleared explicitly, so a recycled card never keeps the previous word.
		if(CommonUtils.isNotEmpty(words.get(position).getWord())){
			holder.wordView.setText(words.get(position).getWord());
		}else{
			holder.wordView.setText("");
		}
		if(CommonUtils.isNotEmpty(words.get(position).getWordEn())){
			holder.enView.setText(words.get(position).getWordEn());
		}else{
			holder.enView.setText(CommonUtils.localizeText(words.get(position).getWordZh()));//if there is no english version, show Chinese one.
		}
		return convertView;
	}

}
