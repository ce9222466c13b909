/*
 * Carries the metadata for one selectable word-list entry as a Bmob cloud object: a name, a type
 * id and name, a sequence, an entry count, URLs and byte sizes for audio and ciku files, a db
 * name, an add time, and a hasDown flag. Extending BmobObject lets the Bmob SDK map these fields
 * to and from a cloud table, and the accessors only read and write them.
 */
package com.ixtenia.ncenglish.bean;

import cn.bmob.v3.BmobObject;

public class WordSelectBean extends BmobObject {
	private static final long serialVersionUID = 1L;
	private int active;
	/**
	 * add_time and the two sizes are longs, so a value such as 3000000000 fits here without the
	 * overflow an int would have.
	 */
	private long add_time;
	private String audio_url;
	private String ciku_url;
	private int count;
	private String db_name;
	private String name;
	private int sequence;
	private int type_id;
	private String type_name;
	private String id;
	private long audio_size;
	private long ciku_size;
	private boolean hasDown;

	/**
	 * hasDown starts as true, so a new instance reports true until setHasDown(false) is called.
	 * Every other field keeps the Java default of 0, 0L or null.
	 */
	public WordSelectBean() {
		hasDown = true;
	}

	public int getActive() {
		return active;
	}

	public long getAdd_time() {
		return add_time;
	}

	public long getAudio_size() {
		return audio_size;
	}

	public String getAudio_url() {
		return audio_url;
	}

	public long getCiku_size() {
		return ciku_size;
	}

	public String getCiku_url() {
		return ciku_url;
	}

	public int getCount() {
		return count;
	}

	public String getDb_name() {
		return db_name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getSequence() {
		return sequence;
	}

	public int getType_id() {
		return type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public boolean isHasDown() {
		return hasDown;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}

	public void setAudio_size(long audio_size) {
		this.audio_size = audio_size;
	}

	public void setAudio_url(String audio_url) {
		this.audio_url = audio_url;
	}

	public void setCiku_size(long ciku_size) {
		this.ciku_size = ciku_size;
	}

	public void setCiku_url(String ciku_url) {
		this.ciku_url = ciku_url;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDb_name(String db_name) {
		this.db_name = db_name;
	}

	public void setHasDown(boolean hasDown) {
		this.hasDown = hasDown;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

}
