/*
 * Fetches report statistics for a date range from pmApi on the IO scheduler and passes the
 * response to an inner observer on the main thread. The observer stores the chart map, the seven
 * mood lists, the dates and the converted medications in public fields. It then drives the view in
 * a fixed order that ends by hiding progress. Sharing goes through the activity given to
 * attachActivity, so that must be called first.
 */
package com.telrivel.psmonitor.ui.reports

import android.app.Activity
import com.telrivel.common.base.AppActivity
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.Mood
import com.telrivel.common.ui.reports.ReportPresenterAbs
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.DialogManager
import com.telrivel.psmonitor.model.MedicationsList
import com.telrivel.psmonitor.model.PsoriasisStatistic
import com.telrivel.psmonitor.model.ReportsResponse
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.ui.sharereport.ShareReportFragment
import com.telrivel.psmonitor.utils.MapsConverter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ReportsPresenter @Inject constructor(dao: UserDao
    , private val pmApi: PmApi
    , dialogManager: DialogManager) : ReportPresenterAbs<ReportsView>(dialogManager,dao) {




    var mHappyMood: List<Mood> = listOf()
    var mAngryMood: List<Mood> = listOf()
    var mTiredMood: List<Mood> = listOf()
    var mConfusedMood: List<Mood> = listOf()
    var mAfraidMood: List<Mood> = listOf()
    var mSadMood: List<Mood> = listOf()
    var mEnergeticMood: List<Mood> = listOf()

    var mDates: List<Long> = listOf()

    var activity: Activity? = null

    var mDataForChart:Map<Long,PsoriasisStatistic>? = null

    var mMedicationsList: List<MedicationsList>? = null

    /**
     * Does nothing when no activity is attached, when it is not an AppActivity, or when its
     * mBackstack is null.
     */
    override fun onShareClicked() {
        (activity as? AppActivity)?.mBackstack?.push(ShareReportFragment.newInstance())
    }



    override fun getAllStats(dateFrom:String, dateTo:String) {
        ifViewAttached {
            it.showProgress(true)
        }
        // When mDisposable is null, the safe call skips its argument, so no request is made and
        // the progress shown above stays visible.
        mDisposable?.add(
                pmApi.getAllStats(dateFrom, dateTo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(StatsObserver())
        )
    }

    /**
     * Walks mMedicationsList once, collecting names for the view and a joined string; a null list
     * yields an empty list and an empty string.
     */
    internal fun initMostFrequentTreatments(view: ReportsView):String{
        val medicationNames = mutableListOf<String>()
        val treatments = StringBuilder()
        mMedicationsList?.forEach {
            medicationNames.add(it.key)
            treatments.append("${it.key}, ")
        }
        // Removes the comma of the trailing separator
        if (treatments.isNotEmpty() && treatments.length > 3)
            // For keys A and B the text is "A, B, ", with length 6 and lastIndex 5, so only the
            // comma at index 4 is removed, giving "A, B ".
            treatments.replace(treatments.lastIndex-1, treatments.lastIndex, "")
        view.initMotFrequenceMedicationsList(medicationNames)
        return treatments.toString()
    }

    private inner class StatsObserver :BaseObserver<ReportsResponse>(){
        override fun onNext(result: ReportsResponse?) {
            // A null result or null reports map throws here, before any other field changes.
            mDataForChart = result?.getReports()!!
            mSadMood = result.getSad()
            mAfraidMood = result.getAfraid()
            mTiredMood = result.getTired()
            mAngryMood = result.getAngry()
            mConfusedMood = result.getConfused()
            mHappyMood = result.getHappy()
            mEnergeticMood = result.getEnergetic()
            mDates = result.getDates()
            mMedicationsList = MapsConverter().parseStrangeMap(result.medications)
            ifViewAttached {
                it.initTreatments()
                it.firstInitTab()
                // mCountOfDays must be set before a response arrives, or this throws.
                it.changeDate(mCountOfDays!!)
                it.setMedications(initMostFrequentTreatments(it))
                it.showProgress(false)
            }
        }

        /**
         * A failure only hides progress, and the fields keep the values from the last successful
         * response.
         */
        override fun onError(error: Throwable) {
            ifViewAttached {
                it.showProgress(false)
            }
        }
    }

    fun onClickCalendar() {
        ifViewAttached {
            it.onCalendarClicked()
        }
    }

    fun attachActivity(activity: Activity?) {
        this.activity = activity
    }
}
