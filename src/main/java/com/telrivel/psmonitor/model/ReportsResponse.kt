/*
 * Turns a reports payload, whose field names are bound to JSON keys by Gson's SerializedName, into
 * per-day chart data keyed by date string. getReports converts each symptoms date to epoch
 * milliseconds and attaches that day's stress entry to the statistic, changing the shared
 * statistic in place. The mood getters and getDates each walk the same symptoms map in its own
 * iteration order, so index i in every returned list describes the same day.
 */
package com.telrivel.psmonitor.model

import com.google.gson.annotations.SerializedName
import com.telrivel.common.model.Mood
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.statsreport.Stats
import com.telrivel.common.view.chart.utils.DateUtility

data class ReportsResponse(
    @SerializedName(value = "symptoms") val symptoms: Map<String, PsoriasisStatistic>,
    val medications: List<Map<String, Map<String, MedicationEfficiencyStats>>>,
    @SerializedName(value = "stress") val stressMap: Map<String, StressLevel>
) {

    /**
     * Builds a map from epoch milliseconds to each day's statistic, with dailyStress set from
     * stressMap.
     */
    fun getReports(): Map<Long, PsoriasisStatistic> {
        val reports = mutableMapOf<Long, PsoriasisStatistic>()

        val reportsTracker = mutableListOf<ReportTracker>()
        // Copies each symptoms entry into a ReportTracker, keeping the date string for the
        // stressMap lookup below.
        for ((k, v) in this.symptoms.entries) {
            reportsTracker.add(ReportTracker(k, v))
        }

        // each tracker gets the stress entry of its own date; a day without one gets none
        for (i in reportsTracker.indices) {
            val date = DateUtility.stringToDateInMilliseconds(reportsTracker[i].date)
            // If two date strings convert to the same millisecond value, the later entry in
            // iteration order replaces the earlier one.
            reports[date] = reportsTracker[i].tracker
            // The tracker is the same instance held in symptoms, so its dailyStress changes there
            // too.
            reports[date]?.dailyStress = stressMap[reportsTracker[i].date]
        }

        return reports
    }


    /**
     * Exposes the Gson-filled count and efficiency through the Stats interface.
     */
    data class MedicationEfficiencyStats(
        @SerializedName(value = "count") val _count: Int,
        @SerializedName(value = "efficiency") val _efficiency: Int
    ) : Stats {
        override val count: Int
            get() = this._count
        override val efficiency: Int
            get() = this._efficiency
    }

    /**
     * Returns one Mood per symptoms entry that carries only the sad value, so days without a value
     * still hold a slot.
     */
    fun getSad(): List<Mood> {
        val sad: MutableList<Mood> = mutableListOf()
        for ((_, v) in this.symptoms)
            // Elvis binds tighter than ==, so this reads (sad ?: 1) == 0; for example, a null
            // moods or sad adds Mood(sad = 0), 0 adds Mood(sad = 0), and 3 adds Mood(sad = 3).
            if (v.moods?.sad == null || v.moods?.sad ?: 1 == 0)
                sad.add(Mood(sad = 0))
            else sad.add(Mood(sad = v.moods?.sad!!))
        return sad
    }

    /**
     * Follows the getSad rule for the afraid value.
     */
    fun getAfraid(): List<Mood> {
        val afraid: MutableList<Mood> = mutableListOf()
        for ((_, v) in this.symptoms)
            if (v.moods?.afraid == null || v.moods?.afraid ?: 1 == 0)
                afraid.add(Mood(afraid = 0))
            else afraid.add(Mood(afraid = v.moods?.afraid!!))
        return afraid
    }

    fun getTired(): List<Mood> {
        val tired: MutableList<Mood> = mutableListOf()
        for ((_, v) in this.symptoms)
            if (v.moods?.tired == null || v.moods?.tired ?: 1 == 0)
                tired.add(Mood(tired = 0))
            else tired.add(Mood(tired = v.moods?.tired!!))
        return tired
    }

    fun getAngry(): List<Mood> {
        val angry: MutableList<Mood> = mutableListOf()
        for ((_, v) in this.symptoms)
            if (v.moods?.angry == null || v.moods?.angry ?: 1 == 0)
                angry.add(Mood(angry = 0))
            else angry.add(Mood(angry = v.moods?.angry!!))
        return angry
    }

    fun getConfused(): List<Mood> {
        val confused: MutableList<Mood> = mutableListOf()
        for ((_, v) in this.symptoms)
            if (v.moods?.confused == null || v.moods?.confused ?: 1 == 0)
                confused.add(Mood(confused = 0))
            else confused.add(Mood(confused = v.moods?.confused!!))
        return confused
    }

    fun getHappy(): List<Mood> {
        val happy: MutableList<Mood> = mutableListOf()
        for ((_, v) in this.symptoms)
            if (v.moods?.happy == null || v.moods?.happy ?: 1 == 0)
                happy.add(Mood(happy = 0))
            else happy.add(Mood(happy = v.moods?.happy!!))
        return happy
    }

    fun getEnergetic(): List<Mood> {
        val energetic: MutableList<Mood> = mutableListOf()
        for ((_, v) in this.symptoms)
            if (v.moods?.energetic == null || v.moods?.energetic ?: 1 == 0)
                energetic.add(Mood(energetic = 0))
            else energetic.add(Mood(energetic = v.moods?.energetic!!))
        return energetic
    }

    /**
     * Gives each symptoms date string as epoch milliseconds, in the order used by the mood
     * getters.
     */
    fun getDates(): List<Long> {
        val dates: MutableList<Long> = mutableListOf()
        for ((d, _) in this.symptoms)
            dates.add(DateUtility.stringToDateInMilliseconds(d))
        return dates
    }

    /**
     * Holds a statistic with the date string it was keyed under.
     */
    data class ReportTracker(val date: String, val tracker: PsoriasisStatistic)
}
