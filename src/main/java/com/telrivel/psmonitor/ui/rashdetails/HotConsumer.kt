/*
 * Stores a hot level on the current point's symptoms, skipped when point or symptoms is null, then
 * refreshes the view through HotAction.
 */
package com.telrivel.psmonitor.ui.rashdetails

import io.reactivex.functions.Consumer

/**
 *
 * Установка уровня жжение.
 */
class HotConsumer(val presenter: RashDetailsPresenter) : Consumer<Int> {

    override fun accept(level: Int?) {
        presenter.mPointOfBody?.symptoms?.hot = level
        presenter.ifViewAttached(HotAction(this))
    }

}
