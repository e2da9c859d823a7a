package com.telrivel.common.model

/** A survey the user has not answered yet; its questions are rated (Constants.QUESTION_TYPE_RATE) or answered in text. */
class Survey {
    var id: Long = 0
    var title: String? = null
    var questions: List<Question> = emptyList()

    class Question {
        var id: Long = 0
        var type: String? = null
        var text: String? = null
    }
}

/** The answer to one question: a rate from 1 to 5, or a text. */
class SurveyAnswer(val questionId: Long, val rate: Int?, val text: String?)
