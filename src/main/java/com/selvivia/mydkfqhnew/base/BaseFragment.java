/*
 * Base fragment: onCreateView inflates the subclass layout into rootView, binds ButterKnife fields
 * against it and calls initViews. Requests added through addSubscriber live as long as the view
 * and are disposed in onDestroyView.
 */
package com.selvivia.mydkfqhnew.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching to the fragment manager, which adds the returned view to
        // container.
        rootView = inflater.inflate(createLayout(), container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    protected abstract int createLayout();

    public void initViews() {
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }

    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        disposables.add(BaseSubscriber.subscribe(observable, subscriber));
    }

    @Override
    public void onDestroyView() {
        // clear keeps the container usable, so a new view runs initViews and starts its requests
        // again.
        disposables.clear();
        super.onDestroyView();
    }
}
