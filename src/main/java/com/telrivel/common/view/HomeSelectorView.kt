/*
 * Inflates a layout holding four buttons and finds them once, by id and in order, so index 0 to 3
 * stands for selector_1 to selector_4. Every setter picks a button by that index and finds its
 * picture, label or counter child on each call. Texts and images arrive as resource ids, except
 * the counters, which take numbers or ready-made text.
 */
package com.telrivel.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telrivel.common.R

/** Home's four buttons (rash, joints, impairments, mood): picture, label and a counter badge each. */
class HomeSelectorView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Filled once in init. Its order fixes which index each setter addresses.
     */
    private val buttons: List<View>

    init {
        inflate(context, R.layout.view_home_selector, this)
        // The lookup must follow inflate, because the selector views exist only after the layout
        // is added to this view.
        buttons = listOf(R.id.selector_1, R.id.selector_2, R.id.selector_3, R.id.selector_4).map { findViewById<View>(it) }
    }

    /**
     * Each button's layout must contain iv_selector, tv_selector and tv_counter. The lookup is
     * repeated on every call, and a missing id makes the call throw when the null is returned as a
     * non-null type.
     */
    private fun image(i: Int): ImageView = buttons[i].findViewById<ImageView>(R.id.iv_selector)
    private fun label(i: Int): TextView = buttons[i].findViewById<TextView>(R.id.tv_selector)
    private fun counter(i: Int): TextView = buttons[i].findViewById<TextView>(R.id.tv_counter)

    /**
     * The Int is a string resource id, so it goes through setText(Int).
     */
    fun setTextToFirstSelectorButton(text: Int) = label(0).setText(text)
    fun setTextToSecondSelectorButton(text: Int) = label(1).setText(text)
    fun setTextToThirdSelectorButton(text: Int) = label(2).setText(text)
    fun setTextToFourthSelectorButton(text: Int) = label(3).setText(text)

    fun setImageToFirstSelectorImageButton(image: Int) = image(0).setImageResource(image)
    fun setImageToSecondSelectorImageButton(image: Int) = image(1).setImageResource(image)
    fun setImageToThirdSelectorImageButton(image: Int) = image(2).setImageResource(image)
    fun setContentToFourthImageView(image: Int) = image(3).setImageResource(image)
    /**
     * Like the one-argument overload, but it also sets a background resource behind the fourth
     * picture.
     */
    fun setContentToFourthImageView(image: Int, background: Int) {
        image(3).setImageResource(image)
        image(3).setBackgroundResource(background)
    }

    fun setOnClickListenerToFirstSelectorButton(listener: OnClickListener) = buttons[0].setOnClickListener(listener)
    fun setOnClickListenerToSecondSelectorButton(listener: OnClickListener) = buttons[1].setOnClickListener(listener)
    fun setOnClickListenerToThirdSelectorButton(listener: OnClickListener) = buttons[2].setOnClickListener(listener)
    fun setOnClickListenerToFourthSelectorButton(listener: OnClickListener) = buttons[3].setOnClickListener(listener)

    /**
     * The number is turned into its decimal text first, so setText never reads it as a string
     * resource id: 3 shows "3".
     */
    fun setValueOfCounterToFirstCounterTextView(value: Int) = counter(0).setText(value.toString())
    fun setValueOfCounterToSecondCounterTextView(value: Int) = counter(1).setText(value.toString())
    /**
     * The third and fourth counters take ready-made text, so callers can show values that are not
     * plain numbers.
     */
    fun setValueOfCounterToThirdCounterTextView(value: String) = counter(2).setText(value)
    fun setValueOfCounterToFourthCounterTextView(value: String) = counter(3).setText(value)

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    fun setVisibilityOfFirstCounterTextView(visibility: Int) = counter(0).setVisibility(visibility)
    fun setVisibilityOfSecondCounterTextView(visibility: Int) = counter(1).setVisibility(visibility)
    fun setVisibilityOfThirdCounterTextView(visibility: Int) = counter(2).setVisibility(visibility)
    fun setVisibilityOfFourthCounterTextView(visibility: Int) = counter(3).setVisibility(visibility)

    /**
     * Only the fourth counter's background can be changed.
     */
    fun setBackgrountOfFourthCounterTextView(background: Int) = counter(3).setBackgroundResource(background)
}
