/*
 * Loads the open surveys and posts the answers to one of them through CommonApi. Results reach
 * SurveyView only inside runFor, and each request is tracked in mDisposable.
 */
package com.telrivel.common.ui.survey

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.model.Survey
import com.telrivel.common.model.SurveyAnswer
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.SurveyAnswersRequest
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.runFor

interface SurveyView : BaseView {
    /** null: no survey waits for an answer. */
    fun showSurvey(survey: Survey?)
    fun onSurveySent()
}

class SurveyPresenter(private val api: CommonApi, private val dialogManager: DialogManager) : BaseRxPresenter<SurveyView>() {

    /** The first survey the user has not answered. */
    fun loadSurvey() {
        // Only the first survey of the list is shown. An empty list gives null, which the view
        // shows as no survey.
        mDisposable?.add(api.getSurveys().runFor(this) { view, surveys -> view.showSurvey(surveys.firstOrNull()) })
    }

    fun sendAnswers(survey: Survey, answers: List<SurveyAnswer>) {
        // The answers go under the survey's id, and the answer body is not used.
        mDisposable?.add(api.sendSurveyAnswers(survey.id, SurveyAnswersRequest(answers)).runFor(this) { view, _ ->
            dialogManager.showInfoDialog(R.string.survey_thanks)
            // The thanks dialog is opened before the view leaves the screen.
            view.onSurveySent()
        })
    }
}
