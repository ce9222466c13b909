/*
 * Walks the evaluator's XML with a pull parser in one pass, looking only at start tags. The first
 * read_* tag fixes the result type, and every read_* tag after it updates the same result with
 * whatever attributes it carries. Sentence tags open a new word list and feed a running mean of
 * sentence scores. Word tags append to the latest list.
 */
package com.ixtenia.ncenglish.wxapi;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * Reads the XML result of the speech evaluator: xml_result holds one read_* element (the
 * category), whose read_chapter carries the overall score, then sentence elements with their
 * word elements. Sentence and chapter readings give an EvalSentenceResult. Text that cannot be
 * read gives the part read so far.
 */
public class EvalResultParser {

	public EvalResult parse(String xml) {
		EvalResult result = null;
		ArrayList<EvalWord> sentence = null;
		float sentenceSum = 0;
		int sentenceCount = 0;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				if (tag.startsWith("read_")) {
					if (result == null) {
						// read_word and read_syllable give a plain EvalResult; every other read_*
						// category gets an EvalSentenceResult.
						result = tag.equals("read_word") || tag.equals("read_syllable") ? new EvalResult()
								: new EvalSentenceResult();
						result.category = tag;
					}
					readCommon(parser, result);
				} else if (tag.equals("sentence") && result != null) {
					sentence = new ArrayList<EvalWord>();
					result.sentences.add(sentence);
					String score = parser.getAttributeValue(null, "total_score");
					if (score != null) {
						sentenceSum += Float.parseFloat(score);
						sentenceCount++;
					}
				} else if (tag.equals("word") && result != null) {
					// A word with no preceding sentence tag gets a list of its own, so such words
					// still land in sentences.
					if (sentence == null) {
						sentence = new ArrayList<EvalWord>();
						result.sentences.add(sentence);
					}
					EvalWord word = new EvalWord();
					word.content = parser.getAttributeValue(null, "content");
					word.index = intAttr(parser, "index");
					word.begPos = intAttr(parser, "beg_pos");
					word.endPos = intAttr(parser, "end_pos");
					word.dpMessage = intAttr(parser, "dp_message");
					word.totalScore = floatAttr(parser, "total_score");
					sentence.add(word);
				}
			}
		} catch (Exception e) {
		}
		if (result == null) {
			result = new EvalSentenceResult();
		}
		// The mean covers only sentences that carry total_score: scores 3.0 and 4.0 give 3.5. With
		// no such sentence, sentenceScore keeps its default of 0.
		if (result instanceof EvalSentenceResult && sentenceCount > 0) {
			((EvalSentenceResult) result).sentenceScore = sentenceSum / sentenceCount;
		}
		return result;
	}

	private static void readCommon(XmlPullParser parser, EvalResult result) {
		if (parser.getAttributeValue(null, "content") != null) {
			result.content = parser.getAttributeValue(null, "content");
		}
		if (parser.getAttributeValue(null, "total_score") != null) {
			result.totalScore = floatAttr(parser, "total_score");
		}
		// begPos is read only together with end_pos, so a tag without end_pos keeps the earlier
		// pair.
		if (parser.getAttributeValue(null, "end_pos") != null) {
			result.begPos = intAttr(parser, "beg_pos");
			result.endPos = intAttr(parser, "end_pos");
		}
		if (parser.getAttributeValue(null, "except_info") != null) {
			result.exceptInfo = intAttr(parser, "except_info");
		}
		if ("true".equals(parser.getAttributeValue(null, "is_rejected"))) {
			result.invalidReading = true;
		}
	}

	private static int intAttr(XmlPullParser parser, String name) {
		try {
			// A missing attribute makes parseInt throw, as does text that is not a number; both
			// cases give 0.
			return Integer.parseInt(parser.getAttributeValue(null, name));
		} catch (Exception e) {
			return 0;
		}
	}

	private static float floatAttr(XmlPullParser parser, String name) {
		try {
			return Float.parseFloat(parser.getAttributeValue(null, name));
		} catch (Exception e) {
			return 0;
		}
	}
}
