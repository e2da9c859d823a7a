package com.telrivel.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrivel.common.R
import com.telrivel.common.model.Medication

/**
 * The treatments taken on a day: name and count, read only. isAdherence and isEdit name variants of other screens;
 * the day screen, the only user, passes false for both.
 */
class AsNeededMedicationsAdapter(
    private val medications: List<Medication>,
    isAdherence: Boolean,
    isEdit: Boolean
) : RecyclerView.Adapter<AsNeededMedicationsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tv_medication_name)
        val count: TextView = view.findViewById<TextView>(R.id.tv_medication_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_as_needed_medication, parent, false))

    override fun getItemCount() = medications.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = medications[position].name
        holder.count.text = (medications[position].count ?: 0).toString()
    }
}
