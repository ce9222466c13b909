/*
 * Stand-in for the pigai essay scoring answer (api.pigai.org/essays/rapid_experience): a score,
 * a comment, four category scores (fractions) and the sentences with their remarks, all worked
 * out from the submitted essay text by a few plain checks (length, variety of words, sentence
 * length, capitals, end marks, repeated words, lower-case "i").
 */
package com.ixtenia.stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class Essay {

    static String score(String text) {
        text = text.replace("\r", "").trim();
        String[] paragraphs = text.split("\n\\s*\n|\n");
        StringBuilder sentences = new StringBuilder();
        Set<String> distinct = new HashSet<>();
        int words = 0, count = 0, errors = 0, warnings = 0, pid = 0;
        for (String para : paragraphs) {
            if (para.trim().isEmpty()) continue;
            pid++;
            for (String s : para.trim().split("(?<=[.!?])\\s+")) {
                String[] w = s.trim().split("[^A-Za-z']+");
                List<String> remarks = new ArrayList<>();
                String prev = "";
                int n = 0;
                for (String x : w) {
                    if (x.isEmpty()) continue;
                    n++;
                    distinct.add(x.toLowerCase(Locale.ROOT));
                    if (x.equals("i")) remarks.add(remark("error", "大小写", "代词 I 应当大写。", "The pronoun \"I\" is always written in capitals."));
                    if (x.equalsIgnoreCase(prev)) remarks.add(remark("error", "重复", "单词 " + x + " 重复出现。", "The word \"" + x + "\" is written twice in a row."));
                    prev = x;
                }
                if (n == 0) continue;
                words += n;
                count++;
                if (Character.isLowerCase(s.trim().charAt(0)))
                    remarks.add(remark("error", "大小写", "句首字母应当大写。", "A sentence begins with a capital letter."));
                if (!s.trim().matches("(?s).*[.!?\"]$"))
                    remarks.add(remark("error", "标点", "句末缺少标点。", "A sentence ends with a full stop, a question mark or an exclamation mark."));
                if (n > 35) remarks.add(remark("warning", "句子", "句子过长，可以拆成两句。", "Long sentences are hard to follow; try two shorter ones."));
                if (n < 4) remarks.add(remark("warning", "句子", "句子过短，可以补充细节。", "Add some detail to this short sentence."));
                for (String r : remarks) if (r.contains("\"error\"")) errors++; else warnings++;
                sentences.append(sentences.length() > 0 ? "," : "").append("{\"sid\":").append(count).append(",\"pid\":").append(pid)
                        .append(",\"text\":").append(StubServer.q(s.trim()))
                        .append(remarks.isEmpty() ? "" : ",\"comment\":[" + String.join(",", remarks) + "]").append("}");
            }
        }
        double variety = words == 0 ? 0 : Math.min(1, distinct.size() / (double) words * 1.4);
        double avg = count == 0 ? 0 : words / (double) count;
        double sentence = count == 0 ? 0 : Math.max(0, 1 - (errors + warnings * 0.5) / count / 2);
        double structure = Math.min(1, 0.4 + pid * 0.15 + (avg >= 8 && avg <= 25 ? 0.15 : 0));
        double content = Math.min(1, words / 150.0);
        int score = (int) Math.round(Math.max(0, Math.min(100, 30 + 25 * variety + 20 * sentence + 10 * structure + 15 * content - errors)));
        String comment = "全文共" + words + "词，" + count + "句，" + pid + "段。"
                + (errors == 0 ? "没有发现明显错误，" : "发现" + errors + "处错误，请逐句查看修改建议，")
                + (words < 120 ? "篇幅偏短，可以多写一些细节。" : variety < 0.6 ? "用词有些重复，可以换用近义词。" : "用词丰富，继续保持。");
        return "{\"status\":0,\"data\":{\"score\":" + score + ",\"comment\":" + StubServer.q(comment) + ",\"score_cat\":{"
                + cat(1, "词汇", variety) + "," + cat(2, "句子", sentence) + "," + cat(3, "篇章结构", structure) + ","
                + cat(4, "内容", content) + "},\"sentences\":[" + sentences + "]}}";
    }

    private static String cat(int id, String name, double score) {
        return "\"" + id + "\":{\"name\":" + StubServer.q(name) + ",\"score\":" + Math.round(score * 100) / 100.0 + "}";
    }

    private static String remark(String cls, String cat, String msg, String longMsg) {
        return "{\"class\":\"" + cls + "\",\"cat\":" + StubServer.q(cat) + ",\"msg\":" + StubServer.q(msg) + ",\"long_msg\":"
                + StubServer.q(longMsg) + "}";
    }
}
