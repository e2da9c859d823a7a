package com.telrivel.common.base;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter holding its view weakly, as mosby's MvpBasePresenter does, but with ifViewAttached
 * public: observers and consumers outside the presenter run view actions through it.
 * mDisposable exists while a view is attached; detaching disposes the requests still running.
 */
public class BaseRxPresenter<V extends MvpView> implements MvpPresenter<V> {

    protected CompositeDisposable mDisposable;

    private WeakReference<V> mViewRef;

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
        mDisposable = new CompositeDisposable();
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public void ifViewAttached(MvpBasePresenter.ViewAction<V> action) {
        V view = getView();
        if (view != null) action.run(view);
    }

    @Override
    public void detachView() {
        if (mViewRef != null) mViewRef.clear();
        mViewRef = null;
        if (mDisposable != null) mDisposable.dispose();
        mDisposable = null;
    }

    @Override
    public void detachView(boolean retainInstance) {
        detachView();
    }

    @Override
    public void destroy() {
        detachView();
    }
}
