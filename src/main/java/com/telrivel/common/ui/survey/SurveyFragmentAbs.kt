/*
 * Asks the presenter for a survey once its view exists. It then builds one row per question, with
 * the layout chosen by question type. On send, it reads the answers back out of those rows in
 * question order. The presenter calls showSurvey with the survey or null, and calls onSurveySent
 * after a successful send.
 */
package com.telrivel.common.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.Survey
import com.telrivel.common.model.SurveyAnswer
import com.telrivel.common.ui.home.HomeFragmentAbs
import com.telrivel.common.utils.Constants
import javax.inject.Inject

/** Asks the questions of the waiting survey (a rate of 1 to 5 or a text), sends the answers, then goes home. */
abstract class SurveyFragmentAbs : BaseMvpFragment<SurveyView, SurveyPresenter>(), SurveyView {

    @Inject
    lateinit var mPresenter: SurveyPresenter

    abstract val homeFragmentClass: Class<HomeFragmentAbs>

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_survey, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this screen reloads the survey.
        mPresenter.loadSurvey()
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.survey_title)
    }

    override fun showSurvey(survey: Survey?) {
        val view = requireView()
        // The no-survey text and the send button are toggled opposite to each other.
        view.findViewById<View>(R.id.tv_no_survey).visibility = if (survey == null) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btn_send).visibility = if (survey == null) View.GONE else View.VISIBLE
        // With no survey nothing else is built, and the send button keeps whatever listener it
        // had.
        survey ?: return
        view.findViewById<TextView>(R.id.tv_survey_title).text = survey.title
        val list = view.findViewById<LinearLayout>(R.id.ll_questions)
        list.removeAllViews()
        // rows holds the inflated views in the same order as survey.questions. The zip in the send
        // listener relies on that order to pair each answer with its question.
        val rows = survey.questions.map { question ->
            val rate = question.type == Constants.QUESTION_TYPE_RATE
            // A rate question gets the RatingBar layout; any other type gets the text layout.
            layoutInflater.inflate(if (rate) R.layout.item_question_rate else R.layout.item_question_text, list, false).apply {
                findViewById<TextView>(R.id.tv_question).text = question.text
                list.addView(this)
            }
        }
        view.findViewById<View>(R.id.btn_send).setOnClickListener {
            // Answers are read at click time, so they reflect what the user entered.
            mPresenter.sendAnswers(survey, survey.questions.zip(rows) { question, row ->
                val rating = row.findViewById<RatingBar?>(R.id.rb_answer)?.rating?.toInt()
                // Each row holds only one of the two inputs, so the other lookup gives null. A
                // rating is truncated, so 3.5 stars sends 3, and an untouched 0 becomes null. A
                // text row sends whatever was typed, even nothing.
                SurveyAnswer(question.id, rating?.takeIf { it > 0 }, row.findViewById<EditText?>(R.id.et_answer)?.text?.toString())
            })
        }
    }

    /** Back to home: the screen under this one, or a new home screen. */
    override fun onSurveySent() {
        // The popped screen is checked. If it is not a home fragment, or pop() gave null, a new
        // home fragment is pushed.
        if (!homeFragmentClass.isInstance(mAppActivity.mBackstack.pop())) mAppActivity.mBackstack.push(homeFragmentClass.newInstance())
    }
}
