/*
 * Builds its content from whatever point, items and title were set before the view is created. One
 * CheckBox per item writes each tick straight into that item's isSelected, so onApply gets the
 * very list it was given, edited in place. The listener decides when to dismiss, and a cancel by
 * back press or outside touch also reaches its onCancel.
 */
package com.telrivel.psmonitor.ui.handjoints

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telrivel.common.view.SelectableTrigger
import com.telrivel.psmonitor.R

/**
 * Ticks the symptoms of one joint. One instance is reused: the caller sets the point, its items and
 * the title before each show; ticking changes the items' isSelected, the listener hears Apply or Cancel.
 */
class TriggersDialog : DialogFragment() {

    interface TriggersSelectedListener {
        fun onApply(currentPoint: String, items: MutableList<SelectableTrigger>)
        fun onCancel()
    }

    private var mListener: TriggersSelectedListener? = null
    private var mCurrentPoint = ""
    private var mItems: MutableList<SelectableTrigger> = mutableListOf()
    private var mTitle: String? = null

    fun setListener(listener: TriggersSelectedListener) {
        mListener = listener
    }

    /**
     * Keeps the list by reference: ticking changes the caller's objects, so a caller whose data
     * must survive a cancel passes a copy.
     */
    fun updateData(currentPoint: String, items: MutableList<SelectableTrigger>) {
        mCurrentPoint = currentPoint
        mItems = items
    }

    fun updateTitle(title: String) {
        mTitle = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_triggers, container, false)
        view.findViewById<TextView>(R.id.tv_triggers_title)?.text = mTitle
        val list = view.findViewById<LinearLayout>(R.id.ll_triggers)
        mItems.forEach { item ->
            list?.addView(CheckBox(requireContext()).apply {
                text = item.text
                isChecked = item.isSelected
                setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
            })
        }
        view.findViewById<View>(R.id.btn_triggers_apply)?.setOnClickListener {
            // onApply returns Unit, so dismiss runs only when no listener is set; with one,
            // dismissing is the listener's job.
            mListener?.onApply(mCurrentPoint, mItems) ?: dismiss()
        }
        view.findViewById<View>(R.id.btn_triggers_cancel)?.setOnClickListener { mListener?.onCancel() ?: dismiss() }
        return view
    }

    /**
     * Reached on back press or outside touch, not from the Cancel button, which calls the listener
     * directly.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mListener?.onCancel()
    }
}
