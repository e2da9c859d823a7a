/*
 * Takes the existing medications from its arguments and hands them to the presenter in onCreate.
 * On Save it passes the typed name for the presenter to check and create, and it closes when the
 * presenter reports success.
 */
package com.telrivel.common.ui.createmedication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.Medication
import javax.inject.Inject

/** A new medication's name; Save creates it and goes back to the list. */
abstract class CreateMedicationFragmentAbs : BaseMvpFragment<CreateMedicationView, CreateMedicationPresenter>(),
    CreateMedicationView {

    @Inject
    lateinit var mPresenter: CreateMedicationPresenter

    override fun createPresenter() = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the arguments lack the list, an empty one is used, so the presenter is never given
        // null.
        mPresenter.setMedications(requireArguments().getParcelableArrayList<Medication>(MEDICATIONS) ?: ArrayList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_medication, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = view.findViewById<EditText>(R.id.et_medication_name)
        view.findViewById<View>(R.id.btn_save).setOnClickListener { mPresenter.createMedication(name.text.toString()) }
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.add_treatment)
    }

    override fun onMedicationCreated() {
        // This pops the hosting activity's back stack. When mBackstack is null, or pop yields
        // null, it falls back to the activity's own back handling.
        mAppActivity.mBackstack?.pop() ?: activity?.onBackPressed()
    }

    companion object {
        /**
         * This is the argument key for the list: newInstance writes the list under it, and
         * onCreate reads it back. cls is created through its no-argument constructor.
         */
        private const val MEDICATIONS = "medications"

        /** [medications]: those the new one's name must not repeat. */
        @JvmStatic
        fun newInstance(cls: Class<out CreateMedicationFragmentAbs>, medications: ArrayList<Medication>): CreateMedicationFragmentAbs =
            cls.newInstance().apply { arguments = Bundle().apply { putParcelableArrayList(MEDICATIONS, medications) } }
    }
}
