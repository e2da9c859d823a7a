/*
 * The insights screen's single callback, through which the presenter delivers a day's insight
 * response and the showFemale flag.
 */
package com.telrivel.common.ui.insights

import com.telrivel.common.base.BaseView
import com.telrivel.common.network.entity.CommonInsightResponse

interface InsightsView : BaseView {
    fun initView(insight: CommonInsightResponse, showFemale: Boolean)
}
