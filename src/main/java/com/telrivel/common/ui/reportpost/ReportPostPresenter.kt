/*
 * Sends a report of a post with the reason the user picked and calls onPostReported on the view
 * when it succeeds.
 */
package com.telrivel.common.ui.reportpost

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.base.BaseView
import com.telrivel.common.network.CommonApi
import com.telrivel.common.network.entity.ReportRequest
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.runFor
import retrofit2.HttpException

interface ReportPostView : BaseView {
    fun onPostReported()
}

class ReportPostPresenter(private val api: CommonApi) : BaseRxPresenter<ReportPostView>() {

    /** [reason]: the one picked, null for none; a post is reported once per user (422 after). */
    fun report(postId: Long, reason: String?) {
        // Only null is refused; an empty reason string would be sent.
        if (reason == null) {
            ifViewAttached { it.toast(R.string.report_reason_empty) }
            return
        }
        mDisposable?.add(api.reportPost(postId, ReportRequest(reason)).runFor(this, {
            // Picks the failure message: the already-reported text for ERROR_CODE_422, the generic
            // one for anything else.
            if ((it as? HttpException)?.code() == Constants.ERROR_CODE_422) R.string.report_already_sent else R.string.request_failed
        }) { view, _ -> view.onPostReported() })
    }
}
