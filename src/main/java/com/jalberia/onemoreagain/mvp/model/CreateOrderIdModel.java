package com.jalberia.onemoreagain.mvp.model;

/**
 * The id of the order just created.
 */
public class CreateOrderIdModel {
    private long result;

    public long getResult() {
        return result;
    }

    public void setResult(long result) {
        this.result = result;
    }
}
