/*
 * Builds the add-medication screen: inflates a layout with a tab host holding one medication list
 * tab, and wires two buttons. One pushes a create-medication screen, with a copy of the current
 * medications, onto the host activity's back stack. The other leaves through back navigation. The
 * two overrides give the base class the concrete list and create fragment classes.
 */
package com.telrivel.psmonitor.ui.addmedications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.telrivel.common.ui.addmedications.AddMedicationsFragmentAbs
import com.telrivel.common.ui.createmedication.CreateMedicationFragmentAbs
import com.telrivel.common.ui.medications.MedicationsListFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.ui.createmedication.CreateMedicationFragment
import com.telrivel.psmonitor.ui.medications.MedicationsListFragment

class AddMedicationsFragment : AddMedicationsFragmentAbs() {
    /**
     * Class is invariant in its type parameter, so the concrete class object is cast to the base
     * type this override must return.
     */
    override fun getMedicationListFragmentClass() = MedicationsListFragment::class.java as Class<MedicationsListFragmentAbs>


    override fun getCreateMedicationFragmentClass() = CreateMedicationFragment::class.java as Class<CreateMedicationFragmentAbs>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_treatment, container, false)

        mTabHost = view.findViewById(android.R.id.tabhost)

        activity?.apply {
            // The host must be set up with the child fragment manager and container before any tab
            // is added.
            mTabHost.setup(this, childFragmentManager, R.id.child_fragment)
        }

        mTabHost.addTab(mTabHost.newTabSpec("TAG2")
                .setIndicator(getString(R.string.as_needed)),
                getMedicationListFragmentClass(), setBundle(R.string.as_needed))

        val btnSave: Button = view.findViewById(R.id.btn_add_another_medication)
        val btnDoneAdding: Button = view.findViewById(R.id.btn_done_adding)

        btnSave.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mMedications!=null&&mAppActivity.mBackstack!=null){
                    // Passes a copy, so the new screen does not share this fragment's list.
                    val args= ArrayList(mMedications!!)
                    mAppActivity.mBackstack?.push(CreateMedicationFragmentAbs.newInstance(getCreateMedicationFragmentClass(),args))
                }
            }
        })

        btnDoneAdding.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })
        return view
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.add_treatment)
    }

}
