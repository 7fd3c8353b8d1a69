package com.jalberia.onemoreagain.mvp.model;

/**
 * The signed order string that PayTask.payV2 takes.
 */
public class AliPayOrderModel {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
