/*
 * Edit screen for one PointNote, handed in through the arguments Bundle. Save passes a copy
 * holding the typed text to NoteEditPresenter, and noteSaved pops the screen once the presenter
 * reports success. The fragment must be built through newInstance so that ARG_NOTE is present.
 */
package com.telrivel.common.ui.noteedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.PointNote
import javax.inject.Inject

/** Edits the note of one body point; save sends it to updateNoteUrl and goes back. */
abstract class NoteEditFragmentAbs : BaseMvpFragment<NoteEditView, NoteEditPresenter>(), NoteEditView {

    @Inject
    lateinit var mPresenter: NoteEditPresenter

    abstract val updateNoteUrl: String

    override fun createPresenter(): NoteEditPresenter = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_note_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAppActivity.setTitle(R.string.edit_note_title)
        // The cast is to a non-null type, so a fragment created without ARG_NOTE throws here.
        val note = arguments?.getSerializable(ARG_NOTE) as PointNote
        val etNote = view.findViewById<EditText>(R.id.et_note)
        view.findViewById<TextView>(R.id.tv_note_edit_date).text = note.date
        // The text is filled only on first creation, so after recreation the restored text the
        // user had typed is not overwritten.
        if (savedInstanceState == null) etNote.setText(note.note)
        view.findViewById<View>(R.id.btn_save_note).setOnClickListener {
            // copy keeps every other field of the note, such as date and point, and replaces only
            // the text.
            mPresenter.saveNote(updateNoteUrl, note.copy(note = etNote.text.toString()))
        }
    }

    override fun noteSaved() {
        // Pops this screen off the app's back stack.
        mAppActivity.mBackstack?.pop()
    }

    companion object {
        private const val ARG_NOTE = "arg_note"

        /**
         * The class is created by reflection. Putting the note into the arguments Bundle lets the
         * framework hand it back after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(cls: Class<out NoteEditFragmentAbs>, note: PointNote): NoteEditFragmentAbs =
            cls.newInstance().apply { arguments = Bundle().apply { putSerializable(ARG_NOTE, note) } }
    }
}
