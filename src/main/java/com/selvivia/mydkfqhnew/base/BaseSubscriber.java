package com.selvivia.mydkfqhnew.base;

import io.reactivex.observers.DisposableObserver;

import com.selvivia.mydkfqhnew.retrofit.HttpResult;

/**
 * A result whose code is not HttpResult.SUCCESS, or a network error, goes to onFail.
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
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
