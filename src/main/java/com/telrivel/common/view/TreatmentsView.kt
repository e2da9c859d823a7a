/*
 * Inflates view_treatments into this layout and exposes one setter per child view. Each setter
 * finds its child by id on every call.
 */
package com.telrivel.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telrivel.common.R

/** A tile listing treatments: icon, header, the treatments and a counter badge. */
class TreatmentsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_treatments, this)
    }

    fun setIcon(icon: Int) = findViewById<ImageView>(R.id.iv_treatments_icon).setImageResource(icon)

    /**
     * The header is given as a string resource id. The content text is set as given.
     */
    fun setHeaderText(text: Int) = findViewById<TextView>(R.id.tv_treatments_header).setText(text)

    fun setContent(content: String) = findViewById<TextView>(R.id.tv_treatments_content).setText(content)

    /**
     * The counter text is set as given, and background is a drawable resource id applied behind
     * it.
     */
    fun setCounter(counter: String, background: Int) = findViewById<TextView>(R.id.tv_treatments_counter).run {
        text = counter
        setBackgroundResource(background)
    }
}
