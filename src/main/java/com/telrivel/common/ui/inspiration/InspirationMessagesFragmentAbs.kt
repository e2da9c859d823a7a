/*
 * Lists inspiration messages as inflated rows in a LinearLayout. The injected presenter is handed
 * to the MVP base, asked to load in onViewCreated, and answers through showMessages, which
 * rebuilds the list from scratch and toggles an empty-state label. The screen title is set again
 * on every resume.
 */
package com.telrivel.common.ui.inspiration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.InspirationMessage
import javax.inject.Inject

/** The inspiration messages, newest first. */
abstract class InspirationMessagesFragmentAbs : BaseMvpFragment<InspirationMessagesView, InspirationMessagesPresenter>(),
    InspirationMessagesView {

    @Inject
    lateinit var mPresenter: InspirationMessagesPresenter

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_inspiration_messages, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.loadMessages()
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.inspiration_title)
    }

    override fun showMessages(messages: List<InspirationMessage>) {
        val list = requireView().findViewById<LinearLayout>(R.id.ll_messages)
        // Clears earlier rows so a second delivery replaces the list instead of appending to it.
        list.removeAllViews()
        // The no-messages label shows only for an empty list.
        requireView().findViewById<View>(R.id.tv_no_messages).visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        messages.forEach { message ->
            val row = layoutInflater.inflate(R.layout.item_inspiration_message, list, false)
            row.findViewById<TextView>(R.id.tv_message_text).text = message.text
            // createdAt is shown as given, with no date formatting here.
            row.findViewById<TextView>(R.id.tv_message_date).text = message.createdAt
            list.addView(row)
        }
    }
}
