/*
 * A Bmob cloud object holding an order number and one paired English (en) and Chinese (cn) text.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class MeiwenLrcBean extends BmobObject {
	private static final long serialVersionUID = 1L;
	private int order;
	private String en;
	private String cn;

	public String getEn() {
		return en;
	}

	public String getCn() {
		return cn;
	}
}
