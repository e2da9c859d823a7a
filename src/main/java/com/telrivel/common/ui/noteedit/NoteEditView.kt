/*
 * Callback the presenter calls after the server has accepted the edited note.
 */
package com.telrivel.common.ui.noteedit

import com.telrivel.common.base.BaseView

interface NoteEditView : BaseView {
    fun noteSaved()
}
