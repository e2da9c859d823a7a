/*
 * Presenter for the treatments screen; adds nothing to BaseRxPresenter.
 */
package com.telrivel.psmonitor.ui.currenttreatments

import com.telrivel.common.base.BaseRxPresenter

class TreatmentsPresenter : BaseRxPresenter<TreatmentsView>()
