/*
 * Wires the notes screen: a DialogManager on the activity passed in, and a presenter built from
 * CommonApi, the enclosing graph's preferences and that DialogManager. Both are scoped
 * ForNotesPart, declared in this package, so each component creates them once.
 */
package com.telrivel.common.di.notespart

import android.app.Activity
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.notespart.NotesPartPresenter
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils
import dagger.Module
import dagger.Provides

@Module
class NotesPartModule(val activity: Activity) {

    @ForNotesPart
    @Provides
    fun providesDialogManager(): DialogManager = DialogManager(activity)

    @ForNotesPart
    @Provides
    fun providesNotesPartPresenter(api: CommonApi, prefs: SharedPrefersUtils, dialogManager: DialogManager): NotesPartPresenter =
        NotesPartPresenter(api, prefs, dialogManager)
}
