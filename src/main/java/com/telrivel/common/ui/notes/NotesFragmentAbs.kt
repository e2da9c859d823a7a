/*
 * A container screen that places the subclass's NotesPartFragmentAbs into fl_notes_part as a child
 * fragment. It does this only when that slot is empty.
 */
package com.telrivel.common.ui.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrivel.common.R
import com.telrivel.common.base.BaseFragment
import com.telrivel.common.ui.notespart.NotesPartFragmentAbs

/** Holds the notes list (the app's NotesPart screen). */
abstract class NotesFragmentAbs : BaseFragment() {

    /**
     * Passed to NotesPartFragmentAbs.newInstance, which creates it by reflection.
     */
    abstract fun getNotesPartFragmentClass(): Class<NotesPartFragmentAbs>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_notes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child fragment manager has already restored the child, so adding
        // again would stack a second notes list.
        if (childFragmentManager.findFragmentById(R.id.fl_notes_part) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_notes_part, NotesPartFragmentAbs.newInstance(getNotesPartFragmentClass()))
                .commit()
        }
    }
}
