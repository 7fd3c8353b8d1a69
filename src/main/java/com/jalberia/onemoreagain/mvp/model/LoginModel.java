package com.jalberia.onemoreagain.mvp.model;

/**
 * A sign-in answer. status 2 means a QQ or WeChat account that must first bind a phone; result then
 * holds the bind token. Otherwise result holds the session token.
 */
public class LoginModel {
    private int status;
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
