/*
 * Declares what a share-report view must implement: a progress dialog, start and end dates, area
 * views, share-button state and day-spinner reset.
 */
package com.telrivel.psmonitor.ui.sharereport

import com.telrivel.common.base.BaseView
import com.telrivel.psmonitor.network.entity.ShareAreasResponse

interface ShareReportView : BaseView {

    fun showReportsProgressDialog(show: Boolean)

    fun setStartDate(startDate: String)

    fun setImageAreas()

    /**
     * Takes a nullable response, unlike initAreasView, so implementations must handle null.
     */
    fun setViewAreas(result: ShareAreasResponse?)

    fun setEndDate(endDate: String)

    fun validateShareButton(isValid: Boolean)

    fun updateAreaView(viewId: Int, drawableRes: Int)

    fun initAreasView(areas: ShareAreasResponse)

    fun hasShareZones(hasZones: Boolean)

    fun resetDaySpinner()
}
