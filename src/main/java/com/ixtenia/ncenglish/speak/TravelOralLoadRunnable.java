/*
 * Builds a three-level tree from the book's index file: books, their scenes, and the scenes'
 * statements. It hands the tree to TravelOral through travelList and then sends 1, so travelList
 * should be read only after that message. Any read, decode or JSON error, including a null
 * travelBean, ends in message 2 and leaves travelList unchanged.
 */
package com.ixtenia.ncenglish.speak;

import com.ixtenia.ncenglish.bean.TravelBean;
import com.ixtenia.ncenglish.bean.TravelBean2;
import com.ixtenia.ncenglish.bean.TravelBean3;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.KeyedTextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the downloaded book (travel_<id>/index.dat: [{"id","name","scene":[{"id","name",
 * "statement":[{"id","epEn","epZh"}]}]}]) and reports to the handler (1 read, 2 failed).
 */
class TravelOralLoadRunnable implements Runnable {
	final TravelOral owner;

	TravelOralLoadRunnable(TravelOral owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			String text = CommonUtils.readFileText(AppConfig.downloadDir + "travel_" + owner.travelBean.getId() + "/index.dat");
			// The file text goes through KeyedTextDecoder before parsing. A top-level value that
			// isn't a JSON array throws and leads to message 2.
			JSONArray books = new JSONArray(KeyedTextDecoder.decode(text));
			List<TravelBean> travels = new ArrayList<TravelBean>();
			for (int i = 0; i < books.length(); i++) {
				JSONObject book = books.getJSONObject(i);
				TravelBean travel = new TravelBean();
				// optString turns a missing key into an empty string instead of throwing.
				travel.setId(book.optString("id"));
				travel.setName(book.optString("name"));
				List<TravelBean2> scenes = new ArrayList<TravelBean2>();
				JSONArray sceneArray = book.optJSONArray("scene");
				// A missing or non-array "scene" gives an empty scene list instead of an error.
				// "statement" is handled the same way below.
				for (int j = 0; sceneArray != null && j < sceneArray.length(); j++) {
					JSONObject sceneObject = sceneArray.getJSONObject(j);
					TravelBean2 scene = new TravelBean2();
					scene.setId(sceneObject.optString("id"));
					scene.setName(sceneObject.optString("name"));
					List<TravelBean3> statements = new ArrayList<TravelBean3>();
					JSONArray statementArray = sceneObject.optJSONArray("statement");
					for (int k = 0; statementArray != null && k < statementArray.length(); k++) {
						JSONObject statementObject = statementArray.getJSONObject(k);
						TravelBean3 statement = new TravelBean3();
						statement.setId(statementObject.optString("id"));
						statement.setEpEn(statementObject.optString("epEn"));
						statement.setEpZh(statementObject.optString("epZh"));
						statements.add(statement);
					}
					scene.setStatement(statements);
					scenes.add(scene);
				}
				travel.setScene(scenes);
				travels.add(travel);
			}
			// The list is published whole only after every entry has parsed, so a failure partway
			// through leaves the previous list in place.
			owner.travelList = travels;
			owner.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			owner.handler.sendEmptyMessage(2);
		}
	}
}
