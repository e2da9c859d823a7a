package com.telrivel.common.ui.noteedit

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.model.PointNote
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.runFor

class NoteEditPresenter(private val api: CommonApi) : BaseRxPresenter<NoteEditView>() {

    /** Sends the edited note to url; the view closes once the server has it. */
    fun saveNote(url: String, note: PointNote) {
        mDisposable?.add(api.sendPointNote(url, note).runFor(this, { R.string.check_internet_connection }) { view, _ -> view.noteSaved() })
    }
}
