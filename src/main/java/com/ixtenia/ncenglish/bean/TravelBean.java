/*
 * Top of a three-level phrase tree: a named category holding TravelBean2 scenes, each holding
 * TravelBean3 statements. It is Serializable, which for the scene list also needs a serializable
 * List implementation.
 */
package com.ixtenia.ncenglish.bean;

import java.io.Serializable;
import java.util.List;

public class TravelBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;// 大类
	private List<TravelBean2> scene;// 子类集合

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<TravelBean2> getScene() {
		return scene;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setScene(List<TravelBean2> scene) {
		this.scene = scene;
	}

}
