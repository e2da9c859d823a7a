/*
 * View contract for the treatments screen, adding nothing to BaseView.
 */
package com.telrivel.psmonitor.ui.currenttreatments

import com.telrivel.common.base.BaseView

interface TreatmentsView : BaseView
