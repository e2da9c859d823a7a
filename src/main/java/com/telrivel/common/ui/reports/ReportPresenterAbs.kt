/*
 * showUserView turns the period into a date range for the subclass's getAllStats; a different
 * period chosen in the view reloads through it.
 */
package com.telrivel.common.ui.reports

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.db.UserDao
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.DialogManager
import org.joda.time.DateTime

/** Loads the statistics of the last mCountOfDays days, today included (30 until a period is picked). */
abstract class ReportPresenterAbs<V : ReportsViewCommon>(
    protected val dialogManager: DialogManager,
    protected val dao: UserDao
) : BaseRxPresenter<V>() {

    var mCountOfDays: Int? = null

    abstract fun getAllStats(dateFrom: String, dateTo: String)

    abstract fun onShareClicked()

    fun showUserView() {
        val days = mCountOfDays ?: DEFAULT_COUNT_OF_DAYS
        mCountOfDays = days
        val today = DateTime.now()
        // days - 1 keeps today inside the count: 30 runs from 29 days ago through today.
        getAllStats(BaseUtils.getStringDateResponse(today.minusDays(days - 1)), BaseUtils.getStringDateResponse(today))
    }

    fun onCountOfDaysSelected(days: Int) {
        // Re-picking the loaded period, the stored default included, does not reload.
        if (days == mCountOfDays) return
        mCountOfDays = days
        showUserView()
    }

    companion object {
        const val DEFAULT_COUNT_OF_DAYS = 30
    }
}
