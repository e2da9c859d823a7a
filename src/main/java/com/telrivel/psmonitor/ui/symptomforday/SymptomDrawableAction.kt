/*
 * A view action that asks the day view for two calendar drawables for one symptom day, one
 * unselected and one selected. It writes them into the Ref holders given by the caller, who reads
 * them back from there.
 */
package com.telrivel.psmonitor.ui.symptomforday

import android.graphics.drawable.Drawable

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.psmonitor.network.entity.CalendarPsoriasisResponse

import kotlin.jvm.internal.Ref

class SymptomDrawableAction(
    private val drawable: Ref.ObjectRef<Drawable>,
    private val symptom: CalendarPsoriasisResponse,
    private val isExist: Boolean,
    private val selectedDrawable: Ref.ObjectRef<Drawable>
) : MvpBasePresenter.ViewAction<SymptomForDayView> {
    /**
     * A missing zones value becomes 0 and a missing note flag becomes false. Both calls pass the
     * same 12 and 24 bounds and isExist, and differ only in isSelected.
     */
    override fun run(view: SymptomForDayView) {
        // 12..24 is the moderate severity range
        this.drawable.element = view.getSymptomDrawable(
            symptom.zones ?: 0,
            symptom.hasNote ?: false,
            false, 12, 24, isExist)
        this.selectedDrawable.element = view.getSymptomDrawable(
            symptom.zones ?: 0,
            symptom.hasNote ?: false,
            true, 12, 24, isExist)
    }
}
