/*
 * Keeps the user's per-medication counts for one day and sends them as a batch. init seeds mCounts
 * from the day's saved treatments. loadMedications fetches the catalogue, stores it, and hands the
 * view the user's own medications split into preventive and as-needed. Each row built by
 * createPreventiveMedicationItem edits mCounts through change, and sendMedicationBatch sends the
 * positive counts and passes the server's reply to the view.
 */
package com.telrivel.common.ui.entermedications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.db.UserDao
import com.telrivel.common.model.Medication
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.BaseObserver
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.runFor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface EnterMedicationsView : BaseView {
    /**
     * The two lists never overlap: a medication whose preventive value is neither constant appears
     * in neither list.
     */
    fun showMedicationList(preventiveMedications: List<Medication>, asNeededMedications: List<Medication>)
    /**
     * Gets the server's answer to sendMedicationBatch, copied into an ArrayList.
     */
    fun onMedicationsSent(medications: ArrayList<Medication>)
}

/**
 * The treatments taken on one tracker's day (dtoId, 0 while the day has no tracker): how many times each of the
 * user's medications was taken, sent as one batch.
 */
open class EnterMedicationsPresenter(private val dao: UserDao, private val commonApi: CommonApi) :
    BaseRxPresenter<EnterMedicationsView>() {

    var dtoId: Long = 0
    var dateOfCreating: String? = null
    /**
     * Maps a medication id to the times it was taken; its insertion order is the order of the sent
     * batch.
     */
    private val mCounts = LinkedHashMap<Long, Int>()

    fun init(trackerId: Long, date: String?, medications: List<Medication>?) {
        dtoId = trackerId
        dateOfCreating = date
        // Entries without a medicationId are skipped, a null count becomes 0, and a repeated id
        // keeps its last count.
        medications?.forEach { m -> m.medicationId?.let { mCounts[it] = m.count ?: 0 } }
    }

    /** The user's own medications, kept in ObjectBox as the catalogue the screens name them from. */
    fun loadMedications() {
        mDisposable?.add(commonApi.getMedications()
            .subscribeOn(Schedulers.io())
            .doOnNext { dao.boxStore.boxFor(Medication::class.java).put(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<List<Medication>>() {
                override fun onNext(medications: List<Medication>) {
                    val mine = medications.filter { it.mine }
                    ifViewAttached { view ->
                        view.showMedicationList(mine.filter { it.preventive == Constants.PREVENTIVE }, mine.filter { it.preventive == Constants.AS_NEEDED })
                    }
                }

                override fun onError(e: Throwable) {
                    // BaseObserver logs the error before the toast is shown.
                    super.onError(e)
                    ifViewAttached { it.toast(R.string.check_internet_connection) }
                }
            }))
    }

    /** A row with the medication's name and how many times it was taken, changed with - and +. */
    fun createPreventiveMedicationItem(medication: Medication, context: Context): View {
        val row = LayoutInflater.from(context).inflate(R.layout.item_enter_medication, null)
        val count = row.findViewById<TextView>(R.id.tv_medication_count)
        // The lookup uses medication.id, so a row starts from a saved count only when init stored
        // it under that same medicationId.
        count.text = (mCounts[medication.id] ?: 0).toString()
        row.findViewById<TextView>(R.id.tv_medication_name).text = medication.name
        row.findViewById<View>(R.id.btn_minus).setOnClickListener { count.text = change(medication.id, -1).toString() }
        row.findViewById<View>(R.id.btn_plus).setOnClickListener { count.text = change(medication.id, 1).toString() }
        return row
    }

    /**
     * Clamps at zero: from 0, minus stores and returns 0, and plus then gives 1; a zero count
     * stays in the map.
     */
    private fun change(medicationId: Long, by: Int): Int =
        maxOf(0, (mCounts[medicationId] ?: 0) + by).also { mCounts[medicationId] = it }

    /** Replaces the day's treatments with those taken at least once. */
    open fun sendMedicationBatch() {
        // Zero counts are left out; e.g. {5: 2, 7: 0} sends one Medication with medicationId 5 and
        // count 2, and all zeros send an empty batch.
        val batch = mCounts.filter { it.value > 0 }.map { (id, times) -> Medication().apply { medicationId = id; count = times } }
        mDisposable?.add(commonApi.sendMedicationBatch(dtoId, batch).runFor(this, { R.string.check_internet_connection }) { view, medications ->
            view.onMedicationsSent(ArrayList(medications))
        })
    }
}
