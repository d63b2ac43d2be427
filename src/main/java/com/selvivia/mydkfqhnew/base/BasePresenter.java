/*
 * Holds the view between attachView and detachView; detachView disposes the presenter's requests
 * first, so none of their callbacks runs against the nulled mView afterwards.
 */
package com.selvivia.mydkfqhnew.base;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V> {
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        disposables.clear();
        mView = null;
    }

    protected <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        disposables.add(BaseSubscriber.subscribe(observable, subscriber));
    }
}
