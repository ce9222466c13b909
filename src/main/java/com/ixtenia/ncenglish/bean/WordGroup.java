/*
 * Describes a word-study group as a BmobObject: a group id, the initiator's id, a member count,
 * title, slogan, picture address, rules, a word string and an end time. It has only plain
 * getter/setter pairs, so nothing here keeps userNum in step with actual membership or checks
 * endTime.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

/***
 * 词汇组，用于学习组的实现
 *
 */
public class WordGroup extends BmobObject {
    private static final long serialVersionUID = 1L;
    private String groupId;               // 组ID
    /**
     * Primitive long, so an unset end time reads as 0 rather than null; this class does not fix
     * its unit.
     */
    private long endTime;                 // 结束时间
    /**
     * A plain String, whereas the Oral* beans and UserActive link users through MyUser objects.
     */
    private String userId;                // 发起者ID
    private int userNum;                  // 组员数量
    private String title;                 // 群学习的标题
    private String desc;                  // 学习口号
    private String picUrl;                // 图片地址
    private String rule;                  // 组规章
    private String word;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

}
