/*
 * Callback that SubscriberCallBack drives: success or failure for a reply, then onCompleted.
 */
package com.jalberia.onemoreagain.utils.rxjava;

/**
 * 接口请求的回调，失败之后也会调用onCompleted
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(T model);

    public abstract void onFailure(int code, String msg);

    public abstract void onCompleted();
}
