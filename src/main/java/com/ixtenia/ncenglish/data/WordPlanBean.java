/*
 * Serializable holder for one vocabulary plan: name, id, start and end dates, remark and type as
 * strings, plus a daily word quota.
 */
package com.ixtenia.ncenglish.data;

import java.io.Serializable;

public class WordPlanBean implements Serializable{
	private String planName,planId,startDate,endDate,planRemark,planType;
	/**
	 * Starts at 400, the same floor that setDailyCount enforces, so the quota never falls below
	 * 400.
	 */
	private int dailyCount = 400; //每日计划学习量，默认为400
	
	/**
	 * 获取日单词计划数
	 * @return
	 */
	public int getDailyCount(){
		return dailyCount;
	}
	
	/**
	 * 设置日单词计划数
	 * @param dailyCount
	 */
	public void setDailyCount(int dailyCount){
		// Any value of 400 or less, including zero or negatives, is stored as 400; only larger
		// values pass through. For example, 250 becomes 400 and 500 stays 500.
		if(dailyCount <=400){
			dailyCount = 400; //不得少于400个单词。
		}
		this.dailyCount = dailyCount;
	}
	
	public void setPlanName(String planName){
		this.planName = planName;
	}
	
	public String getPlanName(){
		return this.planName;
	}
	
	public void setPlanId(String planId){
		this.planId = planId;
	}
	
	public String getPlanId(){
		return this.planId;
	}
	
	public void setStartDate(String startDate){
		this.startDate = startDate;
	}
	
	public String getStartDate(){
		return this.startDate;
	}
	
	public void setEndDate(String endDate){
		this.endDate = endDate;
	}
	
	public String getEndDate(){
		return this.endDate;
	}
	
	public void setPlanRemark(String planRemark){
		this.planRemark = planRemark;
	}
	
	public String getPlanRemark(){
		return this.planRemark;
	}
	
	public void setPlanType(String planType){
		this.planType = planType;
	}
	
	public String getPlanType(){
		return this.planType;
	}
}
