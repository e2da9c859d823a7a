package com.telrivel.common.model

import com.telrivel.common.R

/** The strongest of a day's moods (0..3 each), as the screens show it: its score, picture and name. */
class GreatestMood {
    var value: Int = 0
    var drawableRes: Int = R.drawable.anxious_g
    var backgroundRes: Int = 0
    var moodName: Int = R.string.none

    /** The first mood with the highest score wins; with no score above 0 the defaults stay ("none"). */
    fun calculateGreatestMood(mood: Mood?): GreatestMood {
        if (mood == null) return this
        val scores = listOf(mood.sad, mood.afraid, mood.tired, mood.angry, mood.confused, mood.happy, mood.energetic)
        val max = scores.maxOf { it ?: 0 }
        if (max <= 0) return this
        val kind = scores.indexOfFirst { (it ?: 0) == max }
        value = max
        drawableRes = PICTURES[kind]
        moodName = NAMES[kind]
        backgroundRes = LEVELS[minOf(max, LEVELS.size) - 1]
        return this
    }

    companion object {
        val NAMES = intArrayOf(R.string.sad, R.string.afraid, R.string.tired, R.string.angry, R.string.confused, R.string.happy, R.string.energetic)
        val PICTURES = intArrayOf(R.drawable.mood_sad, R.drawable.mood_afraid, R.drawable.mood_tired, R.drawable.mood_angry,
            R.drawable.mood_confused, R.drawable.mood_happy, R.drawable.mood_energetic)
        private val LEVELS = intArrayOf(R.drawable.shape_mood_level_1, R.drawable.shape_mood_level_2, R.drawable.shape_mood_level_3)
    }
}
