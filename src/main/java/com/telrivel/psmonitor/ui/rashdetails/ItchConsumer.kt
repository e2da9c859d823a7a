/*
 * Stores an itch level on the current point's symptoms, skipped when point or symptoms is null,
 * then refreshes the view through ItchAction.
 */
package com.telrivel.psmonitor.ui.rashdetails

import io.reactivex.functions.Consumer

/**
 * Установка уровня зуд.
 */
class ItchConsumer(val presenter: RashDetailsPresenter) : Consumer<Int> {

    override fun accept(level: Int?) {
        presenter.mPointOfBody?.symptoms?.itch = level
        presenter.ifViewAttached(ItchAction(this))
    }

}
