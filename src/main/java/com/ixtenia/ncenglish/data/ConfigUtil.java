package com.ixtenia.ncenglish.data;

import com.ixtenia.ncenglish.bean.PushBean;

import org.json.JSONException;
import org.json.JSONObject;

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
}
