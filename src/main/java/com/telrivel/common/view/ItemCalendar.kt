package com.telrivel.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.telrivel.common.R

/**
 * One day cell of the calendar: the colour of the day's affected zones (maxSeverity against the moderate band) when
 * the day has an entry, a dot when it has a note, a frame when it is picked (or today).
 */
@SuppressLint("ViewConstructor")
class ItemCalendar(
    context: Context?,
    private val isToday: Boolean,
    private val hasNote: Boolean,
    private val isSelectedDay: Boolean,
    private val isDrawable: Boolean,
    private val maxSeverity: Int,
    private val minModerate: Int,
    private val maxModerate: Int
) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        paint.style = Paint.Style.FILL
        if (isDrawable) {
            paint.color = color(when {
                maxSeverity == 0 -> R.color.cal_no_symptoms
                maxSeverity < minModerate -> R.color.cal_level_little
                maxSeverity <= maxModerate -> R.color.cal_level_moderate
                else -> R.color.cal_level_lot
            })
            canvas.drawRect(0f, 0f, w, h, paint)
        }
        if (hasNote) {
            paint.color = color(R.color.cal_note)
            canvas.drawCircle(w - h / 6, h / 6, h / 10, paint)
        }
        if (isSelectedDay || isToday) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = h / 16
            paint.color = color(if (isSelectedDay) R.color.cal_selected else R.color.colorPrimary)
            canvas.drawRect(paint.strokeWidth / 2, paint.strokeWidth / 2, w - paint.strokeWidth / 2, h - paint.strokeWidth / 2, paint)
        }
    }

    private fun color(id: Int) = ContextCompat.getColor(context, id)
}
