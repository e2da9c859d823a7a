/*
 * Lets the user pick a date range and a set of body zones, then downloads a PDF report for those
 * choices through the system DownloadManager. A date change, from the spinner or from either date
 * picker, updates the shared from/to dates and their string forms and then calls getShareAreas.
 * That call fetches which zones have data in the range. Its result unchecks zones the server marks
 * as absent, stores the response in mAreas and redraws the zone map. Taps on zones flip the check
 * flags, and submitForm enables the share button while at least one flag is set. onShareClicked
 * asks for storage permission before building the download URL from the dates and the comma-joined
 * zone names.
 */
package com.telrivel.psmonitor.ui.sharereport

import android.Manifest
import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.BuildConfig
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.network.entity.ShareAreasResponse
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Presenter for ShareReportView; every view update goes through ifViewAttached, so nothing is
 * drawn while the view is detached. downloadManager is nullable, and a null one makes sharing
 * build the request without enqueueing it.
 */
class ShareReportPresenter @Inject
 constructor(private val pmApi: PmApi,
                          internal val dialogManager: DialogManager,
                          private val prefs: SharedPrefersUtils,
                          private val permissions: RxPermissions,
                          private val downloadManager: DownloadManager?) : BaseRxPresenter<ShareReportView>() {

    // Latest zone-availability response, replaced on every successful fetch and null until the
    // first one arrives.
    internal var mAreas: ShareAreasResponse? = null

    // Selection flags, one per front or back zone, all starting unchecked. onAreaClicked toggles
    // them and setAreas clears some when the server reports no data for a zone. isValidForm,
    // refreshAreaClicked and getZonesInString read them, so a new zone needs an entry in each of
    // those methods.
    var pelvisChecked = false
    var chestChecked = false
    var waistChecked = false
    var buttocksChecked = false
    var spineChecked = false
    var headChecked = false
    var neckChecked = false
    var armLeftChecked = false
    var shoulderLeftChecked = false
    var shoulderRightChecked = false
    var armRightChecked = false
    var wristLeftChecked = false
    var wristRightChecked = false
    var hipLeftChecked = false
    var hipRightChecked = false
    var shinLeftChecked = false
    var shinRightChecked = false
    var ankleLeftChecked = false
    var ankleRightChecked = false

    // Back-side flags; they follow the same rules as the front ones, and each one maps to a back_
    // drawable and a name ending in _back in the download URL.
    var headBackChecked = false
    var neckBackChecked = false
    var waistBackChecked = false
    var armLeftBackChecked = false
    var shoulderLeftBackChecked = false
    var shoulderRightBackChecked = false
    var armRightBackChecked = false
    var wristLeftBackChecked = false
    var wristRightBackChecked = false
    var hipLeftBackChecked = false
    var hipRightBackChecked = false
    var shinLeftBackChecked = false
    var shinRightBackChecked = false
    var ankleLeftBackChecked = false
    var ankleRightBackChecked = false

    // fromDate and toDate drive the range checks in the date pickers, while the String forms are
    // what is sent to the API and put into the PDF URL, so every assignment to a date re-derives
    // its string.
    internal var fromDate: DateTime
    internal var toDate: DateTime
    internal var fromDateStr: String?
    internal var toDateStr: String?

    init {
        // Both ends start at the current moment, so the initial range covers a single day until
        // the spinner or a picker widens it.
        fromDate = DateTime.now()
        fromDateStr = BaseUtils.getStringDateResponse(fromDate)

        toDate = DateTime.now()
        toDateStr = BaseUtils.getStringDateResponse(toDate)
    }

    // Fetches zone availability for the given range strings and refreshes selection state and the
    // zone map. A progress indicator is shown first and hidden on both success and error.
    internal fun getShareAreas(dateFrom: String, dateTo: String) {
        ifViewAttached { view -> view.showProgress(true) }
        // The request runs on the IO scheduler and results are delivered on the main thread,
        // because the callbacks touch the view and the presenter's fields.
        val disposable = pmApi.getShareAreas(dateFrom, dateTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<ShareAreasResponse>() {

                    // The order matters: setAreas clears selections the new range cannot serve
                    // before submitForm re-evaluates the share button. Otherwise the button could
                    // stay enabled for zones that were just unchecked.
                    override fun onNext(result: ShareAreasResponse) {
                        mAreas = result
                        setAreas(mAreas)
                        submitForm()
                        ifViewAttached { view ->
                            if (mAreas != null) {
                                // initAreasView receives the non-null response, setViewAreas the
                                // nullable one, and hasShareZones tells the view whether any zone
                                // in the range has data at all.
                                view.initAreasView(mAreas!!)
                                view.setViewAreas(mAreas)
                                view.hasShareZones(hasShareZones(mAreas))
                                view.setImageAreas()
                            }
                            view.showProgress(false)
                        }
                    }

                    // On failure only the progress indicator is hidden; mAreas, the check flags
                    // and the zone map keep their previous state.
                    override fun onError(error: Throwable) {
                        ifViewAttached { view -> view.showProgress(false) }
                    }
                }
                )
        // The subscription is added to the base presenter's mDisposable so it is disposed along
        // with the others; if that container is null, the subscription is simply not tracked.
        mDisposable?.add(disposable)
    }

    // Applies a preset range ending today, chosen by spinner position. Position 0 sets fromDate 29
    // days back, which is a 30-day window counting today; 1 sets 59 days back and 2 sets 89 days
    // back. Any other position leaves fromDate at the current moment from resetCalendar, which is
    // a one-day range.
    fun spinnerItemSelected(position: Int) {
        // Resetting first blanks any custom dates shown in the view and moves both ends back to
        // now, so a preset always ends today whatever the pickers set before.
        resetCalendar()
        when (position) {
            0 -> {
                fromDate = DateTime.now().minusDays(29)
                fromDateStr = BaseUtils.getStringDateResponse(fromDate)
            }
            1 -> {
                fromDate = DateTime.now().minusDays(59)
                fromDateStr = BaseUtils.getStringDateResponse(fromDate)
            }
            2 -> {
                fromDate = DateTime.now().minusDays(89)
                fromDateStr = BaseUtils.getStringDateResponse(fromDate)
            }
        }


        // The presets always refetch, even when the same position is chosen again.
        getShareAreas(fromDateStr!!, toDateStr!!)

    }

    // Blanks the start and end dates displayed by the view and sets both fields and their strings
    // to the current moment.
    private fun resetCalendar() {
        ifViewAttached { view ->
            view.setStartDate("")
            view.setEndDate("")
        }
        fromDate = DateTime.now()
        toDate = DateTime.now()

        fromDateStr = BaseUtils.getStringDateResponse(fromDate)
        toDateStr = BaseUtils.getStringDateResponse(toDate)
    }

    // Opens a date picker for the start of the range and accepts the pick only if it passes three
    // checks against toDate and the current time. A rejected pick shows an info dialog and leaves
    // fromDate unchanged.
    fun onStartDateClicked() {

        dialogManager.showDatePicker(DateTime.now(), object : DialogManager.OnDateSelectedListener {
            override fun onDateSelected(dateTime: DateTime) {
                // A start more than one day after the end is rejected. For example, with toDate at
                // today, picking tomorrow gives today after subtracting a day, which is not after
                // toDate; the next check then catches it for being in the future.
                if (dateTime.minusDays(1).isAfter(toDate)) {
                    dialogManager.showInfoDialog(R.string.invalid_start_time)
                } else if (dateTime.isAfter(DateTime.now())) {
                    dialogManager.showInfoDialog(R.string.invalid_end_time_after_now)
                } else if (toDate.minusYears(1).isAfter(dateTime)) {
                    dialogManager.showInfoDialog(R.string.invalid_range_reports)
                } else {
                    // Only an accepted pick updates fromDate, shows it in the view and refetches
                    // zone availability for the new range.
                    fromDate = dateTime
                    fromDateStr = BaseUtils.getStringDateResponse(fromDate)
                    ifViewAttached { view -> view.setStartDate(fromDateStr!!) }
                    if (fromDateStr != null) {
                        getShareAreas(fromDateStr!!, toDateStr!!)
                    }
                }
            }
        })

    }


    // Opens a date picker for the end of the range, mirroring onStartDateClicked with the checks
    // made against fromDate. A rejected pick shows an info dialog and leaves toDate unchanged.
    fun onEndDateClicked() {

        dialogManager.showDatePicker(DateTime.now(), object : DialogManager.OnDateSelectedListener {
            override fun onDateSelected(dateTime: DateTime) {
                // An end more than one day before the start is rejected. For example, with
                // fromDate on day 10, picking day 9 gives day 10 after adding a day, which is not
                // before fromDate, so it is accepted.
                if (dateTime.plusDays(1).isBefore(fromDate)) {
                    dialogManager.showInfoDialog(R.string.invalid_end_time)
                } else if (dateTime.isAfter(DateTime.now())) {
                    dialogManager.showInfoDialog(R.string.invalid_end_time_after_now)
                } else if (fromDate.plusYears(1).isBefore(dateTime)) {
                    dialogManager.showInfoDialog(R.string.invalid_range_reports)
                } else {
                    toDate = dateTime
                    toDateStr = BaseUtils.getStringDateResponse(toDate)
                    ifViewAttached { view -> view.setEndDate(toDateStr!!) }
                    // The refetch is guarded on fromDateStr even though toDateStr is the value
                    // that was just set here.
                    if (fromDateStr != null) {
                        getShareAreas(fromDateStr!!, toDateStr!!)
                    }
                }
            }
        })
    }

    // Handles a tap on a zone image: it flips that zone's flag and picks the _check drawable when
    // the zone is now selected or the _point drawable when it is not. It also re-evaluates the
    // share button and then redraws only the tapped view.
    fun onAreaClicked(viewId: Int) {
        // -1 marks an id not handled below; such taps change no flag and leave the view untouched.
        var drawableRes = -1
        when (viewId) {
            R.id.iv_head -> {
                headChecked = !headChecked
                drawableRes = if (headChecked) R.drawable.front_c_7_head_check else R.drawable.front_c_7_head_point
                submitForm()
            }
            R.id.iv_neck -> {
                neckChecked = !neckChecked
                drawableRes = if (neckChecked) R.drawable.front_c_8_neck_check else R.drawable.front_c_8_neck_point
                submitForm()
            }
            R.id.iv_chest -> {
                chestChecked = !chestChecked
                drawableRes = if (chestChecked) R.drawable.front_c_9_torax_check else R.drawable.front_c_9_torax_point
                submitForm()
            }
            R.id.iv_waist -> {
                waistChecked = !waistChecked
                drawableRes = if (waistChecked) R.drawable.front_c_10_abdomen_check else R.drawable.front_c_10_abdomen_point
                submitForm()
            }
            R.id.iv_pelvis -> {
                pelvisChecked = !pelvisChecked
                drawableRes = if (pelvisChecked) R.drawable.front_c_11_inguinal_check else R.drawable.front_c_11_inguinal_point
                submitForm()
            }
            R.id.iv_l_shoulder -> {
                shoulderLeftChecked = !shoulderLeftChecked
                drawableRes = if (shoulderLeftChecked) R.drawable.front_l_6_arm_check else R.drawable.front_l_6_arm_point
                submitForm()
            }
            R.id.iv_r_shoulder -> {
                shoulderRightChecked = !shoulderRightChecked
                drawableRes = if (shoulderRightChecked) R.drawable.front_r_6_arm_check else R.drawable.front_r_6_arm_point
                submitForm()
            }
            R.id.iv_l_wrist -> {
                wristLeftChecked = !wristLeftChecked
                drawableRes = if (wristLeftChecked) R.drawable.front_l_4_hand_check else R.drawable.front_l_4_hand_point
                submitForm()
            }
            R.id.iv_r_wrist -> {
                wristRightChecked = !wristRightChecked
                drawableRes = if (wristRightChecked) R.drawable.front_r_4_hand_check else R.drawable.front_r_4_hand_point
                submitForm()
            }
            R.id.iv_l_arm -> {
                armLeftChecked = !armLeftChecked
                drawableRes = if (armLeftChecked) R.drawable.front_l_5_forearm_check else R.drawable.front_l_5_forearm_point
                submitForm()
            }
            R.id.iv_r_arm -> {
                armRightChecked = !armRightChecked
                drawableRes = if (armRightChecked) R.drawable.front_r_5_forearm_check else R.drawable.front_r_5_forearm_point
                submitForm()
            }
            R.id.iv_l_hip -> {
                hipLeftChecked = !hipLeftChecked
                drawableRes = if (hipLeftChecked) R.drawable.front_l_3_thigh_check else R.drawable.front_l_3_thigh_point
                submitForm()
            }
            R.id.iv_r_hip -> {
                hipRightChecked = !hipRightChecked
                drawableRes = if (hipRightChecked) R.drawable.front_r_3_thigh_check else R.drawable.front_r_3_thigh_point
                submitForm()
            }
            R.id.iv_l_shin -> {
                shinLeftChecked = !shinLeftChecked
                drawableRes = if (shinLeftChecked) R.drawable.front_l_2_leg_check else R.drawable.front_l_2_leg_point
                submitForm()
            }
            R.id.iv_r_shin -> {
                shinRightChecked = !shinRightChecked
                drawableRes = if (shinRightChecked) R.drawable.front_r_2_leg_check else R.drawable.front_r_2_leg_point
                submitForm()
            }
            R.id.iv_l_ankle -> {
                ankleLeftChecked = !ankleLeftChecked
                drawableRes = if (ankleLeftChecked) R.drawable.front_l_1_foot_check else R.drawable.front_l_1_foot_point
                submitForm()
            }
            R.id.iv_r_ankle -> {
                ankleRightChecked = !ankleRightChecked
                drawableRes = if (ankleRightChecked) R.drawable.front_r_1_foot_check else R.drawable.front_r_1_foot_point
                submitForm()
            }
            R.id.iv_head_back -> {
                headBackChecked = !headBackChecked
                drawableRes = if (headBackChecked) R.drawable.back_c_7_head_check else R.drawable.back_c_7_head_point
                submitForm()
            }
            R.id.iv_neck_back -> {
                neckBackChecked = !neckBackChecked
                drawableRes = if (neckBackChecked) R.drawable.back_c_8_neck_check else R.drawable.back_c_8_neck_point
                submitForm()
            }

            // spineChecked and buttocksChecked are declared among the front flags but use back_
            // drawables and back view ids here.
            R.id.iv_spine -> {
                spineChecked = !spineChecked
                drawableRes = if (spineChecked) R.drawable.back_c_9_back_check else R.drawable.back_c_9_back_point
                submitForm()
            }

            R.id.iv_waist_back -> {
                waistBackChecked = !waistBackChecked
                drawableRes = if (waistBackChecked) R.drawable.back_c_10_lumbus_check else R.drawable.back_c_10_lumbus_point
                submitForm()
            }

            R.id.iv_buttock -> {
                buttocksChecked = !buttocksChecked
                drawableRes = if (buttocksChecked) R.drawable.back_c_11_buttock_check else R.drawable.back_c_11_buttock_point
                submitForm()
            }

            R.id.iv_l_shoulder_back -> {
                shoulderLeftBackChecked = !shoulderLeftBackChecked
                drawableRes = if (shoulderLeftBackChecked) R.drawable.back_l_6_arm_check else R.drawable.back_l_6_arm_point
                submitForm()
            }

            R.id.iv_r_shoulder_back -> {
                shoulderRightBackChecked = !shoulderRightBackChecked
                drawableRes = if (shoulderRightBackChecked) R.drawable.back_r_6_arm_check else R.drawable.back_r_6_arm_point
                submitForm()
            }

            R.id.iv_l_arm_back -> {
                armLeftBackChecked = !armLeftBackChecked
                drawableRes = if (armLeftBackChecked) R.drawable.back_l_5_forearm_check else R.drawable.back_l_5_forearm_point
                submitForm()
            }
            R.id.iv_r_arm_back -> {
                armRightBackChecked = !armRightBackChecked
                drawableRes = if (armRightBackChecked) R.drawable.back_r_5_forearm_check else R.drawable.back_r_5_forearm_point
                submitForm()
            }
            R.id.iv_l_wrist_back -> {
                wristLeftBackChecked = !wristLeftBackChecked
                drawableRes = if (wristLeftBackChecked) R.drawable.back_l_4_hand_check else R.drawable.back_l_4_hand_point
                submitForm()
            }
            R.id.iv_r_wrist_back -> {
                wristRightBackChecked = !wristRightBackChecked
                drawableRes = if (wristRightBackChecked) R.drawable.back_r_4_hand_check else R.drawable.back_r_4_hand_point
                submitForm()
            }
            R.id.iv_l_hip_back -> {
                hipLeftBackChecked = !hipLeftBackChecked
                drawableRes = if (hipLeftBackChecked) R.drawable.back_l_3_thigh_check else R.drawable.back_l_3_thigh_point
                submitForm()
            }
            R.id.iv_r_hip_back -> {
                hipRightBackChecked = !hipRightBackChecked
                drawableRes = if (hipRightBackChecked) R.drawable.back_r_3_thigh_check else R.drawable.back_r_3_thigh_point
                submitForm()
            }
            R.id.iv_l_shin_back -> {
                shinLeftBackChecked = !shinLeftBackChecked
                drawableRes = if (shinLeftBackChecked) R.drawable.back_l_2_leg_check else R.drawable.back_l_2_leg_point
                submitForm()
            }
            R.id.iv_r_shin_back -> {
                shinRightBackChecked = !shinRightBackChecked
                drawableRes = if (shinRightBackChecked) R.drawable.back_r_2_leg_check else R.drawable.back_r_2_leg_point
                submitForm()
            }
            R.id.iv_l_ankle_back -> {
                ankleLeftBackChecked = !ankleLeftBackChecked
                drawableRes = if (ankleLeftBackChecked) R.drawable.back_l_1_foot_check else R.drawable.back_l_1_foot_point
                submitForm()
            }
            R.id.iv_r_ankle_back -> {
                ankleRightBackChecked = !ankleRightBackChecked
                drawableRes = if (ankleRightBackChecked) R.drawable.back_r_1_foot_check else R.drawable.back_r_1_foot_point
                submitForm()
            }
        }

        // The flag and the share-button state have already changed, so a detached view skips only
        // the redraw.
        ifViewAttached { view ->
            if (drawableRes != -1) {
                view.updateAreaView(viewId, drawableRes)
            }
        }
    }

    // Enables or disables the share button from the current flags; it is called after every toggle
    // and after each fetch.
    fun submitForm() {

        ifViewAttached { view ->
            view.validateShareButton(isValidForm())
        }
    }

    // True when at least one of the front or back flags is set, so the share button stays disabled
    // while nothing is selected.
    private fun isValidForm(): Boolean {
        return if (headChecked || neckChecked || chestChecked || waistChecked || pelvisChecked || shoulderLeftChecked || shoulderRightChecked
                || armLeftChecked || armRightChecked || wristLeftChecked || wristRightChecked || hipLeftChecked
                || hipRightChecked || shinLeftChecked || shinRightChecked || ankleLeftChecked || ankleRightChecked
                || headBackChecked || neckBackChecked || spineChecked || waistBackChecked || buttocksChecked
                || shoulderLeftBackChecked || shoulderRightBackChecked || armLeftBackChecked || armRightBackChecked
                || wristLeftBackChecked || wristRightBackChecked || hipLeftBackChecked || hipRightBackChecked
                || shinLeftBackChecked || shinRightBackChecked || ankleLeftBackChecked || ankleRightBackChecked) {
            true
        } else false
    }

    // Reports whether the response marks any zone as having data. The || chain stops at the first
    // true flag. A null result, or a null flag reached before any true one, makes the !! operator
    // throw a NullPointerException, so callers pass a complete response.
    internal fun hasShareZones(result: ShareAreasResponse?): Boolean {
        if (result?.hasHead!!
                || result.hasNeck!!
                || result.hasChest!!
                || result.hasWaist!!
                || result.hasPelvis!!
                || result.hasShoulderLeft!!
                || result.hasShoulderRight!!
                || result.hasArmLeft!!
                || result.hasArmRight!!
                || result.hasWristLeft!!
                || result.hasWristRight!!
                || result.hasHipLeft!!
                || result.hasHipRight!!
                || result.hasShinLeft!!
                || result.hasShinRight!!
                || result.hasAnkleLeft!!
                || result.hasAnkleRight!!
                || result.hasHeadBack!!
                || result.hasNeckBack!!
                || result.hasSpine!!
                || result.hasWaistBack!!
                || result.hasButtocks!!
                || result.hasShoulderLeftBack!!
                || result.hasShoulderRightBack!!
                || result.hasArmLeftBack!!
                || result.hasArmRightBack!!
                || result.hasWristLeftBack!!
                || result.hasWristRightBack!!
                || result.hasHipLeftBack!!
                || result.hasHipRightBack!!
                || result.hasShinLeftBack!!
                || result.hasShinRightBack!!
                || result.hasAnkleLeftBack!!
                || result.hasAnkleRightBack!!) {
            return true
        }

        return false
    }


    // Requests write access to external storage through RxPermissions and starts the PDF download
    // only when it is granted. A denial shows a dialog explaining why storage access is needed.
    fun onShareClicked() {
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(granted: Boolean) {
                        if (granted) {
                            downloadWithManager()

                        } else {
                            dialogManager.showPermissionsDialog(R.string.permissions_storage_message)
                        }
                    }
                })
    }


    // Re-applies the current selection state of one zone to its view without toggling anything,
    // using the same id-to-drawable mapping as onAreaClicked. Unknown ids leave drawableRes at -1,
    // so nothing is drawn.
    fun refreshAreaClicked(viewId: Int) {
        var drawableRes = -1
        when (viewId) {
            R.id.iv_head -> {
                drawableRes = if (headChecked) R.drawable.front_c_7_head_check else R.drawable.front_c_7_head_point
            }
            R.id.iv_neck -> {
                drawableRes = if (neckChecked) R.drawable.front_c_8_neck_check else R.drawable.front_c_8_neck_point
            }
            R.id.iv_chest -> {
                drawableRes = if (chestChecked) R.drawable.front_c_9_torax_check else R.drawable.front_c_9_torax_point
            }
            R.id.iv_waist -> {
                drawableRes = if (waistChecked) R.drawable.front_c_10_abdomen_check else R.drawable.front_c_10_abdomen_point
            }
            R.id.iv_pelvis -> {
                drawableRes = if (pelvisChecked) R.drawable.front_c_11_inguinal_check else R.drawable.front_c_11_inguinal_point
            }
            R.id.iv_l_shoulder -> {
                drawableRes = if (shoulderLeftChecked) R.drawable.front_l_6_arm_check else R.drawable.front_l_6_arm_point
            }
            R.id.iv_r_shoulder -> {
                drawableRes = if (shoulderRightChecked) R.drawable.front_r_6_arm_check else R.drawable.front_r_6_arm_point
            }
            R.id.iv_l_wrist -> {
                drawableRes = if (wristLeftChecked) R.drawable.front_l_4_hand_check else R.drawable.front_l_4_hand_point
            }
            R.id.iv_r_wrist -> {
                drawableRes = if (wristRightChecked) R.drawable.front_r_4_hand_check else R.drawable.front_r_4_hand_point
            }
            R.id.iv_l_arm -> {
                drawableRes = if (armLeftChecked) R.drawable.front_l_5_forearm_check else R.drawable.front_l_5_forearm_point
            }
            R.id.iv_r_arm -> {
                drawableRes = if (armRightChecked) R.drawable.front_r_5_forearm_check else R.drawable.front_r_5_forearm_point
            }
            R.id.iv_l_hip -> {
                drawableRes = if (hipLeftChecked) R.drawable.front_l_3_thigh_check else R.drawable.front_l_3_thigh_point
            }
            R.id.iv_r_hip -> {
                drawableRes = if (hipRightChecked) R.drawable.front_r_3_thigh_check else R.drawable.front_r_3_thigh_point
            }
            R.id.iv_l_shin -> {
                drawableRes = if (shinLeftChecked) R.drawable.front_l_2_leg_check else R.drawable.front_l_2_leg_point
            }
            R.id.iv_r_shin -> {
                drawableRes = if (shinRightChecked) R.drawable.front_r_2_leg_check else R.drawable.front_r_2_leg_point
            }
            R.id.iv_l_ankle -> {
                drawableRes = if (ankleLeftChecked) R.drawable.front_l_1_foot_check else R.drawable.front_l_1_foot_point
            }
            R.id.iv_r_ankle -> {
                drawableRes = if (ankleRightChecked) R.drawable.front_r_1_foot_check else R.drawable.front_r_1_foot_point
            }
            R.id.iv_head_back -> {
                drawableRes = if (headBackChecked) R.drawable.back_c_7_head_check else R.drawable.back_c_7_head_point
            }
            R.id.iv_neck_back -> {
                drawableRes = if (neckBackChecked) R.drawable.back_c_8_neck_check else R.drawable.back_c_8_neck_point
            }
            R.id.iv_spine -> {
                drawableRes = if (spineChecked) R.drawable.back_c_9_back_check else R.drawable.back_c_9_back_point
            }
            R.id.iv_waist_back -> {
                drawableRes = if (waistBackChecked) R.drawable.back_c_10_lumbus_check else R.drawable.back_c_10_lumbus_point
            }
            R.id.iv_buttock -> {
                drawableRes = if (buttocksChecked) R.drawable.back_c_11_buttock_check else R.drawable.back_c_11_buttock_point
            }
            R.id.iv_l_shoulder_back -> {
                drawableRes = if (shoulderLeftBackChecked) R.drawable.back_l_6_arm_check else R.drawable.back_l_6_arm_point
            }
            R.id.iv_r_shoulder_back -> {
                drawableRes = if (shoulderRightBackChecked) R.drawable.back_r_6_arm_check else R.drawable.back_r_6_arm_point
            }
            R.id.iv_l_arm_back -> {
                drawableRes = if (armLeftBackChecked) R.drawable.back_l_5_forearm_check else R.drawable.back_l_5_forearm_point
            }
            R.id.iv_r_arm_back -> {
                drawableRes = if (armRightBackChecked) R.drawable.back_r_5_forearm_check else R.drawable.back_r_5_forearm_point
            }
            R.id.iv_l_wrist_back -> {
                drawableRes = if (wristLeftBackChecked) R.drawable.back_l_4_hand_check else R.drawable.back_l_4_hand_point
            }
            R.id.iv_r_wrist_back -> {
                drawableRes = if (wristRightBackChecked) R.drawable.back_r_4_hand_check else R.drawable.back_r_4_hand_point
            }
            R.id.iv_l_hip_back -> {
                drawableRes = if (hipLeftBackChecked) R.drawable.back_l_3_thigh_check else R.drawable.back_l_3_thigh_point
            }
            R.id.iv_r_hip_back -> {
                drawableRes = if (hipRightBackChecked) R.drawable.back_r_3_thigh_check else R.drawable.back_r_3_thigh_point
            }
            R.id.iv_l_shin_back -> {
                drawableRes = if (shinLeftBackChecked) R.drawable.back_l_2_leg_check else R.drawable.back_l_2_leg_point
            }
            R.id.iv_r_shin_back -> {
                drawableRes = if (shinRightBackChecked) R.drawable.back_r_2_leg_check else R.drawable.back_r_2_leg_point
            }
            R.id.iv_l_ankle_back -> {
                drawableRes = if (ankleLeftBackChecked) R.drawable.back_l_1_foot_check else R.drawable.back_l_1_foot_point
            }
            R.id.iv_r_ankle_back -> {
                drawableRes = if (ankleRightBackChecked) R.drawable.back_r_1_foot_check else R.drawable.back_r_1_foot_point
            }
        }

        ifViewAttached { view ->
            if (drawableRes != -1) {
                view.updateAreaView(viewId, drawableRes)
            }
        }
    }

    // Builds the zones query value as the names of the selected zones in a fixed order, joined by
    // commas. For example, head and spine checked gives "head,spine": each name is appended with a
    // trailing comma and the final comma is removed.
    private fun getZonesInString(): String {
        val outputString = StringBuilder()

        if (headChecked) outputString.append("head").append(",")
        if (neckChecked) outputString.append("neck").append(",")
        if (chestChecked) outputString.append("chest").append(",")
        if (waistChecked) outputString.append("waist").append(",")
        if (pelvisChecked) outputString.append("pelvis").append(",")
        if (shoulderLeftChecked) outputString.append("shoulder_left").append(",")
        if (shoulderRightChecked) outputString.append("shoulder_right").append(",")
        if (armLeftChecked) outputString.append("arm_left").append(",")
        if (armRightChecked) outputString.append("arm_right").append(",")
        if (wristLeftChecked) outputString.append("wrist_left").append(",")
        if (wristRightChecked) outputString.append("wrist_right").append(",")
        if (hipLeftChecked) outputString.append("hip_left").append(",")
        if (hipRightChecked) outputString.append("hip_right").append(",")
        if (shinLeftChecked) outputString.append("shin_left").append(",")
        if (shinRightChecked) outputString.append("shin_right").append(",")
        if (ankleLeftChecked) outputString.append("ankle_left").append(",")
        if (ankleRightChecked) outputString.append("ankle_right").append(",")
        // Back zones are listed after all the front ones, and spine and buttocks fall among them
        // in this order.
        if (headBackChecked) outputString.append("head_back").append(",")
        if (neckBackChecked) outputString.append("neck_back").append(",")
        if (spineChecked) outputString.append("spine").append(",")
        if (waistBackChecked) outputString.append("waist_back").append(",")
        if (buttocksChecked) outputString.append("buttocks").append(",")
        if (shoulderLeftBackChecked) outputString.append("shoulder_left_back").append(",")
        if (shoulderRightBackChecked) outputString.append("shoulder_right_back").append(",")
        if (armLeftBackChecked) outputString.append("arm_left_back").append(",")
        if (armRightBackChecked) outputString.append("arm_right_back").append(",")
        if (wristLeftBackChecked) outputString.append("wrist_left_back").append(",")
        if (wristRightBackChecked) outputString.append("wrist_right_back").append(",")
        if (hipLeftBackChecked) outputString.append("hip_left_back").append(",")
        if (hipRightBackChecked) outputString.append("hip_right_back").append(",")
        if (shinLeftBackChecked) outputString.append("shin_left_back").append(",")
        if (shinRightBackChecked) outputString.append("shin_right_back").append(",")
        if (ankleLeftBackChecked) outputString.append("ankle_left_back").append(",")
        if (ankleRightBackChecked) outputString.append("ankle_right_back").append(",")

        // With nothing selected the builder is empty and the result is an empty string. Any
        // non-empty content ends in a comma, so removing the last character drops exactly that
        // separator.
        if (outputString.length > 1) {
            outputString.deleteCharAt(outputString.lastIndex)
        }

        return outputString.toString()
    }

    // Builds the report URL from the configured PDF endpoint, the stored access token, both date
    // strings and the zone list, then hands a download request to DownloadManager. The file is
    // saved to the public Downloads directory.
    private fun downloadWithManager() {
        // The token is appended directly to the endpoint, so the endpoint value must end with the
        // token's query key. The dates and zones follow as further query parameters without URL
        // encoding.
        val url = BuildConfig.PDF_API_ENDPOINT + prefs.accessToken +
                "&to=" + toDateStr +
                "&from=" + fromDateStr +
                "&zones=" + getZonesInString()

        // The progress dialog is shown before the request is queued.
        val uri = Uri.parse(url)
        ifViewAttached { view ->
            view.showReportsProgressDialog(true)
        }

        // The access token is masked so that it does not end up in the log
        Timber.d("Download url: " + url.replace("access-token=" + prefs.accessToken, "access-token=***"))
        // The file name is PS_REPORT immediately followed by today's date as yyyy-MM-dd, plus
        // .pdf. Two downloads on the same day therefore request the same file name.
        val reportName = "PS_REPORT" + DateTime.now().toString("yyyy-MM-dd")
        val fileName = reportName + ".pdf"
        val request = DownloadManager.Request(uri)
        //Restrict the types of networks over which this download may proceed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        //Set whether this download may proceed over a roaming connection.
        request.setAllowedOverRoaming(false)
        //Set the local destination for the downloaded file to the public Downloads directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // The title shown in the downloads notification is the file name, and the notification
        // stays visible after the download completes.
        request.setTitle(fileName)
        request.setVisibleInDownloadsUi(true)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // A null DownloadManager means the request is built and the progress dialog is shown, but
        // no download is queued.
        if (downloadManager != null) {
            downloadManager.enqueue(request)
        }
    }

    // Unchecks selections that the new response marks as absent. Flags are only ever cleared here,
    // never set, so a zone that regains data stays unchecked until tapped. A null result, or a
    // null value for a zone, leaves the matching flag unchanged because the safe call yields null,
    // which is not equal to false.
    internal fun setAreas(result: ShareAreasResponse?) {
        if (result?.hasHead == false) headChecked = false
        if (result?.hasNeck == false) neckChecked = false
        if (result?.hasChest == false) chestChecked = false
        if (result?.hasWaist == false) waistChecked = false
        if (result?.hasPelvis == false) pelvisChecked = false
        if (result?.hasShoulderLeft == false) shoulderLeftChecked = false
        if (result?.hasShoulderRight == false) shoulderRightChecked = false
        if (result?.hasArmLeft == false) wristLeftChecked = false
        if (result?.hasArmRight == false) wristRightChecked = false
        if (result?.hasWristLeft == false) armLeftChecked = false
        if (result?.hasWristRight == false) armRightChecked = false
        if (result?.hasHipLeft == false) hipLeftChecked = false
        if (result?.hasHipRight == false) hipRightChecked = false
        if (result?.hasShinLeft == false) shinLeftChecked = false
        if (result?.hasShinRight == false) shinRightChecked = false
        if (result?.hasAnkleLeft == false) ankleLeftChecked = false
        if (result?.hasAnkleRight == false) ankleRightChecked = false

        // The back-side zones are cleared by the same rule as the front ones.
        if (result?.hasHeadBack == false) headBackChecked = false
        if (result?.hasNeckBack == false) neckBackChecked = false
        if (result?.hasSpine == false) spineChecked = false
        if (result?.hasWaistBack == false) waistBackChecked = false
        if (result?.hasButtocks == false) buttocksChecked = false
        if (result?.hasShoulderLeftBack == false) shoulderLeftBackChecked = false
        if (result?.hasShoulderRightBack == false) shoulderRightBackChecked = false
        if (result?.hasArmLeftBack == false) wristLeftBackChecked = false
        if (result?.hasArmRightBack == false) wristRightBackChecked = false
        if (result?.hasWristLeftBack == false) armLeftBackChecked = false
        if (result?.hasWristRightBack == false) armRightBackChecked = false
        if (result?.hasHipLeftBack == false) hipLeftBackChecked = false
        if (result?.hasHipRightBack == false) hipRightBackChecked = false
        if (result?.hasShinLeftBack == false) shinLeftBackChecked = false
        if (result?.hasShinRightBack == false) shinRightBackChecked = false
        if (result?.hasAnkleLeftBack == false) ankleLeftBackChecked = false
        if (result?.hasAnkleRightBack == false) ankleRightBackChecked = false
    }
}
