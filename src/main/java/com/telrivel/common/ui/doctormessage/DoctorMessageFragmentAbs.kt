package com.telrivel.common.ui.doctormessage

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.DoctorMessage
import com.telrivel.common.utils.Constants
import javax.inject.Inject

/** The provider's messages, unread ones in bold; a question not answered yet takes the user's answer. */
abstract class DoctorMessageFragmentAbs : BaseMvpFragment<DoctorMessageView, DoctorMessagePresenter>(), DoctorMessageView {

    @Inject
    lateinit var mPresenter: DoctorMessagePresenter

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_doctor_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.loadMessages()
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.provider_messages)
    }

    override fun showMessages(messages: List<DoctorMessage>) {
        val list = requireView().findViewById<LinearLayout>(R.id.ll_messages)
        list.removeAllViews()
        requireView().findViewById<View>(R.id.tv_no_messages).visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        messages.forEach { message ->
            val row = layoutInflater.inflate(R.layout.item_doctor_message, list, false)
            row.findViewById<TextView>(R.id.tv_message_text).apply {
                text = message.text
                setTypeface(null, if (message.isRead) Typeface.NORMAL else Typeface.BOLD)
            }
            row.findViewById<TextView>(R.id.tv_message_date).text = message.createdAt
            row.findViewById<TextView>(R.id.tv_my_answer).apply {
                visibility = if (message.myAnswer != null) View.VISIBLE else View.GONE
                text = message.myAnswer?.let { getString(R.string.my_answer, it) }
            }
            val open = message.type == Constants.DR_MESSAGE_QUESTION && message.myAnswer == null
            row.findViewById<View>(R.id.ll_answer).visibility = if (open) View.VISIBLE else View.GONE
            row.findViewById<View>(R.id.btn_answer).setOnClickListener {
                mPresenter.answer(message, row.findViewById<EditText>(R.id.et_answer).text.toString())
            }
            list.addView(row)
        }
    }
}
