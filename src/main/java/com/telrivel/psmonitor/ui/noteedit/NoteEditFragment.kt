package com.telrivel.psmonitor.ui.noteedit

import android.app.Activity
import com.telrivel.common.di.noteedit.NoteEditModule
import com.telrivel.common.ui.noteedit.NoteEditFragmentAbs
import com.telrivel.psmonitor.BuildConfig
import com.telrivel.psmonitor.app.PmApplication

class NoteEditFragment : NoteEditFragmentAbs() {

    /**
     * This is the endpoint used to update the note attached to a tracker point.
     */
    override val updateNoteUrl: String
        get() = BuildConfig.API_ENDPOINT + "psoriasis-trackers/note-for-point"

    override fun injectPresenter() {
        // The cast throws when the fragment is not attached to an activity.
        PmApplication.appComponent.plus(NoteEditModule(activity as Activity)).inject(this)
    }
}
