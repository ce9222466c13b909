/*
 * Serializable release record: file size, update time, version name and number, name, changelog
 * and install URL.
 */
package com.ixtenia.ncenglish.bean;

import com.ixtenia.ncenglish.util.CommonUtils;

import java.io.Serializable;

public class UpdateBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private long fsize;
	private long updated_at;
	private String versionName;
	private String version;
	private String name;
	private String changelog;
	private String installUrl;

	public String getChangelog() {
		return changelog;
	}

	public long getFsize() {
		return fsize;
	}

	public String getInstallUrl() {
		return installUrl;
	}

	public String getName() {
		return name;
	}

	public long getUpdated_at() {
		return updated_at;
	}

	/**
	 * The version is stored as text and converted on each read: "12" gives 12, a value
	 * CommonUtils.isNotEmpty rejects gives 1, and non-numeric text makes Integer.parseInt throw
	 * NumberFormatException. The setter takes a String, so the getter and setter types differ.
	 */
	public Integer getVersion() {
		return CommonUtils.isNotEmpty(version) ? Integer.parseInt(version) : 1;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setChangelog(String changelog) {
		this.changelog = changelog;
	}

	public void setFsize(long fsize) {
		this.fsize = fsize;
	}

	public void setInstallUrl(String installUrl) {
		this.installUrl = installUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUpdated_at(long updated_at) {
		this.updated_at = updated_at;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
