/*
 * Screen contract for presenters; BaseMvpFragment forwards both calls to its AppActivity.
 */
package com.telrivel.common.base

import androidx.annotation.StringRes
import com.hannesdorfmann.mosby3.mvp.MvpView

interface BaseView : MvpView {
    fun showProgress(show: Boolean)
    fun toast(@StringRes resId: Int)
}
