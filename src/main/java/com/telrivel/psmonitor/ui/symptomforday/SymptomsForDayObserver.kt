/*
 * Takes the tracker loaded for the shown day and pushes it into the presenter's shared state and
 * into the view. For each tracker it stores it as mTracker, reloads treatments and rebuilds
 * mRashesZones before the view redraws symptoms. It then sets the FAB, the tracker info, the edit
 * button, and the mood, stress and joint sections. On error it clears the rash zones and the
 * tracker, which brings back the no-tracker state. Both paths turn the progress indicator off.
 */
package com.telrivel.psmonitor.ui.symptomforday

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.toBoolean
import com.telrivel.psmonitor.model.PsoriasisTrackers

class SymptomsForDayObserver(private val presenter: SymptomForDayPresenter) : BaseObserver<PsoriasisTrackers>() {
    override fun onNext(t: PsoriasisTrackers?) {
        // Stored first because the view action below reads mTracker rather than t.
        presenter.mTracker = t
        presenter.initialTreatments(presenter.mTracker?.medications)
        // Either branch clears mRashesZones before initSymptomView; otherwise the rash points of
        // the previous day would still be drawn.
        if (t?.isDefaultPreventive.toBoolean()) {
            // Such a day shows no rash points, so those of the day shown before are dropped.
            presenter.mRashesZones.clear()
            presenter.view?.initSymptomView()
        } else {
            // Clearing first means fillRashesPoints fills an empty collection instead of adding to
            // the previous day's points.
            presenter.mRashesZones.clear()
            presenter.fillRashesPoints(t)
            presenter.view?.initSymptomView()
        }
        // The FAB and tracker info are shown only when there is no tracker. Moods and stress are
        // set only when present, while the joint section gets mTracker even when it is null.
        presenter.ifViewAttached(object : MvpBasePresenter.ViewAction<SymptomForDayView> {
            override fun run(view: SymptomForDayView) {
                view.setVisibilityFab(presenter.mTracker == null)
                view.setVisibilityInfoAboutTracker(presenter.mTracker == null)
                view.initEditTrackerButton(presenter.mTracker != null, presenter.hasAnySymptoms(presenter.mTracker?.points))
                t?.moods?.let { view.initMoodsView(it) }
                t?.dailyStress?.let { view.initializeStressView(it) }
                view.initializeJointSymptomsView(presenter.mTracker)
            }
        })
        // The safe call makes this do nothing when no view is attached.
        presenter.view?.showProgress(false)
    }

    override fun onError(e: Throwable) {
        presenter.mRashesZones.clear()
        presenter.view?.initSymptomView()
        presenter.view?.showProgress(false)
        // Nulling mTracker before the action makes it show the FAB and info and pass false for
        // both edit-button flags.
        presenter.mTracker = null
        presenter.ifViewAttached(object : MvpBasePresenter.ViewAction<SymptomForDayView> {
            override fun run(view: SymptomForDayView) {
                view.setVisibilityFab(presenter.mTracker == null)
                view.setVisibilityInfoAboutTracker(presenter.mTracker == null)
                view.initEditTrackerButton(presenter.mTracker != null, false)
            }
        })
    }
}
