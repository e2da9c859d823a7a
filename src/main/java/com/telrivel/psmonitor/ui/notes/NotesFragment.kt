/*
 * Supplies the shared notes screen with this app's notes-part fragment class, cast through an
 * unchecked cast to the base type it expects.
 */
package com.telrivel.psmonitor.ui.notes

import com.telrivel.common.ui.notes.NotesFragmentAbs
import com.telrivel.common.ui.notespart.NotesPartFragmentAbs
import com.telrivel.psmonitor.ui.notespart.NotesPartFragment

class NotesFragment : NotesFragmentAbs() {

    @Suppress("UNCHECKED_CAST")
    override fun getNotesPartFragmentClass(): Class<NotesPartFragmentAbs> = NotesPartFragment::class.java as Class<NotesPartFragmentAbs>

}
