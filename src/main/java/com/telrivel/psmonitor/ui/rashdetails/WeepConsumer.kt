/*
 * Stores a weep level on the current point's symptoms, skipped when point or symptoms is null,
 * then refreshes the view through WeepAction.
 */
package com.telrivel.psmonitor.ui.rashdetails

import io.reactivex.functions.Consumer

/**
 *
 * Установка уровня сочение.
 */
class WeepConsumer(val presenter: RashDetailsPresenter) : Consumer<Int> {

    override fun accept(level: Int?) {
        presenter.mPointOfBody?.symptoms?.weep = level
        presenter.ifViewAttached(WeepAction(this))
    }

}
