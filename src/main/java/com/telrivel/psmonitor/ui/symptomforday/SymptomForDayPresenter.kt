/*
 * Drives a calendar screen of daily psoriasis records. It loads a window of calendar entries from
 * PmApi, turns each day's flags into calendar drawables, and regroups every day's photos into one
 * list per body zone. Selecting a day moves the selection mark, records the day as the chosen date
 * and requests that day's trackers, which SymptomsForDayObserver receives. Month and year
 * navigation move mDateLabel and refresh the title and the next buttons, while onMonthChanged
 * recomputes the request window and reloads the calendar. putSymptom and onSelectDate share
 * mLastSelectedDate, mCalendarDates and mCalendarCurrentDates, so onSelectDate knows a day's
 * selected mark only after putSymptom has stored it.
 */
package com.telrivel.psmonitor.ui.symptomforday

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Pair

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.Medication
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.BaseUtils
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.network.entity.CalendarPsoriasisResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.HashMap
import java.util.LinkedHashSet

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Presenter for SymptomForDayView. The injected Resources supplies the initial transparent
 * drawable, PmApi serves the calendar and tracker requests, and UserDao gives both the current
 * user id and the ObjectBox store that completeMedications reads.
 */
class SymptomForDayPresenter @Inject constructor(
    private val resources: Resources,
    private val api: PmApi,
    private val userDao: UserDao
) :
    BaseRxPresenter<SymptomForDayView>() {

    /**
     * Tracker read by onAddSymptomsClicked; when it is non-null, that same object is sent to the
     * view instead of a newly built one.
     */
    var mTracker: PsoriasisTrackers? = null
    /**
     * Id of the current user, taken once at construction; it is null when UserDao has no current
     * user and is not updated anywhere else in this class.
     */
    private val mUserId: Long?

    var mHeadPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    /**
     * Front-zone photo lists, from the head list above through the right ankle. setPhotos rebuilds
     * them from each calendar response and getPhotoPointsByTitle returns them by title id. Callers
     * receive the list object itself, which the next setPhotos clears and refills in place.
     */
    var mNeckPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mChestPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mWaistPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftShoulderPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightShoulderPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftArmPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightArmPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftWristPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightWristPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mPelvisPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftHipPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightHipPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftShinPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightShinPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftAnklePhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightAnklePhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()

    /**
     * Back-zone counterparts, filled from the response keys ending in _back, plus the spine and
     * buttocks keys.
     */
    var mHeadBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mNeckBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mSpinePhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mWaistBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftShoulderBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightShoulderBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftBackArmPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightBackArmPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftBackWristPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightBackWristPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mButtocksPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftHipBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightHipBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftShinBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightShinBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mLeftAnkleBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()
    var mRightAnkleBackPhotos = mutableListOf<CalendarPsoriasisResponse.Photo>()

    /**
     * Month shown in the title and moved by the navigation handlers. It starts at the current
     * instant, so it carries the time of day, and later moves keep that time.
     */
    private var mDateLabel = DateTime.now()
    /**
     * Day whose trackers getSymptomNow requests and whose date string goes into a tracker built by
     * onAddSymptomsClicked; onSelectDate replaces it.
     */
    private var mChoosenDate = mDateLabel
    /**
     * Bounds of the calendar request, formatted by BaseUtils.getStringDateResponse; they are set
     * in init and by onMonthChanged.
     */
    private var mDateFrom: String
    private var mDateTo: String
    /**
     * Drawable per day, handed whole to the view by prepareCalendarDrawables. Keys are Date
     * values, which compare by exact instant, so the same day at two different times of day makes
     * two keys.
     */
    private val mCalendarDates = HashMap<Date?, Drawable?>()
    private val mCalendarCurrentDates = HashMap<Date?, Drawable?>()
    /**
     * Rash points collected by fillRashesPoints, each tagged with its highlight drawable and title
     * id.
     */
    var mRashesZones = mutableListOf<PsoriasisTrackers.Points.Point>()

    /**
     * The currently selected day, paired with the drawable to put back on it once another day is
     * picked.
     */
    private var mLastSelectedDate: Pair<Date?, Drawable?>?

    init {
        mUserId = userDao.getCurrentUser()?.id
        // From the 1st of the month two months back to the last day of this month.
        val minusMonths = mDateLabel.minusMonths(2).withDayOfMonth(mDateLabel.minusMonths(2).dayOfMonth().minimumValue)
        mDateFrom = BaseUtils.getStringDateResponse(minusMonths)
        val withDayOfMonth = mDateLabel.withDayOfMonth(mDateLabel.dayOfMonth().maximumValue)
        mDateTo = BaseUtils.getStringDateResponse(withDayOfMonth)
        // Seeds the selection with today and a transparent today shape, so the first onSelectDate
        // repaints today with that shape before it marks the new day.
        mLastSelectedDate = Pair(mDateLabel.toDate(), resources.getDrawable(R.drawable.shape_calendar_today_transparent))
    }

    /**
     * Empties both drawable maps. mLastSelectedDate is left as it is, so the next putSymptom still
     * recognises the selected day and gives it its selected mark.
     */
    fun clearDates() {
        mCalendarDates.clear()
        mCalendarCurrentDates.clear()
    }

    /**
     * Requests calendar entries for the current window, passing mDateTo before mDateFrom, and maps
     * the list through NonNullCalendarFilter before the observer sees it. Because mDisposable?.add
     * is a safe call, its argument is not evaluated when mDisposable is null, and then no request
     * is made; otherwise the subscription is held in mDisposable.
     */
    private fun fillCalendar() {
        // Progress is shown before the request; onNext and onError both hide it again.
        view?.showProgress(true)
        mDisposable?.add(api.getCalendarPsoriasis(mDateTo, mDateFrom)
            .map(NonNullCalendarFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<List<CalendarPsoriasisResponse>>() {
                // Calendar drawables are stored and pushed to the view first, then the per-zone
                // photo lists are rebuilt from the same list.
                override fun onNext(result: List<CalendarPsoriasisResponse>) {
                    prepareCalendarDrawables(result)
                    setPhotos(result)
                    view?.showProgress(false)
                }

                // BaseObserver's own error handling runs first, then the progress indicator is
                // hidden.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.showProgress(false)
                }
            }))
    }

    /**
     * Rebuilds every zone list from scratch. For each response day in order, each zone key adds
     * that day's photos to its list, so one list ends up holding the photos of all days in the
     * window in response order. Example: two days that both have both head photos give mHeadPhotos
     * four photos, the first day's pair first.
     */
    private fun setPhotos(result: List<CalendarPsoriasisResponse>) {
        clearPhotosLists()

        // Each key must match a key in the response's images map; a key that a day's map lacks
        // adds nothing for that day.
        result.forEach {
            addPhotosToList("head", it, mHeadPhotos)
            addPhotosToList("neck", it, mNeckPhotos)
            addPhotosToList("chest", it, mChestPhotos)
            addPhotosToList("waist", it, mWaistPhotos)
            addPhotosToList("pelvis", it, mPelvisPhotos)
            addPhotosToList("shoulder_left", it, mLeftShoulderPhotos)
            addPhotosToList("shoulder_right", it, mRightShoulderPhotos)
            addPhotosToList("arm_right", it, mRightArmPhotos)
            addPhotosToList("arm_left", it, mLeftArmPhotos)
            addPhotosToList("wrist_left", it, mLeftWristPhotos)
            addPhotosToList("wrist_right", it, mRightWristPhotos)
            addPhotosToList("hip_left", it, mLeftHipPhotos)
            addPhotosToList("hip_right", it, mRightHipPhotos)
            addPhotosToList("shin_left", it, mLeftShinPhotos)
            addPhotosToList("shin_right", it, mRightShinPhotos)
            addPhotosToList("ankle_left", it, mLeftAnklePhotos)
            addPhotosToList("ankle_right", it, mRightAnklePhotos)

            // Back keys follow the front ones; their lists are the back fields declared above.
            addPhotosToList("head_back", it, mHeadBackPhotos)
            addPhotosToList("neck_back", it, mNeckBackPhotos)
            addPhotosToList("spine", it, mSpinePhotos)
            addPhotosToList("waist_back", it, mWaistBackPhotos)
            addPhotosToList("buttocks", it, mButtocksPhotos)
            addPhotosToList("shoulder_left_back", it, mLeftShoulderBackPhotos)
            addPhotosToList("shoulder_right_back", it, mRightShoulderBackPhotos)
            addPhotosToList("arm_right_back", it, mRightBackArmPhotos)
            addPhotosToList("arm_left_back", it, mLeftBackArmPhotos)
            addPhotosToList("wrist_left_back", it, mLeftBackWristPhotos)
            addPhotosToList("wrist_right_back", it, mRightBackWristPhotos)
            addPhotosToList("hip_left_back", it, mLeftHipBackPhotos)
            addPhotosToList("hip_right_back", it, mRightHipBackPhotos)
            addPhotosToList("shin_left_back", it, mLeftShinBackPhotos)
            addPhotosToList("shin_right_back", it, mRightShinBackPhotos)
            addPhotosToList("ankle_left_back", it, mLeftAnkleBackPhotos)
            addPhotosToList("ankle_right_back", it, mRightAnkleBackPhotos)
        }
    }

    /**
     * Clears every zone list in place rather than replacing it, so list objects already handed out
     * by getPhotoPointsByTitle stay the ones being filled.
     */
    private fun clearPhotosLists() {
        mHeadPhotos.clear()
        mNeckPhotos.clear()
        mChestPhotos.clear()
        mWaistPhotos.clear()
        mPelvisPhotos.clear()
        mLeftShoulderPhotos.clear()
        mRightShoulderPhotos.clear()
        mRightArmPhotos.clear()
        mLeftArmPhotos.clear()
        mRightArmPhotos.clear()
        mLeftWristPhotos.clear()
        mRightWristPhotos.clear()
        mLeftHipPhotos.clear()
        mRightHipPhotos.clear()
        mLeftShinPhotos.clear()
        mRightShinPhotos.clear()
        mLeftAnklePhotos.clear()
        mRightAnklePhotos.clear()

        mHeadBackPhotos.clear()
        mNeckBackPhotos.clear()
        mSpinePhotos.clear()
        mWaistBackPhotos.clear()
        mButtocksPhotos.clear()
        mLeftShoulderBackPhotos.clear()
        mRightShoulderBackPhotos.clear()
        mRightBackArmPhotos.clear()
        mLeftBackArmPhotos.clear()
        mLeftBackWristPhotos.clear()
        mRightBackWristPhotos.clear()
        mLeftHipBackPhotos.clear()
        mRightHipBackPhotos.clear()
        mLeftShinBackPhotos.clear()
        mRightShinBackPhotos.clear()
        mLeftAnkleBackPhotos.clear()
        mRightAnkleBackPhotos.clear()
    }

    /**
     * The item's date is force-unwrapped before the lookup, so a response entry with a null date
     * throws NullPointerException, even when it has no photos for this zone.
     */
    private fun addPhotosToList(nameOfPoint: String, item: CalendarPsoriasisResponse, list: MutableList<CalendarPsoriasisResponse.Photo>) {
        getPoint(nameOfPoint, item.images, item.date!!)?.let { list.addAll(it) }
    }

    /**
     * Returns the index of the first photo whose date string equals date exactly, or -1 when none
     * does, including for an empty list. Example: photos dated d1, d1, d2 searched for d2 give 2;
     * searched for d1 they give 0.
     */
    fun indexOfPoint(list: List<CalendarPsoriasisResponse.Photo>, date: String): Int {
        list.forEachIndexed { index, photo -> if (photo.date == date) return index }
        return -1
    }

    /**
     * Maps a rash title string id, the kind fillRashesPoints stores in rashArea, to a zone photo
     * list. The returned list is the field itself, so it changes with later reloads. An unknown id
     * gives a fresh empty list that nothing else holds, so anything added to it is lost.
     */
    fun getPhotoPointsByTitle(title: Int): MutableList<CalendarPsoriasisResponse.Photo> {
        return when (title) {
            R.string.head_front_rash -> mHeadPhotos
            R.string.neck_front_rash -> mNeckPhotos
            R.string.chest_rash -> mChestPhotos
            R.string.waist_front_rash -> mWaistPhotos
            R.string.pelvis_rash -> mPelvisPhotos
            R.string.left_shoulder_front_rash -> mLeftShoulderPhotos
            R.string.right_shoulder_front_rash -> mRightShoulderPhotos
            R.string.right_arm_front_rash -> mRightWristPhotos
            R.string.left_arm_front_rash -> mLeftWristPhotos
            R.string.right_wrist_front_rash -> mRightArmPhotos
            R.string.left_wrist_front_rash -> mLeftArmPhotos
            R.string.left_hip_front_rash -> mLeftHipPhotos
            R.string.right_hip_front_rash -> mRightHipPhotos
            R.string.left_shin_front_rash -> mLeftShinPhotos
            R.string.right_shin_front_rash -> mRightShinPhotos
            R.string.right_ankle_front_rash -> mRightAnklePhotos
            R.string.left_ankle_front_rash -> mLeftAnklePhotos

            R.string.head_back_rash -> mHeadBackPhotos
            R.string.neck_back_rash -> mNeckBackPhotos
            R.string.spine_rash -> mSpinePhotos
            R.string.waist_back_rash -> mWaistBackPhotos
            R.string.buttock_rash -> mButtocksPhotos
            R.string.left_shoulder_back_rash -> mLeftShoulderBackPhotos
            R.string.right_shoulder_back_rash -> mRightShoulderBackPhotos
            R.string.right_arm_back_rash -> mRightBackWristPhotos
            R.string.left_arm_back_rash -> mLeftBackWristPhotos
            R.string.right_wrist_back_rash -> mRightBackArmPhotos
            R.string.left_wrist_back_rash -> mLeftBackArmPhotos
            R.string.left_hip_back_rash -> mLeftHipBackPhotos
            R.string.right_hip_back_rash -> mRightHipBackPhotos
            R.string.left_shin_back_rash -> mLeftShinBackPhotos
            R.string.right_shin_back_rash -> mRightShinBackPhotos
            R.string.left_ankle_back_rash -> mLeftAnkleBackPhotos
            R.string.right_ankle_back_rash -> mRightAnkleBackPhotos

            else -> mutableListOf()

        }
    }

    /**
     * Returns null when the zone key is missing, which addPhotosToList treats as nothing to add.
     * Otherwise it returns a set of zero to two photos, first before second, each built from that
     * photo's base URL, path and time plus the response day's date. A key whose flags are both
     * false gives an empty set.
     */
    private fun getPoint(nameOfPoint: String, images: Map<String, CalendarPsoriasisResponse.Point>, date: String): LinkedHashSet<CalendarPsoriasisResponse.Photo>? {
        if (images.isNotEmpty() && images.containsKey(nameOfPoint)) {
            val photos = linkedSetOf<CalendarPsoriasisResponse.Photo>()
            // The flag must be exactly true; a null flag or a missing point counts as no photo.
            if (images[nameOfPoint]?.hasFirstPhoto == true) {
                photos.add(CalendarPsoriasisResponse.Photo(images[nameOfPoint]?.image1BaseUrl, images[nameOfPoint]?.image1Path, images[nameOfPoint]?.image1Time, date))
            }
            if (images[nameOfPoint]?.hasSecondPhoto == true) {
                photos.add(CalendarPsoriasisResponse.Photo(images[nameOfPoint]?.image2BaseUrl, images[nameOfPoint]?.image2Path, images[nameOfPoint]?.image2Time, date))
            }
            return photos
        }
        return null
    }

    /**
     * Repaints the calendar for a newly picked day and loads its trackers. A null date is ignored,
     * and so is any instant after now, so today, even at its start, is accepted while a later day
     * is not.
     */
    fun onSelectDate(date: Date?) {
        if (date == null) {
            return
        }
        val dateTime = DateTime(date)
        if (dateTime.isAfterNow) {
            return
        }
        // The order matters here. First the previously selected day is repainted with its saved
        // drawable, then the new day with its selected mark. The old pair is written back into
        // mCalendarDates, and the new pair is built from whatever mCalendarDates holds for that
        // date afterwards.
        view?.setCalendarDate(mLastSelectedDate?.second, mLastSelectedDate?.first)
        view?.setCalendarDate(mCalendarCurrentDates[date], date)
        mCalendarDates[mLastSelectedDate?.first] = mLastSelectedDate?.second
        mLastSelectedDate = Pair(date, mCalendarDates[date])
        // The chosen date drives this request and also getSymptomNow and onAddSymptomsClicked.
        mChoosenDate = dateTime
        getSymptomsForDay(BaseUtils.getStringDateResponse(dateTime))
        view?.refreshCalendarView()
    }

    /**
     * Requests trackers again for mChoosenDate, which is the construction time until a day is
     * selected.
     */
    fun getSymptomNow() {
        getSymptomsForDay(BaseUtils.getStringDateResponse(mChoosenDate))
    }

    /**
     * Requests the trackers for one day string and hands the result to a SymptomsForDayObserver
     * built with this presenter. Progress is turned on here but not off; the same safe-call rule
     * as in fillCalendar applies to mDisposable.
     */
    private fun getSymptomsForDay(strDate: String) {
        view?.showProgress(true)
        mDisposable?.add(api.getPsoriasisTrackers(strDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(SymptomsForDayObserver(this)))
    }

    /**
     * A null or empty list hides the treatments. Nothing happens when no view is attached.
     */
    fun initialTreatments(treatments: List<Medication>?) {
        // A non-empty input whose entries all fail to match still goes to initializeTreatments, as
        // an empty list, rather than hiding the treatments.
        if (!treatments.isNullOrEmpty()) {
            ifViewAttached { it.initializeTreatments(completeMedications(treatments)) }
        } else {
            ifViewAttached(HideTreatmentsAction)
        }
    }


    /**
     * Keeps only the treatments whose medicationId equals a stored Medication id and whose count
     * is above zero, with a null count taken as zero. Each kept treatment gets the stored id and
     * name written onto it, so the caller's objects are changed. Example: treatments with
     * medicationId 3 and count 2, and medicationId 4 and count 0, against stored ids 3 and 4,
     * return only the first, named after stored medication 3.
     */
    private fun completeMedications(medications: List<Medication>?): List<Medication> {

        if (medications == null) return mutableListOf()
        val configured = mutableListOf<Medication>()
        // Every stored Medication is loaded from the ObjectBox box and matched in memory; an empty
        // or null result leaves configured empty.
        val objectBox = userDao.boxStore.boxFor(Medication::class.java)
        val medicationList = objectBox?.all
        Timber.d("Getting collection ${medicationList}")

        Observable.just(medicationList)
        if (!medicationList.isNullOrEmpty()) {
            // Every treatment is compared with every stored medication, so a stored id that
            // appears twice adds the matching treatment twice.
            medications.forEach { treatment ->
                medicationList.forEach { med ->
                    if (treatment.medicationId == med.id && (treatment.count ?: 0) > 0) {
                        treatment.id = med.id
                        treatment.name = med.name
                        configured.add(treatment)
                    }
                }
            }
        }
        return configured
    }
    /**
     * Returns true at the first front or back zone whose hasSymptoms is exactly true. Null points,
     * null zones and null flags all count as no symptoms, so a null argument gives false. It
     * checks the same zones that fillRashesPoints highlights.
     */
    fun hasAnySymptoms(points: PsoriasisTrackers.Points?): Boolean {
        if (points?.head?.hasSymptoms == true) {
            return true
        }
        if (points?.neck?.hasSymptoms == true) {
            return true
        }
        if (points?.waist?.hasSymptoms == true) {
            return true
        }
        if (points?.chest?.hasSymptoms == true) {
            return true
        }
        if (points?.pelvis?.hasSymptoms == true) {
            return true
        }
        if (points?.shoulderRight?.hasSymptoms == true) {
            return true
        }
        if (points?.shoulderLeft?.hasSymptoms == true) {
            return true
        }
        if (points?.armRight?.hasSymptoms == true) {
            return true
        }
        if (points?.armLeft?.hasSymptoms == true) {
            return true
        }
        if (points?.wristRight?.hasSymptoms == true) {
            return true
        }
        if (points?.wristLeft?.hasSymptoms == true) {
            return true
        }
        if (points?.hipRight?.hasSymptoms == true) {
            return true
        }
        if (points?.hipLeft?.hasSymptoms == true) {
            return true
        }
        if (points?.shinRight?.hasSymptoms == true) {
            return true
        }
        if (points?.shinLeft?.hasSymptoms == true) {
            return true
        }
        if (points?.ankleRight?.hasSymptoms == true) {
            return true
        }
        if (points?.ankleLeft?.hasSymptoms == true) {
            return true
        }
        if (points?.headBack?.hasSymptoms == true) {
            return true
        }
        if (points?.neckBack?.hasSymptoms == true) {
            return true
        }
        if (points?.waistBack?.hasSymptoms == true) {
            return true
        }
        if (points?.spine?.hasSymptoms == true) {
            return true
        }
        if (points?.buttocks?.hasSymptoms == true) {
            return true
        }
        if (points?.shoulderRightBack?.hasSymptoms == true) {
            return true
        }
        if (points?.shoulderLeftBack?.hasSymptoms == true) {
            return true
        }
        if (points?.armRightBack?.hasSymptoms == true) {
            return true
        }
        if (points?.armLeftBack?.hasSymptoms == true) {
            return true
        }
        if (points?.wristRightBack?.hasSymptoms == true) {
            return true
        }
        if (points?.wristLeftBack?.hasSymptoms == true) {
            return true
        }
        if (points?.hipRightBack?.hasSymptoms == true) {
            return true
        }
        if (points?.hipLeftBack?.hasSymptoms == true) {
            return true
        }
        if (points?.shinRightBack?.hasSymptoms == true) {
            return true
        }
        if (points?.shinLeftBack?.hasSymptoms == true) {
            return true
        }
        if (points?.ankleRightBack?.hasSymptoms == true) {
            return true
        }
        if (points?.ankleLeftBack?.hasSymptoms == true) {
            return true
        }
        return false
    }

    /**
     * When a tracker is loaded, the same object held in mTracker is reused and its
     * isDefaultPreventive is set to 0 before it goes to the view. Otherwise a new tracker is built
     * for the chosen day and the current user id, which is null when there is no current user.
     */
    fun onAddSymptomsClicked() {
        val tracker = if (mTracker != null) {
            mTracker?.isDefaultPreventive = 0
            mTracker
        } else {
            PsoriasisTrackers(userId = mUserId, dayOfInput = BaseUtils.getStringDateResponse(mChoosenDate))
        } ?: PsoriasisTrackers(userId = mUserId, dayOfInput = BaseUtils.getStringDateResponse(mChoosenDate))
        // The tracker reaches the view only inside ifViewAttached.
        ifViewAttached {
            tracker?.let { t: PsoriasisTrackers -> view?.onStartSymptomForPastClicked(t) }
        }
    }

    /**
     * Recomputes the request window around the given month, from the 1st of two months earlier to
     * the last day of the month after, then reloads. Example: month 1 of year Y gives the 1st of
     * month 11 of Y−1 through the last day of month 2 of Y, which is the 28th or the 29th
     * depending on Y.
     */
    fun onMonthChanged(month: Int, year: Int) {
        val minusMonths = DateTime().withYear(year).withMonthOfYear(month).minusMonths(2)
        // withMonthOfYear keeps today's day of the month, shortened to fit the target month; only
        // the year and month are taken from minusMonths, and withDayOfMonth(1) then sets the day.
        val firstPast = DateTime().withYear(minusMonths.year).withMonthOfYear(minusMonths.monthOfYear).withDayOfMonth(1)

        val plusMonths = DateTime().withYear(year).withMonthOfYear(month).plusMonths(1)
        // The maximum comes from plusMonths, which is in that same month, so it equals that
        // month's length.
        val lastNext = DateTime().withYear(plusMonths.year).withMonthOfYear(plusMonths.monthOfYear).withDayOfMonth(plusMonths.dayOfMonth().maximumValue)
        mDateFrom = BaseUtils.getStringDateResponse(firstPast)
        mDateTo = BaseUtils.getStringDateResponse(lastNext)
        fillCalendar()

        // The window above is computed and loaded first; the label, the title and the calendar
        // refresh follow only for a positive year and month.
        if (year > 0 && month > 0) {
            // withDate moves the label to the 1st of the month and keeps the current time of day.
            mDateLabel = DateTime().withDate(year, month, 1)
            refreshDateView()
            view?.refreshCalendarView()
        }
    }

    /**
     * Moves forward one month only while the result is still before now; otherwise nothing changes
     * and the calendar does not move.
     */
    fun onNextMonthClicked() {
        val nextMonth = mDateLabel.plusMonths(1)
        if (nextMonth.isBefore(DateTime.now())) {
            mDateLabel = nextMonth
            view?.moveCalendarToDate(mDateLabel.toDate())
            refreshDateView()
        }
    }

    /**
     * There is no lower bound, so moving back always succeeds.
     */
    fun onPreviousMonthClicked() {
        mDateLabel = mDateLabel.minusMonths(1)
        view?.moveCalendarToDate(mDateLabel.toDate())
        refreshDateView()
    }

    /**
     * Same rule as onNextMonthClicked over a year: a label less than a year before now cannot move
     * forward.
     */
    fun onNextYearClicked() {
        val nextYear = mDateLabel.plusYears(1)
        if (nextYear.isBefore(DateTime.now())) {
            mDateLabel = nextYear
            view?.moveCalendarToDate(mDateLabel.toDate())
            refreshDateView()
        }
    }

    fun onPreviousYearClicked() {
        mDateLabel = mDateLabel.minusYears(1)
        view?.moveCalendarToDate(mDateLabel.toDate())
        refreshDateView()
    }

    /**
     * Enables each next button only if a step of that size does not pass the current instant, then
     * sets the month title. Example: with the label in the current month, a month later is after
     * now, so the month button is disabled, and so is the year button.
     */
    fun refreshDateView() {
        val nextMonth = mDateLabel.plusMonths(1)
        val showNextMonthBtn = !nextMonth.isAfterNow
        val nextYear = mDateLabel.plusYears(1)
        val showNextYearBtn = !nextYear.isAfterNow

        view?.setNextButtonEnabled(showNextMonthBtn, showNextYearBtn)

        view?.setDateTitle(BaseUtils.formatMonthNote(mDateLabel))
    }

    /**
     * Stores a drawable for each response day through putSymptom, then gives the view the whole
     * map, which still holds entries from earlier loads until clearDates runs.
     */
    fun prepareCalendarDrawables(psSymptoms: List<CalendarPsoriasisResponse>) {
        for (symptom in psSymptoms) {
            putSymptom(symptom)
        }
        view?.fillCalendarDates(mCalendarDates)
        view?.refreshCalendarView()
    }

    /**
     * Skips entries whose date is empty or gives a null date when parsed. hasMarks is true when
     * any of the four flags is exactly true.
     */
    private fun putSymptom(symptom: CalendarPsoriasisResponse) {
        if (TextUtils.isEmpty(symptom.date)) {
            return
        }
        val date = BaseUtils.getDateFromStringDateResponse(symptom.date)
        if (date != null) {
            val hasMarks = symptom.hasSymptoms == true || symptom.hasFunctions == true || symptom.hasMoods == true || symptom.hasJoints == true
            // currentDrawable marks the day normally, selectedDrawable while the day is picked
            var currentDrawable: Drawable? = null
            // Both refs start empty. Only SymptomDrawableAction, and only if ifViewAttached runs
            // it, can fill them; when it doesn't, both drawables stay null.
            var selectedDrawable: Drawable? = currentDrawable
            val drawableRef = Ref.ObjectRef<Drawable>()
            val selectedDrawableRef = Ref.ObjectRef<Drawable>()
            ifViewAttached(SymptomDrawableAction(drawableRef, symptom, hasMarks, selectedDrawableRef))
            currentDrawable = drawableRef.element
            selectedDrawable = selectedDrawableRef.element
            // mCalendarCurrentDates keeps every day's selected mark, even null, independent of
            // selection. onSelectDate reads it to repaint the newly picked day.
            mCalendarCurrentDates[date.toDate()] = selectedDrawable
            // Days are compared at the start of the day, so the selected day matches whatever time
            // its Date carries. For that day the saved pair gets the normal mark to restore later,
            // while the map shows the selected mark. Any other day is written only when its normal
            // mark is non-null, so a null mark leaves an earlier entry in place.
            if (DateTime(mLastSelectedDate?.first).withTimeAtStartOfDay() == date.withTimeAtStartOfDay()) {
                mLastSelectedDate = Pair(date.toDate(), currentDrawable)
                mCalendarDates[date.toDate()] = selectedDrawable
            } else if (currentDrawable != null) {
                mCalendarDates[date.toDate()] = currentDrawable
            }
        }
    }

    /**
     * For each zone whose hasSymptoms is exactly true, sets the point's highlight drawable and
     * title id and appends the point to mRashesZones, front zones first, then back zones. The
     * points are changed in place, and this method appends to mRashesZones without clearing it.
     * Every title id set here is one that getPhotoPointsByTitle handles.
     */
    fun fillRashesPoints(trackers: PsoriasisTrackers?) {
        trackers?.points?.let { points: PsoriasisTrackers.Points ->
            if (points.head?.hasSymptoms == true) {
                // The non-null assertion rests on the check above, which is true only for a
                // non-null point; the same holds for every zone below.
                points.head!!.apply {
                    imageRashArea = R.drawable.sm_front_c_7_head_red
                    rashArea = R.string.head_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.neck?.hasSymptoms == true) {
                points.neck!!.apply {
                    imageRashArea = R.drawable.sm_front_c_8_neck_red
                    rashArea = R.string.neck_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.chest?.hasSymptoms == true) {
                points.chest!!.apply {
                    imageRashArea = R.drawable.sm_front_c_9_torax_red
                    rashArea = R.string.chest_rash
                    mRashesZones.add(this)
                }
            }
            if (points.waist?.hasSymptoms == true) {
                points.waist!!.apply {
                    imageRashArea = R.drawable.sm_front_c_10_abdomen_red
                    rashArea = R.string.waist_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.shoulderLeft?.hasSymptoms == true) {
                points.shoulderLeft!!.apply {
                    imageRashArea = R.drawable.sm_front_l_6_arm_red
                    rashArea = R.string.left_shoulder_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.shoulderRight?.hasSymptoms == true) {
                points.shoulderRight!!.apply {
                    imageRashArea = R.drawable.sm_front_r_6_arm_red
                    rashArea = R.string.right_shoulder_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.armLeft?.hasSymptoms == true) {
                points.armLeft!!.apply {
                    imageRashArea = R.drawable.sm_front_l_5_forearm_red
                    rashArea = R.string.left_arm_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.armRight?.hasSymptoms == true) {
                points.armRight!!.apply {
                    imageRashArea = R.drawable.sm_front_r_5_forearm_red
                    rashArea = R.string.right_arm_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.wristLeft?.hasSymptoms == true) {
                points.wristLeft!!.apply {
                    imageRashArea = R.drawable.sm_front_l_4_hand_red
                    rashArea = R.string.left_wrist_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.wristRight?.hasSymptoms == true) {
                points.wristRight!!.apply {
                    imageRashArea = R.drawable.sm_front_r_4_hand_red
                    rashArea = R.string.right_wrist_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.pelvis?.hasSymptoms == true) {
                points.pelvis!!.apply {
                    imageRashArea = R.drawable.sm_front_c_11_inguinal_red
                    rashArea = R.string.pelvis_rash
                    mRashesZones.add(this)
                }
            }
            if (points.hipLeft?.hasSymptoms == true) {
                points.hipLeft!!.apply {
                    imageRashArea = R.drawable.sm_front_l_3_thigh_red
                    rashArea = R.string.left_hip_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.hipRight?.hasSymptoms == true) {
                points.hipRight!!.apply {
                    imageRashArea = R.drawable.sm_front_r_3_thigh_red
                    rashArea = R.string.right_hip_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.shinLeft?.hasSymptoms == true) {
                points.shinLeft!!.apply {
                    imageRashArea = R.drawable.sm_front_l_2_leg_red
                    rashArea = R.string.left_shin_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.shinRight?.hasSymptoms == true) {
                points.shinRight!!.apply {
                    imageRashArea = R.drawable.sm_front_r_2_leg_red
                    rashArea = R.string.right_shin_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.ankleLeft?.hasSymptoms == true) {
                points.ankleLeft!!.apply {
                    imageRashArea = R.drawable.sm_front_l_1_foot_red
                    rashArea = R.string.left_ankle_front_rash
                    mRashesZones.add(this)
                }
            }
            if (points.ankleRight?.hasSymptoms == true) {
                points.ankleRight!!.apply {
                    imageRashArea = R.drawable.sm_front_r_1_foot_red
                    rashArea = R.string.right_ankle_front_rash
                    mRashesZones.add(this)
                }
            }

            // Back zones use the sm_back drawables and the back titles; spine and buttocks have no
            // left or right pair.
            if (points.headBack?.hasSymptoms == true) {
                points.headBack!!.apply {
                    imageRashArea = R.drawable.sm_back_c_7_head_red
                    rashArea = R.string.head_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.neckBack?.hasSymptoms == true) {
                points.neckBack!!.apply {
                    imageRashArea = R.drawable.sm_back_c_8_neck_red
                    rashArea = R.string.neck_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.spine?.hasSymptoms == true) {
                points.spine!!.apply {
                    imageRashArea = R.drawable.sm_back_c_9_back_red
                    rashArea = R.string.spine_rash
                    mRashesZones.add(this)
                }
            }
            if (points.waistBack?.hasSymptoms == true) {
                points.waistBack!!.apply {
                    imageRashArea = R.drawable.sm_back_c_10_lumbus_red
                    rashArea = R.string.waist_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.shoulderLeftBack?.hasSymptoms == true) {
                points.shoulderLeftBack!!.apply {
                    imageRashArea = R.drawable.sm_back_l_6_arm_red
                    rashArea = R.string.left_shoulder_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.shoulderRightBack?.hasSymptoms == true) {
                points.shoulderRightBack!!.apply {
                    imageRashArea = R.drawable.sm_back_r_6_arm_red
                    rashArea = R.string.right_shoulder_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.armLeftBack?.hasSymptoms == true) {
                points.armLeftBack!!.apply {
                    imageRashArea = R.drawable.sm_back_l_5_forearm_red
                    rashArea = R.string.left_arm_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.armRightBack?.hasSymptoms == true) {
                points.armRightBack!!.apply {
                    imageRashArea = R.drawable.sm_back_r_5_forearm_red
                    rashArea = R.string.right_arm_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.wristLeftBack?.hasSymptoms == true) {
                points.wristLeftBack!!.apply {
                    imageRashArea = R.drawable.sm_back_l_4_hand_red
                    rashArea = R.string.left_wrist_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.wristRightBack?.hasSymptoms == true) {
                points.wristRightBack!!.apply {
                    imageRashArea = R.drawable.sm_back_r_4_hand_red
                    rashArea = R.string.right_wrist_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.buttocks?.hasSymptoms == true) {
                points.buttocks!!.apply {
                    imageRashArea = R.drawable.sm_back_c_11_buttock_red
                    rashArea = R.string.buttock_rash
                    mRashesZones.add(this)
                }
            }
            if (points.hipLeftBack?.hasSymptoms == true) {
                points.hipLeftBack!!.apply {
                    imageRashArea = R.drawable.sm_back_l_3_thigh_red
                    rashArea = R.string.left_hip_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.hipRightBack?.hasSymptoms == true) {
                points.hipRightBack!!.apply {
                    imageRashArea = R.drawable.sm_back_r_3_thigh_red
                    rashArea = R.string.right_hip_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.shinLeftBack?.hasSymptoms == true) {
                points.shinLeftBack!!.apply {
                    imageRashArea = R.drawable.sm_back_l_2_leg_red
                    rashArea = R.string.left_shin_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.shinRightBack?.hasSymptoms == true) {
                points.shinRightBack!!.apply {
                    imageRashArea = R.drawable.sm_back_r_2_leg_red
                    rashArea = R.string.right_shin_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.ankleLeftBack?.hasSymptoms == true) {
                points.ankleLeftBack!!.apply {
                    imageRashArea = R.drawable.sm_back_l_1_foot_red
                    rashArea = R.string.left_ankle_back_rash
                    mRashesZones.add(this)
                }
            }
            if (points.ankleRightBack?.hasSymptoms == true) {
                points.ankleRightBack!!.apply {
                    imageRashArea = R.drawable.sm_back_r_1_foot_red
                    rashArea = R.string.right_ankle_back_rash
                    mRashesZones.add(this)
                }
            }
        }
    }
}
