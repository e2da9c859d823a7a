/*
 * Builds a treatment-by-date grid in an existing LinearLayout: name rows on the left, a horizontal
 * RecyclerView of Column views, one per date, and a spacer. Cell size and row margin must be set
 * before setData, which rebuilds the names and makes the adapter recount and rebind; each Column
 * reads data, cellSize and rowMargin when measuring and drawing, so its rows line up with the
 * names.
 */
package com.telrivel.common.ui.reports

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrivel.common.model.statsreport.StatsReport

/**
 * The treatments under a report, built in the LinearLayout [id] of [view]: their names on the left, then one column
 * per date (scrolling with the report) with a filled cell and the count on each date a treatment was taken, then a
 * space as wide as the report's right panel.
 */
class MedicationPanel(view: View, id: Int) {

    private val panel: LinearLayout = view.findViewById(id)
    private val names = LinearLayout(panel.context).apply { orientation = LinearLayout.VERTICAL }
    val recyclerScrollPanel = RecyclerView(panel.context)
    private val rightSpace = View(panel.context)
    private var data: List<StatsReport> = listOf()
    private var cellSize = 0
    private var rowMargin = 0

    init {
        panel.orientation = LinearLayout.HORIZONTAL
        // The names start 0 px wide until resizeLeftPanel, the spacer 0 by 0 until
        // resizeRightPanel; the list has weight 1 and takes the width left.
        panel.addView(names, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
        panel.addView(recyclerScrollPanel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        panel.addView(rightSpace, LinearLayout.LayoutParams(0, 0))
        recyclerScrollPanel.layoutManager = LinearLayoutManager(panel.context, RecyclerView.HORIZONTAL, false)
        recyclerScrollPanel.adapter = ColumnAdapter()
    }

    fun setRowMarginPx(px: Int) {
        rowMargin = px
    }

    /**
     * Columns pick a new size up at their next measure; name rows keep the size they were built
     * with.
     */
    fun setCellSize(px: Int) {
        cellSize = px
    }

    fun resizeLeftPanel(width: Int) {
        names.layoutParams = names.layoutParams.apply { this.width = width }
    }

    fun resizeRightPanel(width: Int) {
        rightSpace.layoutParams = rightSpace.layoutParams.apply { this.width = width }
    }

    fun setData(medications: List<StatsReport>?) {
        data = medications ?: listOf()
        names.removeAllViews()
        for (medication in data) {
            names.addView(TextView(panel.context).apply {
                text = medication.key
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(Color.WHITE)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize).apply { bottomMargin = rowMargin })
        }
        recyclerScrollPanel.adapter?.notifyDataSetChanged()
    }

    private inner class ColumnAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(Column(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as Column).position = position
            // A recycled column may hold a stale size or position, so it is remeasured and
            // redrawn.
            holder.itemView.requestLayout()
            holder.itemView.invalidate()
        }

        /**
         * One column per date of the longest list: lists of 30 and 28 values give 30 columns, the
         * shorter one empty in the last two.
         */
        override fun getItemCount() = data.maxOfOrNull { it.valueList.size } ?: 0
    }

    private inner class Column(context: Context) : View(context) {
        var position = 0
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

        /**
         * Matches the name rows: 3 treatments, cellSize 60, margin 4 give 3 × 64 = 192 px.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            setMeasuredDimension(cellSize, data.size * (cellSize + rowMargin))

        override fun onDraw(canvas: Canvas) {
            paint.textSize = cellSize / 3f
            data.forEachIndexed { row, medication ->
                val count = medication.valueList.getOrNull(position)?.stats?.count ?: 0
                // Dates without a value or with a count of 0 or less stay empty.
                if (count <= 0) return@forEachIndexed
                val top = row * (cellSize + rowMargin).toFloat()
                paint.color = CELL_COLOR
                canvas.drawRect(1f, top, cellSize - 1f, top + cellSize, paint)
                paint.color = Color.WHITE
                // The baseline sits half the text size below the cell's middle: cellSize 60 gives
                // text size 20 and a baseline 40 below the top.
                canvas.drawText(count.toString(), cellSize / 2f, top + (cellSize + paint.textSize) / 2f, paint)
            }
        }
    }

    private companion object {
        val CELL_COLOR = Color.rgb(0x3A, 0xA8, 0x7A)
    }
}
