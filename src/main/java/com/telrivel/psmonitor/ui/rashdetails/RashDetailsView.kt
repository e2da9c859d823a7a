/*
 * Declares what the rash-details actions and presenter can ask of the screen: progress and toasts
 * from the base view, photo and symptom display, description texts, the reset button, navigation
 * to the next or note screen, and a file-provider path.
 */
package com.telrivel.psmonitor.ui.rashdetails

import com.telrivel.common.base.BaseView
import com.telrivel.psmonitor.model.PsoriasisTrackers

interface RashDetailsView : BaseView {
    fun nextScreen(tracker: PsoriasisTrackers)
    fun initPhotoFirstView(photoUrl: String)
    fun initPhotoSecondView(photoUrl: String)
    fun initSymptomsView(point: PsoriasisTrackers.Points.Point)
    fun initResetButton(hasData: Boolean)
    fun setDescriptionOfRedness(text: Int)
    fun setDescriptionOfScale(text: Int)
    fun setDescriptionOfInduration(text: Int)
    fun noteScreen(point: PsoriasisTrackers.Points.Point)
    fun initNoteView(note: String?)
    fun getFileProviderPath(): String
}
