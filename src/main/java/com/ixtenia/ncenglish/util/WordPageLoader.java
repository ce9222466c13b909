/*
 * Copies the words with the listed ids from the word table into tableName, one page at a time,
 * through WordDao. loadNextPage builds an IN query for the next slice of ids. queryPage runs that
 * query, inserts the rows, advances pageIndex and calls loadNextPage again, so a single call loads
 * every page on the calling thread until pageState becomes 1.
 */
package com.ixtenia.ncenglish.util;

import com.ixtenia.ncenglish.bean.WordMainBean;
import com.ixtenia.ncenglish.data.WordDao;

import java.util.List;

public class WordPageLoader {
    private List<String> wordIds      = null;
    private int pageIndex   = 0;
    private String tableName   = "";
    private int pageState   = -1;
    private int pageSize    = 100;
    private WordDao wordDao;

    public WordPageLoader(List<String> wordIds,String tableName) {
        super();
        this.wordIds = wordIds;
        this.tableName = tableName;
        pageState = -1;
        pageIndex = 0;
        // Pages hold 230 ids when there are 300 or more ids, and 120 otherwise.
        if(wordIds.size() >= 300){
            pageSize = 230;
        }else{
            pageSize = 120;
        }
        
        wordDao = new WordDao();
    }
    public void loadNextPage(){
        List<String> ids = null;
        int queryStartIndex = pageIndex * pageSize;
        int queryEndIndex = pageIndex * pageSize + pageSize;
        // With 250 ids and pages of 120, the slices are 0–120 and 120–240, then 240–250 with
        // pageState 0; the next start, 360, sets pageState to 1 and stops. An empty list stops at
        // once, because 0 ≥ -1.
        if( queryStartIndex >= wordIds.size() - 1     ){
            pageState = 1;
        }else if(queryEndIndex >= wordIds.size() - 1){
            pageState = 0;
            ids = wordIds.subList(queryStartIndex, wordIds.size());
        }else{
            ids = wordIds.subList(queryStartIndex, queryEndIndex);
        }
        
        if (pageState != 1) {
            StringBuffer querySql = new StringBuffer();
            querySql.append("SELECT * FROM word WHERE id IN(");
            for (int j = 0; j < ids.size(); j++) {
                querySql.append(ids.get(j));
                if (j != (ids.size() - 1)) {
                    querySql.append(",");
                }
            }
            querySql.append(")");
            String sql = querySql.toString();
            queryPage(sql);
        }
    }
    public synchronized void queryPage(String sql){
        List<WordMainBean> words = wordDao.queryWords(sql);
        wordDao.insertWords(tableName, words);
        pageIndex++;
        loadNextPage();
    }
}
