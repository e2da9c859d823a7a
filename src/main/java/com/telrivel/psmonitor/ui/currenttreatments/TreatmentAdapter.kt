/*
 * Binds each treatment string to a checkbox row and reports toggles to a listener, without
 * changing the selection list itself. The listener owns that list and updates it. Each bind reads
 * a row's checked state from selectedItems, so recycled views take the current selection.
 */
package com.telrivel.psmonitor.ui.currenttreatments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.telrivel.psmonitor.R

class TreatmentAdapter(val items: ArrayList<String>,
                       var selectedItems: ArrayList<String>,
                       var mListener: OnItemClickListener) : RecyclerView.Adapter<TreatmentAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbTreatment: CheckBox = itemView.findViewById(R.id.cb_treatment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_treatment, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.cbTreatment.text = item
        holder.cbTreatment.isChecked = selectedItems.contains(item)
        // A CheckBox flips its own checked state before its click listener runs, so the value
        // passed here is already the new state.
        holder.cbTreatment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mListener.onClick(item, holder.cbTreatment.isChecked)
            }
        })
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A click on the whole row also toggles it: the negated value is reported first,
                // and then the checkbox is flipped to match. For example, clicking an unchecked
                // row sends true and leaves the box checked.
                mListener.onClick(item, !holder.cbTreatment.isChecked)
                holder.cbTreatment.isChecked = !holder.cbTreatment.isChecked
            }
        })
    }

    interface OnItemClickListener {
        fun onClick(item: String, isSelected: Boolean)
    }
}
