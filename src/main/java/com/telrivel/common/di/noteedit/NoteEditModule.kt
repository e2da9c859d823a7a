package com.telrivel.common.di.noteedit

import android.app.Activity
import com.telrivel.common.network.CommonApi
import com.telrivel.common.ui.noteedit.NoteEditPresenter
import dagger.Module
import dagger.Provides

/** activity: what the screen passes, as the other screens' modules take; the presenter needs only the API. */
@Module
class NoteEditModule(val activity: Activity) {

    @ForNoteEdit
    @Provides
    fun providesNoteEditPresenter(api: CommonApi): NoteEditPresenter = NoteEditPresenter(api)
}
