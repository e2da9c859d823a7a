/*
 * Shows a front and back body diagram where the user taps regions to record where a rash is, and
 * steps through the tracker flow with Cancel and Next buttons. Each tapped region is passed to the
 * presenter only as a string resource id. The fragment also implements the RashesView callbacks
 * that show symptom markers, the date, the Next button state and the navigation. The launch
 * arguments are copied into the presenter in onCreate, before any view exists. Click wiring and
 * the presenter's initSymptomView call wait for onViewCreated, and all screen changes go through
 * the host activity's mBackstack.
 */
package com.telrivel.psmonitor.ui.rashes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.ui.insights.InsightsNewFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.rashes.RashesModule
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.ui.insights.InsightsFragment
import com.telrivel.psmonitor.ui.rashdetails.RashDetailsFragment
import com.telrivel.psmonitor.ui.updatepsoriasistracker.UpdateTrackerFragment
import javax.inject.Inject

/**
 * Acts as the RashesView for RashesPresenter, and every view callback looks its widgets up through
 * view!!, so each one needs the fragment's view to exist when it is called.
 */
class RashesFragment : BaseMvpFragment<RashesView, RashesPresenter>(), RashesView {

    companion object {
        private const val ARG_TRACKER = "arg_tracker"
        private const val ARG_IS_FROM_EDIT = "arg_is_from_edit"
        private const val ARG_IS_FROM_CALENDAR = "arg_is_from_calendar"

        /**
         * Every parameter is optional. A null tracker is stored as a null Serializable, and
         * onCreate later reads it back as null, while both flags default to false.
         */
        fun newInstance(
            psoriasisTrackers: PsoriasisTrackers? = null,
            isFromEdit: Boolean = false,
            isFromCalendar: Boolean = false
        ) = RashesFragment().apply {
            arguments = Bundle().apply {
                // putSerializable takes a Serializable, so PsoriasisTrackers must stay
                // Serializable for this call to compile.
                putSerializable(ARG_TRACKER, psoriasisTrackers)
                putBoolean(ARG_IS_FROM_EDIT, isFromEdit)
                putBoolean(ARG_IS_FROM_CALENDAR, isFromCalendar)
            }
        }
    }

    /**
     * Filled by injectPresenter. onCreate reads it right after super.onCreate, so the injection
     * must already have run by that point, or the lateinit access throws.
     */
    @Inject
    lateinit var mPresenter: RashesPresenter

    override fun injectPresenter() {
        // Builds the RashesModule scope from the host activity. The cast throws if the fragment
        // has no activity, so this only works once the fragment is attached.
        PmApplication.appComponent.plus(RashesModule(activity as FragmentActivity)).inject(this)
    }

    /**
     * Returns the injected field, so this gives a presenter only after injectPresenter has run.
     */
    override fun createPresenter() = mPresenter

    override fun onResume() {
        super.onResume()
        // Sets the title on every resume, so coming back from a screen pushed on mBackstack puts
        // this screen's title back.
        mAppActivity.setTitle(R.string.title_of_rashes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns a missing argument, a null one or one of the wrong type into a null
        // tracker instead of throwing.
        val tracker = arguments?.getSerializable(ARG_TRACKER) as? PsoriasisTrackers
        // Both flags fall back to false when the arguments are missing, and they are set on the
        // presenter before initTracker is called.
        mPresenter.isFromEdit = arguments?.getBoolean(ARG_IS_FROM_EDIT, false) ?: false
        mPresenter.isFromCalendar = arguments?.getBoolean(ARG_IS_FROM_CALENDAR, false) ?: false
        mPresenter.initTracker(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes attachToRoot as false because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_rashes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView, so the view!! lookups in these helpers, and in
        // any view callback made during initSymptomView, find the inflated layout.
        initBodyClickers()
        initButtonsClickers()
        mPresenter.initSymptomView()
    }

    private fun initButtonsClickers() {
        view!!.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            // If mBackstack is null, let returns null and the elvis falls back to the activity's
            // own back handling. The fallback also runs if pop itself returns null.
            mAppActivity.mBackstack.let { it?.pop() } ?: activity?.onBackPressed()
        }
        view!!.findViewById<Button>(R.id.btn_next).setOnClickListener {
            mPresenter.onNextClick()
        }
    }

    /**
     * Binds each front region view to a fixed string resource, for example view_r_forearm sends
     * right_arm_front_rash. The presenter gets nothing but that id, so a view and its resource
     * have to be changed as a pair.
     */
    private fun initBodyClickers() {
        view!!.findViewById<View>(R.id.view_head_front).setOnClickListener { mPresenter.onPointClick(R.string.head_front_rash) }
        view!!.findViewById<View>(R.id.view_neck_front).setOnClickListener { mPresenter.onPointClick(R.string.neck_front_rash) }
        view!!.findViewById<View>(R.id.view_torax).setOnClickListener { mPresenter.onPointClick(R.string.chest_rash) }
        view!!.findViewById<View>(R.id.view_right_arm).setOnClickListener { mPresenter.onPointClick(R.string.right_shoulder_front_rash) }
        view!!.findViewById<View>(R.id.view_r_forearm).setOnClickListener { mPresenter.onPointClick(R.string.right_arm_front_rash) }
        view!!.findViewById<View>(R.id.view_r_hand).setOnClickListener { mPresenter.onPointClick(R.string.right_wrist_front_rash) }
        view!!.findViewById<View>(R.id.view_left_arm).setOnClickListener { mPresenter.onPointClick(R.string.left_shoulder_front_rash) }
        view!!.findViewById<View>(R.id.view_l_forearm).setOnClickListener { mPresenter.onPointClick(R.string.left_arm_front_rash) }
        view!!.findViewById<View>(R.id.view_l_hand).setOnClickListener { mPresenter.onPointClick(R.string.left_wrist_front_rash) }
        view!!.findViewById<View>(R.id.view_abdomen_front).setOnClickListener { mPresenter.onPointClick(R.string.waist_front_rash) }
        view!!.findViewById<View>(R.id.view_inguinal).setOnClickListener { mPresenter.onPointClick(R.string.pelvis_rash) }
        view!!.findViewById<View>(R.id.view_l_leg).setOnClickListener { mPresenter.onPointClick(R.string.left_shin_front_rash) }
        view!!.findViewById<View>(R.id.view_l_thigh).setOnClickListener { mPresenter.onPointClick(R.string.left_hip_front_rash) }
        view!!.findViewById<View>(R.id.view_l_foot).setOnClickListener { mPresenter.onPointClick(R.string.left_ankle_front_rash) }
        view!!.findViewById<View>(R.id.view_r_thigh).setOnClickListener { mPresenter.onPointClick(R.string.right_hip_front_rash) }
        view!!.findViewById<View>(R.id.view_r_leg).setOnClickListener { mPresenter.onPointClick(R.string.right_shin_front_rash) }
        view!!.findViewById<View>(R.id.view_r_foot).setOnClickListener { mPresenter.onPointClick(R.string.right_ankle_front_rash) }

        // Back-side regions are bound the same way, each with its own back variant resource so
        // that the two sides stay separate.
        view!!.findViewById<View>(R.id.view_head_back).setOnClickListener { mPresenter.onPointClick(R.string.head_back_rash) }
        view!!.findViewById<View>(R.id.view_neck_back).setOnClickListener { mPresenter.onPointClick(R.string.neck_back_rash) }
        view!!.findViewById<View>(R.id.view_back).setOnClickListener { mPresenter.onPointClick(R.string.spine_rash) }
        view!!.findViewById<View>(R.id.view_lumbus_back).setOnClickListener { mPresenter.onPointClick(R.string.waist_back_rash) }
        view!!.findViewById<View>(R.id.view_buttock).setOnClickListener { mPresenter.onPointClick(R.string.buttock_rash) }
        view!!.findViewById<View>(R.id.view_l_arm_back).setOnClickListener { mPresenter.onPointClick(R.string.left_shoulder_back_rash) }
        view!!.findViewById<View>(R.id.view_l_forearm_back).setOnClickListener { mPresenter.onPointClick(R.string.left_arm_back_rash) }
        view!!.findViewById<View>(R.id.view_l_hand_back).setOnClickListener { mPresenter.onPointClick(R.string.left_wrist_back_rash) }
        view!!.findViewById<View>(R.id.view_r_arm_back).setOnClickListener { mPresenter.onPointClick(R.string.right_shoulder_back_rash) }
        view!!.findViewById<View>(R.id.view_r_forearm_back).setOnClickListener { mPresenter.onPointClick(R.string.right_arm_back_rash) }
        view!!.findViewById<View>(R.id.view_r_hand_back).setOnClickListener { mPresenter.onPointClick(R.string.right_wrist_back_rash) }
        view!!.findViewById<View>(R.id.view_l_thigh_back).setOnClickListener { mPresenter.onPointClick(R.string.left_hip_back_rash) }
        view!!.findViewById<View>(R.id.view_l_leg_back).setOnClickListener { mPresenter.onPointClick(R.string.left_shin_back_rash) }
        view!!.findViewById<View>(R.id.view_l_foot_back).setOnClickListener { mPresenter.onPointClick(R.string.left_ankle_back_rash) }
        view!!.findViewById<View>(R.id.view_r_thigh_back).setOnClickListener { mPresenter.onPointClick(R.string.right_hip_back_rash) }
        view!!.findViewById<View>(R.id.view_r_leg_back).setOnClickListener { mPresenter.onPointClick(R.string.right_shin_back_rash) }
        view!!.findViewById<View>(R.id.view_r_foot_back).setOnClickListener { mPresenter.onPointClick(R.string.right_ankle_back_rash) }
    }

    /**
     * Shows or hides one marker image per body point, 17 on the front and 17 on the back. A point
     * that is null, or whose hasSymptoms is null or false, gives false and hides its marker. For
     * example, points.head == null leads to iv_head being GONE.
     */
    override fun initBodyPoints(points: PsoriasisTrackers.Points) {
        setVisibilityImageView(
            points.head?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_head)
        )
        setVisibilityImageView(
            points.neck?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_neck)
        )
        setVisibilityImageView(
            points.chest?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_chest)
        )
        setVisibilityImageView(
            points.waist?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_waist)
        )
        setVisibilityImageView(
            points.pelvis?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_pelvis)
        )
        setVisibilityImageView(
            points.hipLeft?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_hip)
        )
        setVisibilityImageView(
            points.hipRight?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_hip)
        )
        setVisibilityImageView(
            points.shinLeft?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_shin)
        )
        setVisibilityImageView(
            points.shinRight?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_shin)
        )
        setVisibilityImageView(
            points.ankleLeft?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_ankle)
        )
        setVisibilityImageView(
            points.ankleRight?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_ankle)
        )
        setVisibilityImageView(
            points.shoulderLeft?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_shoulder)
        )
        setVisibilityImageView(
            points.shoulderRight?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_shoulder)
        )
        setVisibilityImageView(
            points.armLeft?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_arm)
        )
        setVisibilityImageView(
            points.armRight?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_arm)
        )
        setVisibilityImageView(
            points.wristLeft?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_wrist)
        )
        setVisibilityImageView(
            points.wristRight?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_wrist)
        )

        // Back markers read the separate *Back fields, plus spine and buttocks, which have no
        // front counterpart.
        setVisibilityImageView(
            points.headBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_head_back)
        )
        setVisibilityImageView(
            points.neckBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_neck_back)
        )
        setVisibilityImageView(
            points.spine?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_spine)
        )
        setVisibilityImageView(
            points.waistBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_waist_back)
        )
        setVisibilityImageView(
            points.buttocks?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_buttock)
        )
        setVisibilityImageView(
            points.hipLeftBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_hip_back)
        )
        setVisibilityImageView(
            points.hipRightBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_hip_back)
        )
        setVisibilityImageView(
            points.shinLeftBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_shin_back)
        )
        setVisibilityImageView(
            points.shinRightBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_shin_back)
        )
        setVisibilityImageView(
            points.ankleLeftBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_ankle_back)
        )
        setVisibilityImageView(
            points.ankleRightBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_ankle_back)
        )
        setVisibilityImageView(
            points.shoulderLeftBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_shoulder_back)
        )
        setVisibilityImageView(
            points.shoulderRightBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_shoulder_back)
        )
        setVisibilityImageView(
            points.armLeftBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_arm_back)
        )
        setVisibilityImageView(
            points.armRightBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_arm_back)
        )
        setVisibilityImageView(
            points.wristLeftBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_l_wrist_back)
        )
        setVisibilityImageView(
            points.wristRightBack?.hasSymptoms ?: false,
            view!!.findViewById(R.id.iv_r_wrist_back)
        )
    }

    /**
     * Replaces the date label's text with the string it is given, exactly as passed in.
     */
    override fun initTrackerDate(dateStr: String) {
        view!!.findViewById<TextView>(R.id.tv_date).text = dateStr
    }

    private fun setVisibilityImageView(
        isVisibility: Boolean,
        imageView: ImageView
    ) {
        // GONE instead of INVISIBLE also takes the hidden marker out of layout measurement.
        imageView.visibility = when (isVisibility) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Looks the Next button up again on each call rather than keeping a reference, so it always
     * acts on the current view.
     */
    override fun changeBtnNextEnabled(isEnabled: Boolean) {
        view!!.findViewById<Button>(R.id.btn_next).apply {
            setEnabled(isEnabled)
        }
    }

    /**
     * Opens the details screen for the chosen region with the given title resource and tracker.
     * When mBackstack is null, nothing is pushed.
     */
    override fun changeScreen(title: Int, tracker: PsoriasisTrackers) {
        mAppActivity.mBackstack
            ?.push(RashDetailsFragment.newInstance(tracker, true, title))
    }

    /**
     * The branches are checked in order, so the calendar flag wins even when isFromEdit is also
     * true. The calendar branch uses the presenter's mTracker and not the tracker parameter, and
     * it does nothing when mTracker is null.
     */
    override fun onNextClicked(tracker: PsoriasisTrackers) {
        if (mPresenter.isFromCalendar == true) {
            if (mPresenter.mTracker != null) {
                mAppActivity.mBackstack
                    ?.push(
                        UpdateTrackerFragment.newInstance(
                            mPresenter.mTracker!!,
                            isFromCalendar = true
                        )
                    )
            }
        } else if (mPresenter.isFromEdit == true) {
            // In edit mode, Next simply pops back to the screen that opened this one, without
            // pushing anything new.
            mAppActivity.mBackstack.let { it?.pop() }
        } else {
            // In the default flow, this opens the insights screen built from InsightsFragment
            // through InsightsNewFragmentAbs.newInstance. When mBackstack is null, nothing is
            // pushed.
            mAppActivity.mBackstack
                ?.push(InsightsNewFragmentAbs.newInstance(InsightsFragment::class.java, true))
        }
    }
}
