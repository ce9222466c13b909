/*
 * Holds an access token with its expires_in value as a long and a scope string; scope can be set
 * but not read here.
 */
package com.ixtenia.ncenglish.bean;

public class WriteCorTokenBean {
	private String access_token;
	private long expires_in;
	private String scope;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public long getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(long expires_in) {
		this.expires_in = expires_in;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}
}
