package com.telrivel.common.ui.notespart

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.model.PointNote
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.common.utils.runFor
import org.joda.time.DateTime

class NotesPartPresenter(
    private val api: CommonApi,
    private val prefs: SharedPrefersUtils,
    private val dialogManager: DialogManager
) : BaseRxPresenter<NotesPartView>() {

    private var fromDateStr = BaseUtils.getStringDateResponse(DateTime.now().minusDays(29))
    private var toDateStr = BaseUtils.getStringDateResponse(DateTime.now())

    /** Positions 0, 1 and 2 pick the last 30, 60 or 90 days, today included. */
    fun periodSelected(position: Int) {
        fromDateStr = BaseUtils.getStringDateResponse(DateTime.now().minusDays(30 * (position + 1) - 1))
        toDateStr = BaseUtils.getStringDateResponse(DateTime.now())
        loadNotes()
    }

    private fun loadNotes() {
        mDisposable?.add(api.getPointNotes(fromDateStr, toDateStr).runFor(this, error) { view, notes -> view.showNotes(notes) })
    }

    /** After the user agrees, the note is cleared on the server (at url) and the list reloads. */
    fun onDeleteClicked(url: String, note: PointNote) {
        dialogManager.showAcceptDialog(R.string.delete_note_question, object : DialogManager.OnAcceptClickListener {
            override fun onOkClick() {
                mDisposable?.add(api.sendPointNote(url, note).runFor(this@NotesPartPresenter, error) { _, _ -> loadNotes() })
            }

            override fun onCancel() = Unit
        })
    }

    /** The PDF of the period's notes; pdfUrl ends with its access-token parameter. */
    fun getPdfUrl(pdfUrl: String): String = pdfUrl + prefs.accessToken + "&from=" + fromDateStr + "&to=" + toDateStr

    private val error = { _: Throwable -> R.string.check_internet_connection }
}
