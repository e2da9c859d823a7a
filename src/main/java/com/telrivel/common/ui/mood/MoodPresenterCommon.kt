package com.telrivel.common.ui.mood

import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.model.Mood
import com.telrivel.common.model.Tracker
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils

interface MoodView : BaseView {
    fun changeScreen()
}

/** The day's record being edited (mTracker) and the moods picked on the screen (mTempMood); Done saves them. */
abstract class MoodPresenterCommon(commonApi: CommonApi, prefs: SharedPrefersUtils, dialogManager: DialogManager) :
    BaseRxPresenter<MoodView>() {

    var mTracker: Tracker? = null
    var mTempMood: Mood? = null

    abstract fun onDoneClicked()
}
