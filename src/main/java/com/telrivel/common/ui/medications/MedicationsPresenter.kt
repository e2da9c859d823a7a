/*
 * Loads medications from CommonApi, writes every received one to the ObjectBox box on the io
 * thread, and shows them filtered by kind on the main thread. setMine adds or removes a medication
 * from the user's list on the server, writes the server's copy to the box, and copies its mine
 * flag back onto the object the view holds. Failures of both calls show a connectivity dialog.
 */
package com.telrivel.common.ui.medications

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.model.Medication
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.DialogManager
import io.objectbox.BoxStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface MedicationsView : BaseView {
    /** [medications] of the list's kind; [all] that the server sent. */
    fun showMedications(medications: List<Medication>, all: List<Medication>)
}

/** The medications from the server, kept in ObjectBox; marking one as the user's own is kept on both. */
class MedicationsPresenter(private val api: CommonApi, boxStore: BoxStore, private val dialogManager: DialogManager) :
    BaseRxPresenter<MedicationsView>() {

    private val box = boxStore.boxFor(Medication::class.java)

    /**
     * The argument is matched against each medication's preventive field; e.g. Constants.AS_NEEDED
     * keeps only the medications whose preventive equals it.
     */
    fun loadMedications(preventive: Int) {
        mDisposable?.add(api.getMedications()
            .subscribeOn(Schedulers.io())
            .doOnNext { box.put(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<List<Medication>>() {
                override fun onNext(medications: List<Medication>) {
                    // The view gets both the filtered list and the full one.
                    ifViewAttached { it.showMedications(medications.filter { m -> m.preventive == preventive }, medications) }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dialogManager.showInfoDialog(R.string.check_internet_connection)
                }
            }))
    }

    fun setMine(medication: Medication, mine: Boolean) {
        val request = if (mine) api.addMyMedication(medication.id) else api.removeMyMedication(medication.id)
        mDisposable?.add(request
            .subscribeOn(Schedulers.io())
            .doOnNext { box.put(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Medication>() {
                override fun onNext(updated: Medication) {
                    // Updates the instance the list row holds, so a later toggle of the same row
                    // starts from the server's value.
                    medication.mine = updated.mine
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dialogManager.showInfoDialog(R.string.check_internet_connection)
                }
            }))
    }
}
