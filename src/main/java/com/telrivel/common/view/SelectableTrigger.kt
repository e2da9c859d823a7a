package com.telrivel.common.view

import com.telrivel.common.model.Trigger

/** A row of the triggers list: the trigger and whether it is ticked. */
class SelectableTrigger(val data: Trigger, var isSelected: Boolean) {
    val text: String get() = data.name
}
