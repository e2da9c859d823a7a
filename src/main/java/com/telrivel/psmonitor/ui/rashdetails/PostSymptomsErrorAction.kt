package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.R

object PostSymptomsErrorAction : MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(it: RashDetailsView) {
        // Progress is hidden first so a failed post leaves no spinner running.
        it.showProgress(false)
        it.toast(R.string.check_internet_connection)
    }
}
