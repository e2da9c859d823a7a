/*
 * Drives the day's joint screen: the presenter's load lands in updateSymptomsFromResponse, which
 * picks mTracker and isFirstQuery and redraws every dot. Tapping a dot opens the one shared
 * TriggersDialog on a copy of that joint's four ticks; Apply writes the copy into figurePointMap
 * and repaints that dot only. save has the presenter fold figurePointMap into mTracker, posts or
 * updates it and remembers the next screen; updateTracker stores what the server returns and
 * nextScreen moves on. createFigureMap must fill figurePointMap before fillFigureMap or any dialog
 * runs, since both look joints up there by field name.
 */
package com.telrivel.psmonitor.ui.jointtrouble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.FigurePoint
import com.telrivel.common.model.Trigger
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.toBoolean
import com.telrivel.common.view.SelectableTrigger
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.jointtrouble.JointTroubleModule
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.ui.footjoints.FootJointsFragment
import com.telrivel.psmonitor.ui.handjoints.HandJointsFragment
import com.telrivel.psmonitor.ui.handjoints.TriggersDialog
import javax.inject.Inject

/**
 * The 14 large joints of one day on a body figure, with the day's hand and foot counts. Saving
 * posts a day without a tracker and updates one that has it; the hand and foot screens open after
 * a save, so they load what this screen has marked.
 */
class JointTroubleFragment : BaseMvpFragment<JointTroubleView, JointTroublePresenter>(), JointTroubleView {

    /**
     * createPresenter returns this field, so injectPresenter has to run before the base class asks
     * for a presenter.
     */
    @Inject
    lateinit var mPresenter: JointTroublePresenter
    private var mTracker: PsoriasisTrackers? = null
    /**
     * Read from the arguments; it hides the day buttons and is passed on to the hand screens.
     */
    private var isOpeningFromEdit = false
    /**
     * True while the shown day has no saved tracker, so the next save posts; updateTracker and a
     * loaded tracker clear it.
     */
    private var isFirstQuery = false
    /** The day the screen opened on; an unsaved tracker without a date belongs to it. */
    private var mOpeningDay = ""
    /** The screen the save in progress leads to; null goes back. */
    private var mNextScreen: (() -> Fragment)? = null
    private var mTriggersDialog: TriggersDialog? = null
    private val figurePointMap: MutableMap<String, FigurePoint> = linkedMapOf()

    /**
     * Looked up on each read, so these are null before the view exists and after it is gone, and
     * the calls on them then do nothing.
     */
    private val tvDateTitle: TextView? get() = view?.findViewById(R.id.tv_date_title)
    private val btnNextDay: Button? get() = view?.findViewById(R.id.btn_next_day)

    companion object {
        private const val ARG_TRACKER = "arg_tracker"
        private const val ARG_IS_FROM_EDIT = "arg_from_edit"
        private const val TRIGGERS_DIALOG = "triggers_dialog"

        /** Tracker field (its name is the presenter's key), dot view, dialog title. */
        private val JOINTS = listOf(
            Triple(PsoriasisTrackers::jointCervical, R.id.joint_cervical, R.string.joint_cervical),
            Triple(PsoriasisTrackers::jointShoulderLeft, R.id.joint_shoulder_left, R.string.joint_shoulder_left),
            Triple(PsoriasisTrackers::jointShoulderRight, R.id.joint_shoulder_right, R.string.joint_shoulder_right),
            Triple(PsoriasisTrackers::jointElbowLeft, R.id.joint_elbow_left, R.string.joint_elbow_left),
            Triple(PsoriasisTrackers::jointElbowRight, R.id.joint_elbow_right, R.string.joint_elbow_right),
            Triple(PsoriasisTrackers::jointHipLeft, R.id.joint_hip_left, R.string.joint_hip_left),
            Triple(PsoriasisTrackers::jointHipRight, R.id.joint_hip_right, R.string.joint_hip_right),
            Triple(PsoriasisTrackers::jointKneeLeft, R.id.joint_knee_left, R.string.joint_knee_left),
            Triple(PsoriasisTrackers::jointKneeRight, R.id.joint_knee_right, R.string.joint_knee_right),
            Triple(PsoriasisTrackers::jointAnkleLeft, R.id.joint_ankle_left, R.string.joint_ankle_left),
            Triple(PsoriasisTrackers::jointAnkleRight, R.id.joint_ankle_right, R.string.joint_ankle_right),
            Triple(PsoriasisTrackers::jointHandLeft, R.id.joint_hand_left, R.string.joint_hand_left),
            Triple(PsoriasisTrackers::jointHandRight, R.id.joint_hand_right, R.string.joint_hand_right),
            Triple(PsoriasisTrackers::jointLumbar, R.id.joint_lumbar, R.string.joint_lumbar)
        )

        // The tracker, possibly null, goes into the arguments through putSerializable; onCreate
        // reads it back with a cast.
        fun newInstance(tracker: PsoriasisTrackers?, isFromEdit: Boolean = false): JointTroubleFragment {
            val fragment = JointTroubleFragment()
            val args = Bundle()
            args.putSerializable(ARG_TRACKER, tracker)
            args.putBoolean(ARG_IS_FROM_EDIT, isFromEdit)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createPresenter(): JointTroublePresenter = mPresenter

    override fun injectPresenter() {
        // requireActivity throws when the fragment has no host, so this needs one.
        PmApplication.appComponent.plus(JointTroubleModule(requireActivity())).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retained across configuration changes, so onCreate does not run again then and the
        // fields below keep their values.
        retainInstance = true
        mTracker = arguments?.getSerializable(ARG_TRACKER) as PsoriasisTrackers?
        isOpeningFromEdit = arguments?.getBoolean(ARG_IS_FROM_EDIT, false) ?: false
        // A tracker without an id has never been saved, so its first save posts.
        isFirstQuery = mTracker?.id == null
        // A tracker with a parsable date moves the presenter to that day before mOpeningDay is
        // read, so mOpeningDay is the tracker's day, or whatever day the presenter reports when
        // the date is null or unparsable.
        BaseUtils.getDateFromStringDateResponse(mTracker?.date)?.let { mPresenter.initDateView(it) }
        mOpeningDay = mPresenter.getMeasurementDate()
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.joint_symptoms)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_joint_trouble, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dot map comes first: fillFigureMap and the dialog both read it.
        createFigureMap(view)
        initTriggersDialog()
        // A tracker being edited keeps its day.
        val dayVisibility = if (isOpeningFromEdit) View.INVISIBLE else View.VISIBLE
        view.findViewById<View>(R.id.btn_previous_day)?.visibility = dayVisibility
        btnNextDay?.visibility = dayVisibility
        // The screen factories read mTracker when nextScreen calls them, after save has replaced
        // it, so the hand and foot screens get the tracker as it stands then, not as it was at tap
        // time.
        mapOf(
            R.id.btn_previous_day to { mPresenter.onPreviousClicked() },
            R.id.btn_next_day to { mPresenter.onNextClicked() },
            R.id.btn_save to { save(null) },
            R.id.btn_left_hand to { save { HandJointsFragment.newInstance("Joints of left hand", mTracker, isOpeningFromEdit) } },
            R.id.btn_right_hand to { save { HandJointsFragment.newInstance("Joints of right hand", mTracker, isOpeningFromEdit) } },
            R.id.btn_left_foot to { save { FootJointsFragment.newInstance(mTracker, true) } },
            R.id.btn_right_foot to { save { FootJointsFragment.newInstance(mTracker, false) } }
        ).forEach { (id, action) -> view.findViewById<View>(id)?.setOnClickListener { action() } }
        // Draws the tracker from the arguments at once, before the presenter's load answers.
        fillFigureMap()
        mPresenter.initDateView()
        mPresenter.getSymptoms(null)
    }

    /**
     * Each dot starts with no ticks; its title is resolved on tap, and the field name is the key
     * the dialog hands back.
     */
    private fun createFigureMap(view: View) {
        JOINTS.forEach { (field, viewId, title) ->
            val dot = view.findViewById<View>(viewId)
            figurePointMap[field.name] = FigurePoint(
                dot?.findViewById(R.id.tv_joint_dot), dot?.findViewById(R.id.iv_joint_dot), emptyList()
            )
            dot?.setOnClickListener { openDialog(field.name, getString(title)) }
        }
    }

    /**
     * The four ticks always come in the order pain, swelling, stiffness, warmth, each taken from
     * the joint's matching value.
     */
    private fun triggers(joint: BaseJoint?): List<SelectableTrigger> = listOf(
        SelectableTrigger(Trigger(getString(R.string.pain)), joint?.pain.toBoolean()),
        SelectableTrigger(Trigger(getString(R.string.swelling)), joint?.swelling.toBoolean()),
        SelectableTrigger(Trigger(getString(R.string.stiffness)), joint?.stiffness.toBoolean()),
        SelectableTrigger(Trigger(getString(R.string.warmth)), joint?.warmth.toBoolean())
    )

    private fun initTriggersDialog() {
        mTriggersDialog = TriggersDialog()
        mTriggersDialog?.setListener(object : TriggersDialog.TriggersSelectedListener {
            override fun onApply(currentPoint: String, items: MutableList<SelectableTrigger>) {
                // An unknown key changes nothing, but the dialog still closes.
                figurePointMap[currentPoint]?.let {
                    it.symptomsList = items
                    fillDot(it)
                }
                mTriggersDialog?.dismiss()
            }

            override fun onCancel() {
                mTriggersDialog?.dismiss()
            }
        })
    }

    private fun openDialog(currentPoint: String, title: String) {
        val dialog = mTriggersDialog ?: return
        val point = figurePointMap[currentPoint] ?: return
        // A second tap while the dialog is showing is ignored.
        if (dialog.isAdded) return
        // A copy: a cancelled dialog leaves the joint's ticks as they were.
        dialog.updateData(currentPoint, point.symptomsList.map { SelectableTrigger(it.data, it.isSelected) }.toMutableList())
        dialog.updateTitle(title)
        // showNow commits at once, so isAdded is already true for a quick second tap.
        activity?.supportFragmentManager?.let { dialog.showNow(it, TRIGGERS_DIALOG) }
    }

    /** Redraws the joints and the hand and foot counts from mTracker. */
    private fun fillFigureMap() {
        JOINTS.forEach { (field, _, _) ->
            figurePointMap[field.name]?.let {
                // A null mTracker gives triggers(null); otherwise the value is read through the
                // property reference from JOINTS.
                it.symptomsList = triggers(mTracker?.let { field.get(it) })
                fillDot(it)
            }
        }
        mapOf(
            R.id.btn_left_hand to getString(R.string.joints_left_hand_count, mPresenter.calculateLeftHand(mTracker)),
            R.id.btn_right_hand to getString(R.string.joints_right_hand_count, mPresenter.calculateRightHand(mTracker)),
            R.id.btn_left_foot to getString(R.string.joints_left_foot_count, mPresenter.calculateLeftFoot(mTracker)),
            R.id.btn_right_foot to getString(R.string.joints_right_foot_count, mPresenter.calculateRightFoot(mTracker))
        ).forEach { (id, text) -> view?.findViewById<Button>(id)?.text = text }
    }

    private fun fillDot(point: FigurePoint) {
        // Counts ticked symptoms: pain and warmth ticked gives 2, a shown label "2" and the large
        // icon; none hides the label and shows the white dot.
        val counter = point.symptomsList.count { it.isSelected }
        point.textView?.visibility = if (counter > 0) View.VISIBLE else View.GONE
        point.textView?.text = counter.toString()
        point.imageView?.setImageResource(if (counter > 0) R.drawable.icon_point_large else R.drawable.white_dot)
    }

    private fun save(next: (() -> Fragment)?) {
        // Kept for nextScreen; null makes the save go back instead of opening a screen.
        mNextScreen = next
        // A null mTracker starts from a blank tracker, so the first save of a new day still has
        // something to fill.
        val tracker = mPresenter.updateRheumatoidTrackers(requireContext(), mTracker ?: PsoriasisTrackers(), figurePointMap)
        mTracker = tracker
        // Both branches pass true; which call runs depends only on isFirstQuery.
        if (isFirstQuery) mPresenter.postSymptoms(tracker, true)
        else mPresenter.updateSymptoms(tracker, true)
    }

    override fun setDateTitle(title: String) {
        tvDateTitle?.text = title
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        btnNextDay?.isEnabled = enabled
    }

    /**
     * A day without a tracker starts from a blank one, or from the unsaved tracker of that day this
     * screen was opened with (it may carry the day's weather).
     */
    override fun updateSymptomsFromResponse(result: PsoriasisTrackers?) {
        isFirstQuery = result == null
        // Example: opened on day D with an unsaved, undated tracker, mOpeningDay is D; loading D
        // with no server tracker gives that tracker back, and loading D+1 gives a blank one. A
        // tracker with an id is never reused.
        mTracker = result ?: mTracker?.takeIf { it.id == null && (it.date ?: mOpeningDay) == mPresenter.getMeasurementDate() }
            ?: PsoriasisTrackers()
        fillFigureMap()
    }

    override fun updateTracker(tracker: PsoriasisTrackers?) {
        // A null answer keeps the local tracker and isFirstQuery as they are.
        if (tracker == null) return
        mTracker = tracker
        // Once the server has the tracker, later saves update instead of posting.
        isFirstQuery = false
    }

    override fun nextScreen() {
        val next = mNextScreen
        // Cleared before use, so a later nextScreen without a new save goes back.
        mNextScreen = null
        val backstack = mAppActivity.mBackstack
        // Push the next screen, else pop the app backstack, else fall back to the activity's back
        // press.
        when {
            next != null -> backstack?.push(next())
            backstack != null -> backstack.pop()
            else -> activity?.onBackPressed()
        }
    }
}
