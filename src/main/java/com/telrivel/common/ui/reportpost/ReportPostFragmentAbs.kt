/*
 * Shows the reasons from R.array.report_reasons as radio buttons and sends the picked one's label
 * to the presenter; onPostReported toasts and leaves the screen.
 */
package com.telrivel.common.ui.reportpost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.ui.community.argumentId
import javax.inject.Inject

/** Reports the post of Class.withId with one of the reasons, then goes back. */
abstract class ReportPostFragmentAbs : BaseMvpFragment<ReportPostView, ReportPostPresenter>(), ReportPostView {

    @Inject
    lateinit var mPresenter: ReportPostPresenter

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_report_post, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reasons = view.findViewById<RadioGroup>(R.id.rg_report_reasons)
        // The buttons get no ids here; RadioGroup assigns one to each added child, so
        // checkedRadioButtonId can find it.
        resources.getStringArray(R.array.report_reasons).forEach { reasons.addView(RadioButton(context).apply { text = it }) }
        view.findViewById<View>(R.id.btn_send_report).setOnClickListener {
            // With nothing picked checkedRadioButtonId is -1, findViewById returns null for it and
            // the presenter gets a null reason and toasts.
            mPresenter.report(argumentId, view.findViewById<RadioButton>(reasons.checkedRadioButtonId)?.text?.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, so the title is restored whenever this screen is shown again.
        mAppActivity.setTitle(R.string.report_post_title)
    }

    override fun onPostReported() {
        toast(R.string.report_sent)
        mAppActivity.mBackstack.pop()
    }
}
