/*
 * Holds one product name with a boolean rating, which is read through isIsGood and written through
 * setIsGood.
 */
package com.jalberia.onemoreagain.mvp.model;

public class EvaluateGoodsModel {
    private String comName;
    private boolean isGood;

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public boolean isIsGood() {
        return isGood;
    }

    public void setIsGood(boolean isGood) {
        this.isGood = isGood;
    }
}
