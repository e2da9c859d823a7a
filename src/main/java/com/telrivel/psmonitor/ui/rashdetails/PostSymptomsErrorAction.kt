/*
 * Stateless singleton view action that turns the progress indicator off and toasts the
 * check_internet_connection string.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.R

object PostSymptomsErrorAction : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.showProgress(false)
        view.toast(R.string.check_internet_connection)
    }
}
