package com.telrivel.common.model

import com.telrivel.common.view.chart.moodchart.model.IEventMood
import java.io.Serializable

data class Mood(
    var sad: Int? = 0,
    var afraid: Int? = 0,
    var tired: Int? = 0,
    var angry: Int? = 0,
    var confused: Int? = 0,
    var happy: Int? = 0,
    var energetic: Int? = 0
) : Serializable, Cloneable, IEventMood {

    public override fun clone(): Mood = super.clone() as Mood

    // The report lists hold one mood kind per entry, so the largest score is that kind's value.
    override fun getValueOfMoodChart(): Int =
        listOf(sad, afraid, tired, angry, confused, happy, energetic).maxOf { it ?: 0 }
}
