package com.telrivel.common.ui.entermedications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.Medication
import com.telrivel.common.ui.addmedications.AddMedicationsFragmentAbs
import com.telrivel.common.ui.insights.InsightsNewFragmentAbs
import javax.inject.Inject

/**
 * Today's (or a tracker's) treatments: how often each of the user's medications was taken. Done sends them, hands
 * the list to the target fragment ("request_medications") and goes on to the insights or back.
 */
abstract class EnterMedicationsFragmentAbs : BaseMvpFragment<EnterMedicationsView, EnterMedicationsPresenter>(),
    EnterMedicationsView {

    @Inject
    lateinit var mPresenter: EnterMedicationsPresenter

    abstract fun getInsightsFragmentClass(): Class<InsightsNewFragmentAbs>
    abstract fun getAddMedicationFragmentClass(): Class<AddMedicationsFragmentAbs>
    abstract fun getMedsTitle(): Int

    override fun createPresenter() = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        mPresenter.init(args.getLong(TRACKER_ID), args.getString(DATE), args.getParcelableArrayList(MEDICATIONS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_meds_title).setText(getMedsTitle())
        view.findViewById<View>(R.id.btn_add_medication).setOnClickListener {
            mAppActivity.mBackstack?.push(AddMedicationsFragmentAbs.newInstance(getAddMedicationFragmentClass(), false))
        }
        view.findViewById<View>(R.id.btn_done).setOnClickListener { mPresenter.sendMedicationBatch() }
        mPresenter.loadMedications()
    }

    override fun onMedicationsSent(medications: ArrayList<Medication>) {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(REQUEST_MEDICATIONS, medications))
        if (requireArguments().getBoolean(SHOW_INSIGHTS)) {
            mAppActivity.mBackstack?.push(InsightsNewFragmentAbs.newInstance(getInsightsFragmentClass(), true))
        } else {
            mAppActivity.mBackstack?.pop() ?: activity?.onBackPressed()
        }
    }

    companion object {
        const val REQUEST_MEDICATIONS = "request_medications"
        private const val TRACKER_ID = "tracker_id"
        private const val DATE = "date"
        private const val MEDICATIONS = "medications"
        private const val SHOW_INSIGHTS = "show_insights"

        /** [trackerId] 0 for a day without a tracker yet; [isCreate] when the day has no treatments yet. */
        @JvmStatic
        fun newInstance(
            cls: Class<out EnterMedicationsFragmentAbs>, trackerId: Long, date: String, isCreate: Boolean, showInsights: Boolean,
            medications: ArrayList<Medication>?
        ): EnterMedicationsFragmentAbs = cls.newInstance().apply {
            arguments = Bundle().apply {
                putLong(TRACKER_ID, trackerId)
                putString(DATE, date)
                putBoolean(SHOW_INSIGHTS, showInsights)
                putParcelableArrayList(MEDICATIONS, medications)
            }
        }
    }
}
