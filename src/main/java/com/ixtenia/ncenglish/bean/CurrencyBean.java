/*
 * Read-only holder: currency, unit and rate are fixed by the constructor, which checks nothing,
 * and the class offers getters only.
 */
package com.ixtenia.ncenglish.bean;

public class CurrencyBean {
	private String currency;
	private String unit;
	private double rate;

	public CurrencyBean(String currency, String unit, double rate) {
		this.currency = currency;
		this.unit = unit;
		this.rate = rate;
	}

	public String getCurrency() {
		return currency;
	}

	public String getUnit() {
		return unit;
	}

	public double getRate() {
		return rate;
	}
}
