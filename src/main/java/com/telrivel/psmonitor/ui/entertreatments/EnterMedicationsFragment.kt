/*
 * Supplies this app's version of the shared medication-entry screen. Its presenter is injected
 * through EnterTreatmentsModule, it inflates its own layout, titles the screen as treatments, and
 * names the insights and add-medication screens to open. The presenter reports medications through
 * showMedicationList, which turns each entry into a row view that the presenter builds and stacks
 * them in one layout.
 */
package com.telrivel.psmonitor.ui.entertreatments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telrivel.common.model.Medication
import com.telrivel.common.ui.addmedications.AddMedicationsFragmentAbs
import com.telrivel.common.ui.entermedications.EnterMedicationsFragmentAbs
import com.telrivel.common.ui.insights.InsightsNewFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.entertreatments.EnterTreatmentsModule
import com.telrivel.psmonitor.ui.addmedications.AddMedicationsFragment
import com.telrivel.psmonitor.ui.insights.InsightsFragment

class EnterMedicationsFragment : EnterMedicationsFragmentAbs() {

    override fun injectPresenter() {
        PmApplication.appComponent
            .plus(EnterTreatmentsModule())
            .inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getInsightsFragmentClass(): Class<InsightsNewFragmentAbs> =
        InsightsFragment::class.java as Class<InsightsNewFragmentAbs>

    @Suppress("UNCHECKED_CAST")
    override fun getAddMedicationFragmentClass(): Class<AddMedicationsFragmentAbs> =
        AddMedicationsFragment::class.java as Class<AddMedicationsFragmentAbs>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_enter_medications, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Setting the title on every resume restores it when the user returns from another screen.
        mAppActivity.setTitle(R.string.treatments)
    }

    override fun showMedicationList(preventiveMedications: List<Medication>, asNeededMedications: List<Medication>) {
        // Only the as-needed list is walked, and the presenter supplies one row per entry, which
        // is appended to treatments_list. Nothing is cleared first, so a repeated call adds its
        // rows again.
        for (m in asNeededMedications) {
            // Nothing is added while the fragment is detached from an activity or when
            // treatments_list is absent. The view!! still throws if the activity is present but
            // the view has been destroyed.
            activity?.let { activity ->
                (view!!.findViewById(R.id.treatments_list) as LinearLayout?)?.let { layout ->
                    layout.addView(mPresenter.createPreventiveMedicationItem(m, activity))
                }
            }
        }
    }

    override fun getMedsTitle() : Int = R.string.treatments

}
