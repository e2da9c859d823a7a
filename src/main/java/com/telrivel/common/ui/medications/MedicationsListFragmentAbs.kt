/*
 * One tab of the add-medications pager: the tab's title argument selects the kind, as-needed or
 * preventive, that the presenter loads. showMedications rebuilds a checkbox row for each
 * medication of that kind and also hands the full server list to the parent
 * AddMedicationsFragmentAbs through its mMedications. Toggling a row asks the presenter to add the
 * medication to the user's list or remove it.
 */
package com.telrivel.common.ui.medications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.Medication
import com.telrivel.common.ui.addmedications.AddMedicationsFragmentAbs
import com.telrivel.common.ui.createmedication.CreateMedicationFragmentAbs
import com.telrivel.common.utils.Constants
import javax.inject.Inject

/** A tab of AddMedications: the medications of one kind (the tab's title), checked when they are the user's own. */
abstract class MedicationsListFragmentAbs : BaseMvpFragment<MedicationsView, MedicationsPresenter>(), MedicationsView {

    @Inject
    lateinit var mPresenter: MedicationsPresenter

    abstract fun getCreateMedicationFragmentClass(): Class<CreateMedicationFragmentAbs>

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_medications_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was created without arguments; TITLE holds a
        // string resource id.
        val title = requireArguments().getInt(TITLE)
        // Any title other than as_needed selects the preventive kind.
        mPresenter.loadMedications(if (title == R.string.as_needed) Constants.AS_NEEDED else Constants.PREVENTIVE)
    }

    /**
     * The parent gets a mutable copy of the full list; when this fragment's parent is not an
     * AddMedicationsFragmentAbs, nothing is shared.
     */
    override fun showMedications(medications: List<Medication>, all: List<Medication>) {
        (parentFragment as? AddMedicationsFragmentAbs)?.mMedications = all.toMutableList()
        val list = requireView().findViewById<LinearLayout>(R.id.ll_medications)
        list.removeAllViews()
        for (medication in medications) {
            val row = layoutInflater.inflate(R.layout.item_medication, list, false) as CheckBox
            row.text = medication.name
            row.isChecked = medication.mine
            // The listener is attached after isChecked is set, so building the rows sends no
            // requests.
            row.setOnCheckedChangeListener { _, checked -> mPresenter.setMine(medication, checked) }
            list.addView(row)
        }
    }

    companion object {
        const val TITLE = "title"
    }
}
