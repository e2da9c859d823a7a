/*
 * Writes a redness level into the current point's symptoms, skipped when point or symptoms is
 * null, then hands the same level to RednessAction for the attached view.
 */
package com.telrivel.psmonitor.ui.rashdetails

import io.reactivex.functions.Consumer

/**
 * Установка уровня покраснения.
 */
class RednessConsumer(val presenter: RashDetailsPresenter) : Consumer<Int> {

    override fun accept(level: Int?) {
        presenter.mPointOfBody?.symptoms?.redness = level
        presenter.ifViewAttached(RednessAction(this, level))
    }
}
