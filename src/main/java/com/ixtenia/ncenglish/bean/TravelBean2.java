/*
 * Middle level of the phrase tree: a scene with an id and name, held in TravelBean's scene list
 * and holding its TravelBean3 sentences in statement; plain Serializable accessors, null until
 * set.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;
import java.util.List;

public class TravelBean2 implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;// 子标题
	private List<TravelBean3> statement;// 具体语句
	private String id;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<TravelBean3> getStatement() {
		return statement;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatement(List<TravelBean3> statement) {
		this.statement = statement;
	}

}
