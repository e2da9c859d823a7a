package com.telrivel.psmonitor.ui.rashdetails

import io.reactivex.functions.Consumer

/**
 * Установка уровня покраснения.
 */
class RednessConsumer(val presenter: RashDetailsPresenter) : Consumer<Int> {

    override fun accept(integer: Int?) {
        // Passes the raw level on so the action can look up its description.
        presenter.mPointOfBody?.symptoms?.redness = integer
        presenter.ifViewAttached(RednessAction(this, integer))
    }
}
