/*
 * Lets the user read and edit the free-text note of one tracker point passed in through the
 * arguments bundle. onCreate reads the point and copies its note into mNoteString. onViewCreated
 * puts that text into the field and keeps mNoteString in step with each edit. Done writes the text
 * back onto the point before leaving, while Cancel leaves without touching it, so edits live only
 * in mNoteString until Done.
 */
package com.telrivel.psmonitor.ui.rashdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.telrivel.common.base.BaseFragment
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.jakewharton.rxbinding2.widget.RxTextView

class RashesNoteFragment : BaseFragment() {

    /**
     * Each access looks the view up again through requireView, so these getters work only while
     * the fragment's view exists, from onViewCreated until the view is destroyed.
     */
    private val edit_note: EditText get() = requireView().findViewById(R.id.edit_note)
    private val btn_cancel: Button get() = requireView().findViewById(R.id.btn_cancel)
    private val btn_done: Button get() = requireView().findViewById(R.id.btn_done)

    private var mPoint: PsoriasisTrackers.Points.Point? = null

    private var mNoteString: String? = null

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.add_note)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is missing or is not a Point; then the field
        // starts empty and Done has no point to write to.
        mPoint = arguments?.getSerializable(ARG_POINT) as? PsoriasisTrackers.Points.Point
        mNoteString = mPoint?.note
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rashes_note, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null saved note shows as an empty field.
        edit_note.setText(mNoteString)
        // textChanges also emits the field's current text on subscribing, so mNoteString matches
        // the field from the start.
        RxTextView.textChanges(edit_note)
            .map { it.toString() }
            .doOnNext { mNoteString = it }
            .subscribe()
        initClickerListeners()
    }

    private fun initClickerListeners() {
        btn_cancel.setOnClickListener {
            val backstack = mAppActivity.mBackstack
            // Prefers the app's own backstack and falls back to the activity's normal back
            // handling.
            if (backstack != null) backstack.pop() else activity?.onBackPressed()
        }
        btn_done.setOnClickListener {
            // Assigns into the Point object read in onCreate; if there was no point, nothing is
            // stored.
            mPoint?.note = mNoteString
            val backstack = mAppActivity.mBackstack
            if (backstack != null) backstack.pop() else activity?.onBackPressed()
        }

    }

    companion object {

        private const val ARG_POINT = "arg_point"

        /**
         * With the default null, a null entry is stored and the fragment later starts with no
         * point.
         */
        fun newInstance(rashesPoint: PsoriasisTrackers.Points.Point? = null): RashesNoteFragment {
            val fragment = RashesNoteFragment()
            val args = Bundle()
            args.putSerializable(ARG_POINT, rashesPoint)
            fragment.arguments = args
            return fragment
        }
    }
}
