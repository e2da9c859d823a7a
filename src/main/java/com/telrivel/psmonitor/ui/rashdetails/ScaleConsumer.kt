/*
 * Stores a scale level on the current point's symptoms, skipped when point or symptoms is null,
 * then passes it to ScaleAction.
 */
package com.telrivel.psmonitor.ui.rashdetails

import io.reactivex.functions.Consumer

/**
 * Установка уровня шелушения.
 */
class ScaleConsumer(val presenter: RashDetailsPresenter) : Consumer<Int> {

    override fun accept(level: Int?) {
        presenter.mPointOfBody?.symptoms?.scale = level
        presenter.ifViewAttached(ScaleAction(this, level))
    }

}
