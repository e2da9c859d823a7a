/*
 * Screen with one text field and a send button; the presenter does the check and the request, and
 * onReplySent shows a toast and pops this screen off the back stack.
 */
package com.telrivel.common.ui.reply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.ui.community.argumentId
import javax.inject.Inject

/** Answers the conversation of Class.withId, then goes back to where it was opened. */
abstract class ReplyFragmentAbs : BaseMvpFragment<ReplyView, ReplyPresenter>(), ReplyView {

    @Inject
    lateinit var mPresenter: ReplyPresenter

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reply, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_send_reply).setOnClickListener {
            // The reply text is read when the button is clicked and sent untrimmed; the presenter
            // trims and checks it.
            mPresenter.sendReply(argumentId, view.findViewById<EditText>(R.id.et_reply).text.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, so the title is restored whenever this screen is shown again.
        mAppActivity.setTitle(R.string.reply_title)
    }

    override fun onReplySent() {
        toast(R.string.reply_sent)
        mAppActivity.mBackstack.pop()
    }
}
