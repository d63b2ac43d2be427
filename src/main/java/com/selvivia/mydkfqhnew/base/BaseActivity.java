/*
 * Base screen: onCreate sets the subclass layout, binds ButterKnife fields, then runs initViews
 * and initData, so both hooks can use bound views. Requests started through addSubscriber run on
 * an io thread, report on the main thread, and are disposed in onDestroy.
 */
package com.selvivia.mydkfqhnew.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import com.selvivia.mydkfqhnew.utils.ToastUtil;

public abstract class BaseActivity extends FragmentActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createLayout());
        // Binding must follow setContentView, since it looks the views up in the content just set.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected abstract int createLayout();

    public void initViews() {
    }

    public void initData() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        disposables.add(BaseSubscriber.subscribe(observable, subscriber));
    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending request so no callback reaches a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }
}
