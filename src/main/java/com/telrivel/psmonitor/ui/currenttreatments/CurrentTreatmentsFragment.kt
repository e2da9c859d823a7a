/*
 * Shows a checklist of current treatments read from a string-array resource and tracks which ones
 * the user ticks. The fragment builds a TreatmentAdapter over its item list and a selection list
 * it owns. Row and checkbox clicks come back through onClick, which adds or removes the item, so
 * the adapter's next bind shows the same state. Cancel pops the back stack.
 */
package com.telrivel.psmonitor.ui.currenttreatments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.psmonitor.R

class CurrentTreatmentsFragment : BaseMvpFragment<TreatmentsView, TreatmentsPresenter>(), TreatmentsView,
    TreatmentAdapter.OnItemClickListener {

    override fun createPresenter(): TreatmentsPresenter {
        return TreatmentsPresenter()
    }

    lateinit var mAdapter: TreatmentAdapter
    /**
     * Copied from the resource array on first read, which happens in initializeAdapter once the
     * view exists, so resources is not touched before the fragment is attached.
     */
    val mItems: ArrayList<String> by lazy { arrayListOf(*resources.getStringArray(R.array.current_treatments)) }
    /**
     * The adapter receives this same list instance and reads it in onBindViewHolder, so changes
     * made here show on rows when they are rebound.
     */
    val mSelectedItems: ArrayList<String> = arrayListOf()

    override fun injectPresenter() {

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_current_treatments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before initializeRv assigns it; in the other order the lateinit
        // mAdapter would be read unset and throw.
        initializeAdapter()
        initializeRv()
        initializeOnClickers()
    }



    private fun initializeOnClickers() {
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The safe call makes this do nothing when the activity has no back stack.
                mAppActivity.mBackstack?.pop()
            }
        })
    }

    private fun initializeAdapter() {
        mAdapter =
                TreatmentAdapter(
                        mItems,
                        mSelectedItems,
                        this
                )
    }

    private fun initializeRv() {
        requireView().findViewById<RecyclerView>(R.id.rv_treatments)?.layoutManager =
                LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_treatments)?.adapter = mAdapter
    }

    /**
     * isSelected is the state the row is switching to, as the adapter reports it for both checkbox
     * and row clicks.
     */
    override fun onClick(item: String, isSelected: Boolean) {
        if (isSelected)
            mSelectedItems.add(item)
        else
            mSelectedItems.remove(item)
    }
}
