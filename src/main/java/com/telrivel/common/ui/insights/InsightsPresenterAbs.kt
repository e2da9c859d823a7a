package com.telrivel.common.ui.insights

import com.telrivel.common.base.BaseRxPresenter

/** Loads today's insights into the view; each app asks its own server. */
abstract class InsightsPresenterAbs : BaseRxPresenter<InsightsView>() {
    abstract fun getInsights()
}
