/*
 * Plain holder for a push message's int type, target string and param string, each with a getter
 * and a setter.
 */
package com.ixtenia.ncenglish.bean;

public class PushBean {
	private int type;
	private String target;
	private String param;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
