/*
 * Stores a pain level on the current point's symptoms, skipped when point or symptoms is null,
 * then refreshes the view through PainResetAction.
 */
package com.telrivel.psmonitor.ui.rashdetails

import io.reactivex.functions.Consumer

/**
 * Установка уровня боли.
 */
class PainConsumer(val presenter: RashDetailsPresenter) : Consumer<Int> {

    override fun accept(level: Int?) {
        presenter.mPointOfBody?.symptoms?.pain = level
        presenter.ifViewAttached(PainResetAction(this))
    }

}
