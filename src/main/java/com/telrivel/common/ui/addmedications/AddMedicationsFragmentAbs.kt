package com.telrivel.common.ui.addmedications

import android.os.Bundle
import androidx.fragment.app.FragmentTabHost
import com.telrivel.common.base.BaseFragment
import com.telrivel.common.model.Medication
import com.telrivel.common.ui.createmedication.CreateMedicationFragmentAbs
import com.telrivel.common.ui.medications.MedicationsListFragmentAbs

/**
 * Picking the user's own medications: the subclass lays out tabs of medication lists (mTabHost); the lists hand
 * back every medication they show (mMedications), which a new medication's name must not repeat.
 */
abstract class AddMedicationsFragmentAbs : BaseFragment() {

    lateinit var mTabHost: FragmentTabHost
    var mMedications: MutableList<Medication>? = null

    abstract fun getMedicationListFragmentClass(): Class<MedicationsListFragmentAbs>
    abstract fun getCreateMedicationFragmentClass(): Class<CreateMedicationFragmentAbs>

    /** The arguments of a list tab: its title, which tells the kind of medications it lists. */
    fun setBundle(title: Int): Bundle = Bundle().apply { putInt(MedicationsListFragmentAbs.TITLE, title) }

    companion object {
        /** [isFromProfile]: opened from the profile rather than from entering the day's treatments. */
        @JvmStatic
        fun newInstance(cls: Class<out AddMedicationsFragmentAbs>, isFromProfile: Boolean): AddMedicationsFragmentAbs =
            cls.newInstance()
    }
}
