package com.ixtenia.ncenglish.data;

import com.ixtenia.ncenglish.bean.LrcBean;
import com.ixtenia.ncenglish.bean.PushBean;

import org.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ConfigUtil {
	/** Reads push extras {"type":1,"target":"...","param":{...}}; null when they are not JSON. */
	public static PushBean parseBean(String json) {
		try {
			JSONObject o = new JSONObject(json);
			PushBean bean = new PushBean();
			bean.setType(o.optInt("type"));
			bean.setTarget(o.optString("target"));
			bean.setParam(o.optString("param"));
			return bean;
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Reads an oral lesson's sentences, [{"en":"...","zh":"...","sex":"...","sound":"..."}, ...]
	 * (sound: the sentence's audio file in the lesson folder); an empty list when not JSON.
	 */
	public static List<LrcBean> parseLrcList(String json) {
		List<LrcBean> list = new ArrayList<LrcBean>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				LrcBean bean = new LrcBean();
				bean.setEn(o.optString("en"));
				bean.setZh(o.optString("zh"));
				bean.setSex(o.optString("sex"));
				bean.setSound(o.optString("sound"));
				list.add(bean);
			}
		} catch (JSONException e) {
		}
		return list;
	}
}
