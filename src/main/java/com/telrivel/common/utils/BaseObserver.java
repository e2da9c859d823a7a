package com.telrivel.common.utils;

import androidx.annotation.Nullable;

import io.reactivex.observers.DisposableObserver;
import timber.log.Timber;

/**
 * Observer of a request: subclasses override what they need; errors are logged. onNext is marked
 * nullable against Observer's non-null, which leaves it of unknown nullability to Kotlin, so
 * subclasses may take the value as T or T?.
 */
public class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(@Nullable T t) {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public void onComplete() {
    }
}
