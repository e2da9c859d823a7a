package com.telrivel.common.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base of the screens with a presenter. A subclass injects its presenter in injectPresenter(),
 * which runs before its own onCreate body, and hands it to mosby from createPresenter().
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpFragment<V, P> implements BaseView {

    protected AppActivity mAppActivity;

    protected abstract void injectPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mAppActivity = (AppActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showProgress(boolean show) {
        mAppActivity.showProgress(show);
    }

    @Override
    public void toast(@StringRes int resId) {
        Toast.makeText(mAppActivity, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String message) {
        Toast.makeText(mAppActivity, message, Toast.LENGTH_SHORT).show();
    }
}
