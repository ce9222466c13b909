package com.ixtenia.ncenglish.util;

import com.ixtenia.ncenglish.data.NetApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds the playable stream of a Youku video from its page. */
public class YoukuVideoParser {
	private static final Pattern STREAM = Pattern.compile("https?://[^\"'\\s<>]+?\\.(mp4|m3u8|flv)[^\"'\\s<>]*");

	/** The first stream address (.mp4, .m3u8, .flv) on the page of the video id, or "" if none. */
	public String getVideoUrl(String videoId) {
		Matcher m = STREAM.matcher(NetApi.httpGet("http://v.youku.com/v_show/id_" + videoId + ".html"));
		return m.find() ? m.group() : "";
	}
}
