/*
 * Ends the loading state of a symptoms update that failed and asks the user to check the internet
 * connection.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.R

internal object UpdateSymptomsErrorAction : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.showProgress(false)
        view.toast(R.string.check_internet_connection)
    }
}
