/*
 * View side of the notes list.
 */
package com.telrivel.common.ui.notespart

import com.telrivel.common.base.BaseView
import com.telrivel.common.model.PointNote

interface NotesPartView : BaseView {
    /**
     * Gets each list loaded for the chosen period; an empty list shows the no-notes placeholder.
     */
    fun showNotes(notes: List<PointNote>)
}
