/*
 * Edits a copy of a tracker's mood with one seek bar per mood kind. onCreate reads the tracker
 * from arguments into the presenter and clones its mood into mTempMood, so the sliders change the
 * copy and not the tracker until the presenter's onDoneClicked. Rows are built from
 * GreatestMood.NAMES and PICTURES by index, and score and set map that same index onto the Mood
 * fields in a fixed order. changeScreen leaves through mBackstack or, failing that, through the
 * activity's back handling.
 */
package com.telrivel.common.ui.mood

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.GreatestMood
import com.telrivel.common.model.Mood
import com.telrivel.common.model.Tracker
import javax.inject.Inject

/** Picks how strong each mood (sad .. energetic) is, 0 to 3, for the tracker passed in; Done saves it and goes back. */
abstract class MoodFragmentAbs : BaseMvpFragment<MoodView, MoodPresenterCommon>(), MoodView {

    @Inject
    lateinit var mPresenter: MoodPresenterCommon

    override fun createPresenter() = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing tracker argument gives null, and the mood then starts as a fresh Mood.
        mPresenter.mTracker = requireArguments().getSerializable(TRACKER) as Tracker?
        mPresenter.mTempMood = mPresenter.mTracker?.mood?.clone() ?: Mood()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mood, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = view.findViewById<LinearLayout>(R.id.ll_moods)
        // When mTempMood is null a new Mood is stored in it, so the presenter holds the same
        // instance the sliders edit.
        val mood = mPresenter.mTempMood ?: Mood().also { mPresenter.mTempMood = it }
        // Relies on NAMES, PICTURES and the order in score and set agreeing; index 0 is sad and 6
        // is energetic.
        for (kind in GreatestMood.NAMES.indices) {
            val row = layoutInflater.inflate(R.layout.item_mood, rows, false)
            row.findViewById<ImageView>(R.id.iv_mood).setImageResource(GreatestMood.PICTURES[kind])
            row.findViewById<TextView>(R.id.tv_mood).setText(GreatestMood.NAMES[kind])
            row.findViewById<SeekBar>(R.id.seek_mood).apply {
                // Progress is set before the listener is attached, so the initial value is not
                // written back.
                progress = mood.score(kind)
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // Writes on every change, programmatic ones included, since fromUser is
                    // ignored.
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = mood.set(kind, progress)
                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }
            rows.addView(row)
        }
        view.findViewById<View>(R.id.btn_done).setOnClickListener { mPresenter.onDoneClicked() }
    }

    override fun onResume() {
        super.onResume()
        // The title depends on IS_TODAY, which newInstance sets to true unless told otherwise.
        mAppActivity.setTitle(if (requireArguments().getBoolean(IS_TODAY)) R.string.how_do_you_feel_today else R.string.how_did_you_feel)
    }

    override fun changeScreen() {
        // The activity's back press runs when mBackstack is null or pop returns null.
        mAppActivity.mBackstack?.pop() ?: activity?.onBackPressed()
    }

    /**
     * Unset fields read as 0; e.g. kind 2 reads tired, and an index past 6 throws
     * IndexOutOfBoundsException.
     */
    private fun Mood.score(kind: Int): Int = listOf(sad, afraid, tired, angry, confused, happy, energetic)[kind] ?: 0

    /**
     * Indices 0 to 5 follow score's order; every other index writes energetic.
     */
    private fun Mood.set(kind: Int, score: Int) {
        when (kind) {
            0 -> sad = score
            1 -> afraid = score
            2 -> tired = score
            3 -> angry = score
            4 -> confused = score
            5 -> happy = score
            else -> energetic = score
        }
    }

    companion object {
        private const val TRACKER = "tracker"
        private const val IS_TODAY = "is_today"

        /** [isFromHome] and [isFromEdit] tell where the screen is opened from; either way Done saves and goes back. */
        @JvmStatic
        fun newInstance(
            cls: Class<out MoodFragmentAbs>, isFromHome: Boolean, isFromEdit: Boolean = false, isToday: Boolean = true,
            tracker: Tracker? = null
        ): MoodFragmentAbs = cls.newInstance().apply {
            // The tracker is stored as Serializable under the key onCreate reads it back from;
            // null is allowed.
            arguments = Bundle().apply {
                putSerializable(TRACKER, tracker)
                putBoolean(IS_TODAY, isToday)
            }
        }
    }
}
