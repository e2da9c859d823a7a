/*
 * Stateless singleton view action that calls initPhotoSecondView with an empty string on the
 * attached view.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

object RemoveSecondPhotoAction: MvpBasePresenter.ViewAction<RashDetailsView> {
    override fun run(view: RashDetailsView) {
        view.initPhotoSecondView("")
    }
}
