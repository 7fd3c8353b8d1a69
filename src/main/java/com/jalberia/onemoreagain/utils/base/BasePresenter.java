/*
 * Runs Retrofit observables from ApiClient and records every resulting subscription in one
 * composite, so that detachView can end them all at once. attachView stores the view,
 * addSubscription subscribes the given subscriber and records the subscription, and detachView
 * clears the view and unsubscribes.
 */
package com.jalberia.onemoreagain.utils.base;

import com.jalberia.onemoreagain.utils.ApiClient;
import com.jalberia.onemoreagain.utils.ApiStores;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：请求在IO线程执行，结果回到主线程；detachView时取消所有请求
 */
public class BasePresenter<V> {
    /**
     * Null before attachView and again after detachView.
     */
    protected V mvpView;
    protected ApiStores apiStores = ApiClient.retrofit();
    /**
     * Created lazily on the first addSubscription, and stays null if nothing was ever subscribed,
     * which detachView allows for.
     */
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
        if (mCompositeSubscription != null) {
            // The composite is kept after this, and RxJava's CompositeSubscription unsubscribes at
            // once anything added to it once it is unsubscribed.
            mCompositeSubscription.unsubscribe();
        }
    }

    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
