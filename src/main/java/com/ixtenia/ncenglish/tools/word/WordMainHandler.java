/*
 * Fills WordMain's plan views from the fields WordDataLoader set before sending each code. Code 1
 * draws the first book's progress bar, title, completed count and plan arc; code 3 writes the
 * review, today and mastered counts. Any other code, including 2, changes nothing.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * 更新单词学习计划界面
 *
 */
class WordMainHandler extends Handler{
    final WordMain activity;
    WordMainHandler(WordMain activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message m){
        switch (m.what){
            case 1://显示学习列表和当前任务内容
                // Any failure here, such as a non-numeric book count or a missing JSON key, is
                // printed and skips the remaining steps of this case.
                try{
                    WordBookBean record=activity.wordBooks.get(0);
                    activity.planProgressBar.setMax(Integer.parseInt(record.getBookCount()));
                    activity.planProgressBar.setProgress(record.getLearn());
                    activity.planTitleText.setText(record.getBookName());
                    // Completed count is learn minus one, never below zero: learn 13 in a 50-word
                    // book gives "已完成 12 / 50".
                    String complete="已完成 "+((record.getLearn()-1)>0?record.getLearn()-1:0)+ " / "+record.getBookCount();
                    // The prefix "已完成 " is four characters long, so the digits start at index 4:
                    // for 12 the range passed is 4 to 6.
                    activity.planCountText.setText(CommonUtils.highlightRange(complete, 4, String.valueOf((record.getLearn()-1)>0?record.getLearn()-1:0).length() + 4));
                    // bookRem is JSON whose dc sets dayMax, dy the arc maximum, and ed a time in
                    // milliseconds used as the end date.
                    JSONObject remObj=new JSONObject(record.getBookRem());
                    activity.dayMax =remObj.getInt("dc");
                    activity.newWordCountText.setText(activity.dayMax +"");
                    int total = remObj.getInt("dy");
                    int left= CommonUtils.daysBetween(new Date(),new Date(remObj.getLong("ed")));
                    activity.arcProgress.setMax(total);
                    // The arc shows the elapsed part: with dy 30 and daysBetween giving 12,
                    // progress is 18 and the text reads 12.
                    activity.arcProgress.setProgress(total-left);
                    activity.arcProgress.setProgressText(left+"");
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 3://设置各单词的数量
                activity.reviewCountText.setText(activity.reviewCount +"");//准备复习单词数
                activity.learnedCountText.setText(activity.recordBean.getToday()+"");//今日已经学习的单词数
                activity.masteredCountText.setText(activity.recordBean.getRecite()+"");//已掌握单词量
                break;
            default:
                break;
        }
        super.handleMessage(m);
    }
}
