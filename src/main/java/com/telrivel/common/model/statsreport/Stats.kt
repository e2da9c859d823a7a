/*
 * An integer count paired with an integer efficiency value.
 */
package com.telrivel.common.model.statsreport

interface Stats {
    val count: Int
    val efficiency: Int
}
