// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor's cloud service, not served):
// the text (XML) of an evaluation result.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }

    @Override
    public String toString() {
        return resultString;
    }
}
