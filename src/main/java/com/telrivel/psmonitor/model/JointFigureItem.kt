/*
 * Wraps a PsoriasisStatistic with a Long key, and items sort in ascending key order.
 */
package com.telrivel.psmonitor.model

data class JointFigureItem(
    val key: Long,
    val joints: PsoriasisStatistic
) : Comparable<JointFigureItem> {
    override fun compareTo(other: JointFigureItem): Int = when {
        this.key < other.key -> -1
        this.key == other.key -> 0
        else -> 1
    }
}
