/*
 * Joins, with no separator, one string from each element of a JSON object's top-level array: the
 * string in the first object of that element's inner array. A parse error or missing key stops the
 * loop, and the text joined so far is returned.
 */
package com.ixtenia.ncenglish.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonTextParser {
    public static String parseJsonWords(String jsonStr){
        StringBuffer sb = new StringBuffer();
        try {
            JSONTokener jsonTokener = new JSONTokener(jsonStr);
            JSONObject personInfo = new JSONObject(jsonTokener);
            JSONArray multArray = personInfo.getJSONArray("");
            
            for (int i = 0; i < multArray.length(); i++) {
                JSONArray f = multArray.getJSONObject(i).getJSONArray("");
                JSONObject fObject = f.getJSONObject(0);
                String word = fObject.getString("");
                sb.append(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return sb.toString();
    }
}
