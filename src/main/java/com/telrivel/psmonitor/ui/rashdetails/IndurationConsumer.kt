/*
 * Writes an induration level into the current point's symptoms, skipped when point or symptoms is
 * null, then hands the same level to IndurationAction for the attached view.
 */
package com.telrivel.psmonitor.ui.rashdetails

import io.reactivex.functions.Consumer

/**
 * Установка уровня утолщения.
 */
class IndurationConsumer(val presenter: RashDetailsPresenter) : Consumer<Int> {

    override fun accept(level: Int?) {
        presenter.mPointOfBody?.symptoms?.induration = level
        presenter.ifViewAttached(IndurationAction(this, level))
    }

}
