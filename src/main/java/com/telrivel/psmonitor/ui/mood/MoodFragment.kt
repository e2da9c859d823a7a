/*
 * Injects the shared mood screen through a MoodModule subcomponent built with the host activity,
 * so it needs the fragment attached.
 */
package com.telrivel.psmonitor.ui.mood

import android.app.Activity
import com.telrivel.common.ui.mood.MoodFragmentAbs
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.mood.MoodModule

class MoodFragment : MoodFragmentAbs() {

    override fun injectPresenter() {
        PmApplication.appComponent.plus(MoodModule(activity as Activity)).inject(this)
    }
}
