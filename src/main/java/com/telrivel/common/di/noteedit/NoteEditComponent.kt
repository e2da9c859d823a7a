/*
 * Injects NoteEditFragmentAbs and exposes the ForNoteEdit-scoped presenter directly, so both paths
 * yield one instance per component.
 */
package com.telrivel.common.di.noteedit

import com.telrivel.common.ui.noteedit.NoteEditFragmentAbs
import com.telrivel.common.ui.noteedit.NoteEditPresenter
import dagger.Subcomponent

@ForNoteEdit
@Subcomponent(modules = [NoteEditModule::class])
interface NoteEditComponent {
    fun inject(fragment: NoteEditFragmentAbs)
    fun presenterNoteEdit(): NoteEditPresenter
}
