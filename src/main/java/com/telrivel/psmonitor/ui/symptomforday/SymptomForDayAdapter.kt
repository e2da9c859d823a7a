/*
 * Builds one card per day's tracker point and fills in up to two photos, an optional note, a
 * rash-area icon and label, and a grid of symptom scores. For each bound point, the card gets a
 * map of symptom string ids to positive scores, and a nested adapter draws that map as a
 * three-column grid. Clicks on the photos and the pencil icon go to the OnClickListener passed in.
 * The optional context is used for Glide and for resource strings; without it, no photos load.
 */
package com.telrivel.psmonitor.ui.symptomforday

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers

class SymptomForDayAdapter(
    private val mItems: List<PsoriasisTrackers.Points.Point>,
    private val mListener: OnClickListener,
    val context: Context? = null
) : RecyclerView.Adapter<SymptomForDayAdapter.ViewHolder>() {

    /**
     * Both photo callbacks receive item.rashArea, the point's rash-area string resource id.
     */
    interface OnClickListener {
        fun onClickEdit()
        fun onClickFirstPhoto(title: Int)
        fun onClickSecondPhoto(title: Int)
    }

    /**
     * Looks up every child view once per inflated card so that rebinding a recycled card does no
     * further lookups.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivRashArea: ImageView = view.findViewById(R.id.iv_rash_area)
        val tvRashArea: TextView = view.findViewById(R.id.tv_rash_area)
        val groupFirstPhoto: Group = view.findViewById(R.id.group_first_photo)
        val ivFirstPhoto: ImageView = view.findViewById(R.id.iv_first_photo)
        val tvTimeFirstPhoto: TextView = view.findViewById(R.id.tv_time_first_image)
        val groupSecondPhoto: Group = view.findViewById(R.id.group_second_photo)
        val ivSecondPhoto: ImageView = view.findViewById(R.id.iv_second_photo)
        val tvTimeSecondPhoto: TextView = view.findViewById(R.id.tv_time_second_image)
        val groupNote: Group = view.findViewById(R.id.group_note)
        val tvNote: TextView = view.findViewById(R.id.tv_note)
        val ivEdit: ImageView = view.findViewById(R.id.iv_pencil)
        val tableSymptoms: RecyclerView = view.findViewById(R.id.rv_symptoms)
        val firstGrayView: View = view.findViewById<View>(R.id.view_gray_first)
        val secondGrayView: View = view.findViewById<View>(R.id.view_gray_second)
        val tvSymptoms: TextView = view.findViewById<TextView>(R.id.tv_symptoms)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.item_symptom_for_day, parent, false))
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]
        // Each group's visibility comes from an if-expression whose visible branch also loads the
        // image, sets the time and installs a click listener bound to this item.
        holder.groupFirstPhoto.visibility = if (item.hasFirstImage) {
            // The URL is the base URL and the path joined by a single slash.
            getPhoto(holder.ivFirstPhoto, item.image1BaseUrl + "/" + item.image1Path)
            holder.tvTimeFirstPhoto.text = item.image1Time
            holder.ivFirstPhoto.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    mListener.onClickFirstPhoto(item.rashArea)
                }
            })
            View.VISIBLE
        } else View.GONE
        holder.groupSecondPhoto.visibility = if (item.hasSecondPhoto) {
            getPhoto(holder.ivSecondPhoto, item.image2BaseUrl + "/" + item.image2Path)
            holder.tvTimeSecondPhoto.text = item.image2Time
            holder.ivSecondPhoto.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    mListener.onClickSecondPhoto(item.rashArea)
                }
            })
            View.VISIBLE
        } else View.GONE
        // TextUtils.isEmpty is true for null as well as for an empty string, so the note group
        // shows only for real text.
        holder.groupNote.visibility = if (!TextUtils.isEmpty(item.note)) {
            holder.tvNote.text = item.note
            View.VISIBLE
        } else View.GONE
        // Maps a symptom's string id to its score and keeps only scores above zero. mutableMapOf
        // keeps insertion order, which the grid adapter uses to match names to values. For
        // example, pain 2, itch 0 and scale 4 give {pain=2, scale=4}, which is two cells.
        val dataMap = mutableMapOf<Int, Int>()
        // These five lines need symptoms and each of these values to be non-null, because of the
        // !! operators.
        if (item.symptoms?.pain!! > 0) dataMap.put(R.string.pain, item.symptoms?.pain!!)
        if (item.symptoms?.hot!! > 0) dataMap.put(R.string.hot, item.symptoms?.hot!!)
        if (item.symptoms?.itch!! > 0) dataMap.put(R.string.itch, item.symptoms?.itch!!)
        if (item.symptoms?.weep!! > 0) dataMap.put(R.string.weep, item.symptoms?.weep!!)
        if (item.symptoms?.swell!! > 0) dataMap.put(R.string.swell, item.symptoms?.swell!!)
        // Elvis binds tighter than >, so a null redness, induration or scale counts as 0 and is
        // skipped.
        if (item.symptoms?.redness ?: 0 > 0) dataMap.put(R.string.redness, item.symptoms?.redness ?: 0)
        if (item.symptoms?.induration ?: 0 > 0) dataMap.put(R.string.induration, item.symptoms?.induration ?: 0)
        if (item.symptoms?.scale ?: 0 > 0) dataMap.put(R.string.scale, item.symptoms?.scale ?: 0)
        // Each bind creates a new grid adapter and layout manager for this card's map.
        holder.tableSymptoms.adapter = SymptomsAdapterRV(dataMap)
        holder.tableSymptoms.layoutManager = GridLayoutManager(context, 3)
        // The gray views follow the count: with two symptoms, only the first one shows; with three
        // or more, both show.
        holder.firstGrayView.visibility = if (1 < dataMap.size) View.VISIBLE else View.GONE
        holder.secondGrayView.visibility = if (2 < dataMap.size) View.VISIBLE else View.GONE
        // The symptoms header is hidden when no score is positive.
        holder.tvSymptoms.visibility = if (dataMap.size != 0) View.VISIBLE else View.GONE

        holder.ivRashArea.setImageResource(item.imageRashArea)
        // rashArea is a string resource id, resolved through the optional context.
        holder.tvRashArea.text = context?.resources?.getString(item.rashArea)


        holder.ivEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mListener.onClickEdit()
            }
        })

    }

    /**
     * An inner class, so it can reach the outer adapter's context.
     */
    private inner class SymptomsAdapterRV(private val items: Map<Int, Int>) :
        RecyclerView.Adapter<SymptomsAdapterRV.ViewHolderGrid>() {

        inner class ViewHolderGrid(view: View) : RecyclerView.ViewHolder(view) {
            val symptomName = view.findViewById<TextView>(R.id.tv_symptom)
            val symptomValue = view.findViewById<TextView>(R.id.tv_symptom_value)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderGrid {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolderGrid(inflater.inflate(R.layout.item_symptom, parent, false))
        }

        override fun getItemCount(): Int {
            return items.values.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolderGrid, position: Int) {
            // The keys and values arrays come from the same map in the same order, so entry
            // position lines up with grid position.
            val name = items.keys.toIntArray()[position]
            val value = items.values.toIntArray()[position]
            val maxLevel = context?.getText(R.string.max_level_symptom)

            holder.symptomName?.text = context?.resources?.getText(name)
            // Shows the score followed directly by the max_level_symptom text.
            holder.symptomValue?.text = "$value$maxLevel"
        }
    }

    /**
     * Loads the URL asynchronously into the view through Glide, and does nothing when the adapter
     * has no context.
     */
    private fun getPhoto(imageView: ImageView, url: String) {
        context?.let {
            Glide.with(it)
                .asDrawable()
                .load(url)
                .into(imageView)
        }
    }
}
