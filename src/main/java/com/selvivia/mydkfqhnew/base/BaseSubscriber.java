package com.selvivia.mydkfqhnew.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.selvivia.mydkfqhnew.retrofit.HttpResult;

/**
 * A result whose code is not HttpResult.SUCCESS, or a network error, goes to onFail.
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    /** Requests off the main thread; the answer comes on it. */
    public static <T> BaseSubscriber<T> subscribe(Observable<T> observable, BaseSubscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(subscriber);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(String msg);

    @Override
    public void onNext(T t) {
        if (t instanceof HttpResult && ((HttpResult<?>) t).code != HttpResult.SUCCESS)
            onFail(((HttpResult<?>) t).msg);
        else
            onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
