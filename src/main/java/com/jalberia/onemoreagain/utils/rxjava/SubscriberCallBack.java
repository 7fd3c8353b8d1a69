/*
 * Adapts an RxJava subscriber to ApiCallback. Each reply is split on its code, and a stream error
 * becomes a failure with code -1 and a fixed message, followed by completion.
 */
package com.jalberia.onemoreagain.utils.rxjava;

import rx.Subscriber;

/**
 * 解开HttpResult：code为0时回调onSuccess，否则回调onFailure（网络或解析错误时code为-1）
 */
public class SubscriberCallBack<T> extends Subscriber<HttpResult<T>> {
    private ApiCallback<T> apiCallback;

    public SubscriberCallBack(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // Example: code 0 with data X calls onSuccess(X); code 3 with msg "m" calls onFailure(3,
        // "m"), and the data is ignored.
        if (result.getCode() == 0) {
            apiCallback.onSuccess(result.getData());
        } else {
            apiCallback.onFailure(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        apiCallback.onFailure(-1, "网络连接失败，请稍后重试");
        // RxJava ends a stream with onError or onCompleted, never both, so completion is signalled
        // here by hand.
        apiCallback.onCompleted();
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }
}
