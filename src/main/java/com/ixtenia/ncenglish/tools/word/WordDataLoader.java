/*
 * Loads the word-plan data off the UI thread and reports to WordMain's handler by message code: 2
 * when no learning book exists or anything throws, 1 once books are loaded, and 3 once the review
 * count is known. Only the first book in wordBooks is used. Each result is stored in a WordMain
 * field before the message that reads it is sent.
 */
package com.ixtenia.ncenglish.tools.word;

import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordRecordBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.WordDao;
import com.ixtenia.ncenglish.util.CommonUtils;

import java.util.Date;
import java.util.List;

/**
 * 异步任务加载数据
 */
  class WordDataLoader implements Runnable{
    final WordMain activity;
    WordDataLoader(WordMain activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        try {
            activity.wordDb =new WordDao();
            activity.wordBooks = activity.wordDb.getLearningBooks();
            if(activity.wordBooks ==null||activity.wordBooks.size()<1){
                activity.handler.sendEmptyMessage(2);
            }else {
                // Code 1 goes out before recordBean is set; the handler's case 1 reads only
                // wordBooks, while code 3, which reads recordBean, is sent after it has been
                // assigned.
                activity.handler.sendEmptyMessage(1);//加载界面信息
                String today=CommonUtils.formatDate(new Date().getTime(),"yyyy-MM-dd");
                //查找今天的记录
                List<WordRecordBean> records= activity.wordDb.getDayRecords(activity.wordBooks.get(0).getBookId(), today);

                if(records==null||records.size()<1){//今天没有学习记录
                    // No record for today, so a fresh one is built for today's date, starting at
                    // the book's current learn position.
                    activity.recordBean =new WordRecordBean();
                    activity.recordBean.setDayIndex(today);
                    activity.recordBean.setBookId(activity.wordBooks.get(0).getBookId());
                    activity.recordBean.setLearnStart(activity.wordBooks.get(0).getLearn());
                }else {
                    activity.recordBean =records.get(0);
                }
                // reviewCount comes from the first row's hard value; when the query returns
                // nothing, code 3 is never sent and the count views keep their earlier text.
                List<WordUserLearn> reviews= activity.wordDb.queryWordList("recite_word_"+ activity.wordBooks.get(0).getBookId(),10,0,0);
                if(reviews!=null&&reviews.size()>0){
                    activity.reviewCount =reviews.get(0).getHard();
                    activity.handler.sendEmptyMessage(3);//加载界面信息
                }
            }
        }catch (Exception e){
            activity.handler.sendEmptyMessage(2);//什么也不需要
        }
    }
}
