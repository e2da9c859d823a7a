package com.telrivel.common.utils

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The request runs on the io threads, its answer comes on the main thread. */
fun <T> Observable<T>.onBackground(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Runs the request for the presenter's view: progress while it runs, then [onNext] with the answer, or a toast of [error]'s message. */
fun <V : BaseView, T : Any> Observable<T>.runFor(
    presenter: BaseRxPresenter<V>,
    error: (Throwable) -> Int = { R.string.request_failed },
    onNext: (V, T) -> Unit
): Disposable {
    presenter.ifViewAttached { it.showProgress(true) }
    return onBackground().subscribeWith(object : BaseObserver<T>() {
        override fun onNext(t: T) = presenter.ifViewAttached { it.showProgress(false); onNext(it, t) }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.ifViewAttached { it.showProgress(false); it.toast(error(e)) }
        }
    })
}
