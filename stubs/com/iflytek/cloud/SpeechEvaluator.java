// Stand-in for the iFlytek speech evaluator (ISE). It records nothing; when evaluation ends
// (stopEvaluating, or the speech_timeout parameter, default 60 s) it answers what the service
// answers for audio it did not get: an XML result in the ISE form for the given text, rejected
// (is_rejected, except_info 28673), every word left out and every score 0.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechEvaluator {
    private final Map<String, String> params = new HashMap<String, String>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private EvaluatorListener listener;
    private String text;
    private boolean evaluating;
    private final Runnable timeout = new Runnable() {
        public void run() {
            finish();
        }
    };

    public static SpeechEvaluator createEvaluator(Context context, final InitListener initListener) {
        SpeechEvaluator e = new SpeechEvaluator();
        if (initListener != null) {
            e.main.post(new Runnable() {
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return e;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /**
     * The params argument is ignored here, while the real evaluator applies it to the session; as
     * no audio is taken, onVolumeChanged is never called either.
     */
    public void startEvaluating(String text, String params, final EvaluatorListener listener) {
        this.text = text == null ? "" : text;
        this.listener = listener;
        evaluating = true;
        main.post(new Runnable() {
            public void run() {
                if (evaluating) listener.onBeginOfSpeech();
            }
        });
        long wait = 60000;
        try {
            wait = Long.parseLong(this.params.get("speech_timeout"));
        } catch (Exception e) {
        }
        main.postDelayed(timeout, wait > 0 ? wait : 60000);
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void stopEvaluating() {
        main.post(timeout);
    }

    public void cancel() {
        evaluating = false;
        main.removeCallbacks(timeout);
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private void finish() {
        if (!evaluating) return;
        evaluating = false;
        main.removeCallbacks(timeout);
        listener.onEndOfSpeech();
        listener.onResult(new EvaluatorResult(result()), true);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String result() {
        String category = params.get("category") != null ? params.get("category") : "read_sentence";
        StringBuilder body = new StringBuilder();
        int count = 0, pos = 0, index = 0, sentenceNo = 0;
        for (String sentence : text.split("(?<=[.!?;])\\s+")) {
            StringBuilder words = new StringBuilder();
            int n = 0, begin = pos;
            for (String w : sentence.split("[^A-Za-z0-9']+")) {
                if (w.length() == 0) continue;
                // Word positions are made up, 20 plus 8 per letter with no gaps, so "Good morning"
                // gives 0–52 and 52–128; the real service measures them in the audio.
                int end = pos + 20 + 8 * w.length();
                words.append("<word content=\"").append(esc(w)).append("\" index=\"").append(index++)
                        .append("\" beg_pos=\"").append(pos).append("\" end_pos=\"").append(end)
                        .append("\" dp_message=\"16\" total_score=\"0.00\"/>");
                pos = end;
                n++;
            }
            if (n == 0) continue;
            body.append("<sentence content=\"").append(esc(sentence.trim())).append("\" index=\"").append(sentenceNo++)
                    .append("\" beg_pos=\"").append(begin).append("\" end_pos=\"").append(pos)
                    .append("\" word_count=\"").append(n).append("\" total_score=\"0.00\">")
                    .append(words).append("</sentence>");
            count += n;
        }
        return "<?xml version=\"1.0\" ?><xml_result><" + category + " lan=\"en\" type=\"study\"><rec_paper>"
                + "<read_chapter content=\"" + esc(text) + "\" beg_pos=\"0\" end_pos=\"" + pos + "\" word_count=\"" + count
                + "\" is_rejected=\"true\" except_info=\"28673\" total_score=\"0.00\">" + body
                + "</read_chapter></rec_paper></" + category + "></xml_result>";
    }
}
