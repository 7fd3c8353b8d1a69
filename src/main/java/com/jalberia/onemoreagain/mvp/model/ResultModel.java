package com.jalberia.onemoreagain.mvp.model;

/**
 * A yes/no answer, e.g. whether the area's agent is open.
 */
public class ResultModel {
    private boolean isResult;

    public boolean isResult() {
        return isResult;
    }

    public void setResult(boolean result) {
        isResult = result;
    }
}
