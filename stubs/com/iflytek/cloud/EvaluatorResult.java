// Stand-in for the iFlytek speech SDK evaluation result (the XML text).
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String text;

    public EvaluatorResult(String text) {
        this.text = text;
    }

    public String getResultString() {
        return text;
    }
}
