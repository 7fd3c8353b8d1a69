/*
 * Reply envelope read by SubscriberCallBack, which checks the code before passing the data on; the
 * class has getters only, with no setters or constructor.
 */
package com.jalberia.onemoreagain.utils.rxjava;

/**
 * 服务器返回的统一格式：{"code":0,"msg":"...","data":...}，code为0表示成功
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
