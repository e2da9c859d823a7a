/*
 * Extends the shared medication presenter so that a batch of medications is tied to a psoriasis
 * tracker entry on the server. When no entry id is known yet, it posts a new tracker for the
 * current user and creation date. It stores the returned id in dtoId and then runs the base batch
 * send. Once an id exists, sends go straight to the base.
 */
package com.telrivel.psmonitor.ui.entertreatments

import com.telrivel.common.db.UserDao
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.entermedications.EnterMedicationsPresenter
import com.telrivel.common.utils.BaseObserver
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.network.PmApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EnterTreatmentsPresenter @Inject constructor(
    val pmApi: PmApi,
    dao: UserDao,
    commonApi: CommonApi
) : EnterMedicationsPresenter(dao, commonApi) {

    /**
     * Read once at construction. It is null when no current user is stored, and the tracker is
     * then posted with a null userId.
     */
    private var mUserId: Long? = dao.getCurrentUser()?.id

    override fun sendMedicationBatch() {
        if (dtoId == 0L) {
            // No tracker entry yet: create one first, the batch is sent once its id is known
            postSymptoms(
                PsoriasisTrackers(
                    userId = mUserId,
                    createdDate = dateOfCreating
                )
            )
        } else {
            super.sendMedicationBatch()
        }
    }

    private fun postSymptoms(psoriasisTrackers: PsoriasisTrackers) {
        // If mDisposable is null the request is never made, because Kotlin's safe call skips
        // evaluating its argument.
        mDisposable?.add(
            pmApi.postPsoriasisTrackers(psoriasisTrackers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<PsoriasisTrackers>() {
                    override fun onNext(psoriasisTrackers: PsoriasisTrackers?) {
                        // A missing or zero id leaves dtoId at 0. The batch is then not sent, and
                        // the next sendMedicationBatch posts a new tracker.
                        dtoId = psoriasisTrackers?.id ?: 0L
                        if (dtoId != 0L) {
                            // This calls the base implementation directly, bypassing the override
                            // so it neither re-checks dtoId nor posts another tracker.
                            super@EnterTreatmentsPresenter.sendMedicationBatch()
                        }
                    }
                })
        )
    }
}
