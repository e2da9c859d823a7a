/*
 * Subclasses RateAppCommon so its two getters return this app's own string resource IDs for title
 * and message.
 */
package com.telrivel.psmonitor.utils

import com.telrivel.common.utils.RateAppCommon
import com.telrivel.psmonitor.R

class RateApp : RateAppCommon() {
    override fun getTitle(): Int {
        return R.string.rate_app_title
    }

    override fun getMessage(): Int {
        return R.string.rate_app_message
    }
}
