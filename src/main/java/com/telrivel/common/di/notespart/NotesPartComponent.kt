/*
 * Injects NotesPartFragmentAbs and exposes the ForNotesPart-scoped presenter directly, so both
 * paths yield one instance per component.
 */
package com.telrivel.common.di.notespart

import com.telrivel.common.ui.notespart.NotesPartFragmentAbs
import com.telrivel.common.ui.notespart.NotesPartPresenter
import dagger.Subcomponent

@ForNotesPart
@Subcomponent(modules = [NotesPartModule::class])
interface NotesPartComponent {
    fun inject(fragment: NotesPartFragmentAbs)
    fun presenterNotesPart(): NotesPartPresenter
}
