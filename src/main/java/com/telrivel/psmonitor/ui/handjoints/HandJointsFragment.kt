/*
 * Shows one hand's joint map, lets the user mark symptoms on each of its joints, and saves the
 * result through the presenter. In onCreate the arguments are read. onViewCreated asks the
 * presenter for stored symptoms, picks the left or right panel, and builds figurePointMap, which
 * links each string key to a count label and an icon. The presenter replies through
 * updateSymptomsFromResponse, which keeps the tracker and draws the dots. A tap on an icon goes
 * through onClick and openDialog to the shared TriggersDialog, and its onApply writes a new
 * BaseJoint into the tracker and redraws that dot. The next button posts or updates the tracker,
 * and nextScreen leaves the screen. The same key, such as "_1LF1", is used in figurePointMap,
 * onClick, changeRheumatoidTrackers and fillFigureMap, so a joint added in one place has to be
 * added in all four.
 */
package com.telrivel.psmonitor.ui.handjoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.BaseJoint
import com.telrivel.common.model.FingerPoint
import com.telrivel.common.model.Trigger
import com.telrivel.common.utils.toBoolean
import com.telrivel.common.view.SelectableTrigger
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.handjoints.HandJointsModule
import com.telrivel.psmonitor.model.PsoriasisTrackers
import javax.inject.Inject

/**
 * Works as the MVP view for HandJointsPresenter and as the single click listener for all thirty
 * joint icons, fifteen on each hand panel.
 */
class HandJointsFragment : BaseMvpFragment<HandJointsView, HandJointsPresenter>(), HandJointsView, View.OnClickListener {

    /**
     * Each of these properties runs findViewById on every access and caches nothing. It is only
     * usable while the fragment has a view, because requireView throws IllegalStateException
     * before onCreateView and after onDestroyView.
     */
    private val nextButton: View get() = requireView().findViewById(R.id.nextButton)
    private val leftHandPanel: View get() = requireView().findViewById(R.id.leftHandPanel)
    private val rightHandPanel: View get() = requireView().findViewById(R.id.rightHandPanel)
    private val _1LF1Text: TextView get() = requireView().findViewById(R.id._1LF1Text)
    private val _1LF1Icon: ImageView get() = requireView().findViewById(R.id._1LF1Icon)
    private val _1LF2Text: TextView get() = requireView().findViewById(R.id._1LF2Text)
    private val _1LF2Icon: ImageView get() = requireView().findViewById(R.id._1LF2Icon)
    private val _1LF3Text: TextView get() = requireView().findViewById(R.id._1LF3Text)
    private val _1LF3Icon: ImageView get() = requireView().findViewById(R.id._1LF3Icon)
    private val _2LF1Text: TextView get() = requireView().findViewById(R.id._2LF1Text)
    private val _2LF1Icon: ImageView get() = requireView().findViewById(R.id._2LF1Icon)
    private val _2LF2Text: TextView get() = requireView().findViewById(R.id._2LF2Text)
    private val _2LF2Icon: ImageView get() = requireView().findViewById(R.id._2LF2Icon)
    private val _2LF3Text: TextView get() = requireView().findViewById(R.id._2LF3Text)
    private val _2LF3Icon: ImageView get() = requireView().findViewById(R.id._2LF3Icon)
    private val _3LF1Text: TextView get() = requireView().findViewById(R.id._3LF1Text)
    private val _3LF1Icon: ImageView get() = requireView().findViewById(R.id._3LF1Icon)
    private val _3LF2Text: TextView get() = requireView().findViewById(R.id._3LF2Text)
    private val _3LF2Icon: ImageView get() = requireView().findViewById(R.id._3LF2Icon)
    private val _3LF3Text: TextView get() = requireView().findViewById(R.id._3LF3Text)
    private val _3LF3Icon: ImageView get() = requireView().findViewById(R.id._3LF3Icon)
    private val _4LF1Text: TextView get() = requireView().findViewById(R.id._4LF1Text)
    private val _4LF1Icon: ImageView get() = requireView().findViewById(R.id._4LF1Icon)
    private val _4LF2Text: TextView get() = requireView().findViewById(R.id._4LF2Text)
    private val _4LF2Icon: ImageView get() = requireView().findViewById(R.id._4LF2Icon)
    private val _4LF3Text: TextView get() = requireView().findViewById(R.id._4LF3Text)
    private val _4LF3Icon: ImageView get() = requireView().findViewById(R.id._4LF3Icon)
    private val _5LF1Text: TextView get() = requireView().findViewById(R.id._5LF1Text)
    private val _5LF1Icon: ImageView get() = requireView().findViewById(R.id._5LF1Icon)
    private val _5LF2Text: TextView get() = requireView().findViewById(R.id._5LF2Text)
    private val _5LF2Icon: ImageView get() = requireView().findViewById(R.id._5LF2Icon)
    private val _5LF3Text: TextView get() = requireView().findViewById(R.id._5LF3Text)
    private val _5LF3Icon: ImageView get() = requireView().findViewById(R.id._5LF3Icon)
    private val _1RF1Text: TextView get() = requireView().findViewById(R.id._1RF1Text)
    private val _1RF1Icon: ImageView get() = requireView().findViewById(R.id._1RF1Icon)
    private val _1RF2Text: TextView get() = requireView().findViewById(R.id._1RF2Text)
    private val _1RF2Icon: ImageView get() = requireView().findViewById(R.id._1RF2Icon)
    private val _1RF3Text: TextView get() = requireView().findViewById(R.id._1RF3Text)
    private val _1RF3Icon: ImageView get() = requireView().findViewById(R.id._1RF3Icon)
    private val _2RF1Text: TextView get() = requireView().findViewById(R.id._2RF1Text)
    private val _2RF1Icon: ImageView get() = requireView().findViewById(R.id._2RF1Icon)
    private val _2RF2Text: TextView get() = requireView().findViewById(R.id._2RF2Text)
    private val _2RF2Icon: ImageView get() = requireView().findViewById(R.id._2RF2Icon)
    private val _2RF3Text: TextView get() = requireView().findViewById(R.id._2RF3Text)
    private val _2RF3Icon: ImageView get() = requireView().findViewById(R.id._2RF3Icon)
    private val _3RF1Text: TextView get() = requireView().findViewById(R.id._3RF1Text)
    private val _3RF1Icon: ImageView get() = requireView().findViewById(R.id._3RF1Icon)
    private val _3RF2Text: TextView get() = requireView().findViewById(R.id._3RF2Text)
    private val _3RF2Icon: ImageView get() = requireView().findViewById(R.id._3RF2Icon)
    private val _3RF3Text: TextView get() = requireView().findViewById(R.id._3RF3Text)
    private val _3RF3Icon: ImageView get() = requireView().findViewById(R.id._3RF3Icon)
    private val _4RF1Text: TextView get() = requireView().findViewById(R.id._4RF1Text)
    private val _4RF1Icon: ImageView get() = requireView().findViewById(R.id._4RF1Icon)
    private val _4RF2Text: TextView get() = requireView().findViewById(R.id._4RF2Text)
    private val _4RF2Icon: ImageView get() = requireView().findViewById(R.id._4RF2Icon)
    private val _4RF3Text: TextView get() = requireView().findViewById(R.id._4RF3Text)
    private val _4RF3Icon: ImageView get() = requireView().findViewById(R.id._4RF3Icon)
    private val _5RF1Text: TextView get() = requireView().findViewById(R.id._5RF1Text)
    private val _5RF1Icon: ImageView get() = requireView().findViewById(R.id._5RF1Icon)
    private val _5RF2Text: TextView get() = requireView().findViewById(R.id._5RF2Text)
    private val _5RF2Icon: ImageView get() = requireView().findViewById(R.id._5RF2Icon)
    private val _5RF3Text: TextView get() = requireView().findViewById(R.id._5RF3Text)
    private val _5RF3Icon: ImageView get() = requireView().findViewById(R.id._5RF3Icon)

    /**
     * Makes sendRTQuery choose post (true) or update (false). Only updateSymptomsFromResponse sets
     * it, to true when no stored record came back. Before that reply it keeps its default of
     * false.
     */
    private var isFirstQuery: Boolean = false
    /**
     * createPresenter returns this field. injectPresenter must have filled it before then, because
     * reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: HandJointsPresenter
    /**
     * Holds every joint value being edited. The presenter's reply replaces it, onApply changes it,
     * and sendRTQuery sends it. While it is null, the safe calls make edits and date stamping do
     * nothing.
     */
    private var mPsoriasisTrackers: PsoriasisTrackers? = null
    private var isOpeningFromEdit: Boolean = false
    /**
     * One dialog instance is reused for every joint. openDialog loads it with the tapped joint's
     * key and selections before each show.
     */
    private var mTriggersDialog: TriggersDialog? = null
    /**
     * Tag passed to showNow for the triggers dialog.
     */
    private val TRIGGERS_DIALOG = "triggers_dialog"
    /**
     * Maps a joint key to the views that show its symptom count. A missing key gives null views,
     * and fillDot then changes nothing.
     */
    private val figurePointMap: MutableMap<String, FingerPoint> = mutableMapOf()
    /**
     * Used as the activity title. It is also compared with "Joints of left hand" to pick the
     * panel, and any other value shows the right-hand panel.
     */
    private var mHandType = "Joints of left hand"

    companion object {
        private const val ARG_TYPE = "arg_type"
        private const val ARG_TRACKER = "arg_tracker"
        private const val ARG_IS_FROM_EDIT = "arg_from_edit"

        /**
         * Packs the creation arguments into a Bundle so that onCreate can read them back. The
         * tracker goes in through putSerializable, so PsoriasisTrackers must be Serializable, and
         * a null tracker is stored as null.
         */
        fun newInstance(
            handType: String,
            psoriasisTrackers: PsoriasisTrackers?,
            isFromEdit: Boolean = false
        ): HandJointsFragment {
            val fragment = HandJointsFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_TRACKER, psoriasisTrackers)
            bundle.putString(ARG_TYPE, handType)
            bundle.putBoolean(ARG_IS_FROM_EDIT, isFromEdit)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Hands the injected presenter to the base class rather than building a new one.
     */
    override fun createPresenter(): HandJointsPresenter = mPresenter

    override fun injectPresenter() {
        // Builds a subcomponent with HandJointsModule and fills this fragment's @Inject fields,
        // including mPresenter.
        PmApplication.appComponent.plus(HandJointsModule()).inject(this)
    }

    /**
     * Sends the tracker and asks to move on. isFirstQuery is read at click time, so it follows the
     * latest presenter reply.
     */
    private fun initClickListeners() {
        nextButton?.setOnClickListener {
            sendRTQuery(isFirstQuery, true)
        }
    }

    /**
     * Sets the title on every resume, so coming back to this fragment brings its hand title back.
     */
    override fun onResume() {
        super.onResume()
        mAppActivity.title = mHandType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the tracker, isFirstQuery and the
        // dialog field survive while the view is rebuilt. onViewCreated then runs again and
        // rebuilds the map and the listeners.
        retainInstance = true
        if (arguments != null) {
            // newInstance always puts ARG_TYPE. A bundle without it makes this cast to a non-null
            // String throw.
            mHandType = arguments?.getString(ARG_TYPE) as String
            mPsoriasisTrackers = arguments?.getSerializable(ARG_TRACKER) as PsoriasisTrackers?
            isOpeningFromEdit = arguments?.getBoolean(ARG_IS_FROM_EDIT, false) ?: false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_hand_joints, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests stored symptoms for the tracker's date, which is null when there is no tracker
        // yet. The answer comes back through updateSymptomsFromResponse.
        mPresenter.getSymptoms(mPsoriasisTrackers?.date)

        // Exactly one panel is visible. GONE on the other panel removes it from layout, not just
        // from sight.
        if (mHandType == "Joints of left hand") {
            leftHandPanel?.visibility = View.VISIBLE
            rightHandPanel?.visibility = View.GONE
        }
        else {
            leftHandPanel?.visibility = View.GONE
            rightHandPanel?.visibility = View.VISIBLE
        }

        initClickListeners()
        // fillFigureMap and onApply can only draw dots for keys already in figurePointMap, so a
        // reply has to be handled after this call to show anything.
        createFigureMap()
        initTriggersDialog()
    }

    /**
     * Creates the shared dialog and sets what happens on apply and cancel. The listener captures
     * this fragment, so it reads the current tracker and map at the moment of each callback.
     */
    private fun initTriggersDialog() {
        mTriggersDialog = TriggersDialog()
        mTriggersDialog?.setListener(object : TriggersDialog.TriggersSelectedListener {
            override fun onApply(currentPoint: String, items: MutableList<SelectableTrigger>) {
                // getString below needs an attached fragment. When detached, the callback returns
                // without storing anything and without dismissing.
                if (!isAdded) return
                // counter counts every selected item. Each of the four known labels also sets its
                // flag to 1. For example, if pain and warmth are selected, counter is 2, pain and
                // warmth are 1, and swelling and stiffness keep their BaseJoint() defaults.
                var counter = 0
                val baseJoint = BaseJoint()
                items.forEach {
                    if (it.isSelected) counter++
                    if (it.text == getString(R.string.pain) && it.isSelected) baseJoint.pain = 1
                    if (it.text == getString(R.string.swelling) && it.isSelected) baseJoint.swelling = 1
                    if (it.text == getString(R.string.stiffness) && it.isSelected) baseJoint.stiffness = 1
                    if (it.text == getString(R.string.warmth) && it.isSelected) baseJoint.warmth = 1
                }
                // Replaces the stored joint with a new object rather than editing the old one, so
                // unselected symptoms are never carried over.
                changeRheumatoidTrackers(currentPoint, baseJoint)
                // Draws the count straight from counter; with the example above the label shows
                // "2" and the large icon appears.
                fillDot(counter, figurePointMap[currentPoint]?.textView, figurePointMap[currentPoint]?.imageView)
                mTriggersDialog?.dismiss()
            }

            // Closes without touching the tracker or the dots.
            override fun onCancel() {
                mTriggersDialog?.dismiss()
            }
        })
    }

    /**
     * Stamps the presenter's measurement date onto the tracker before sending. firstQuery picks
     * post or update, and nextScreen is handed through to the presenter unchanged.
     */
    private fun sendRTQuery(firstQuery: Boolean, nextScreen: Boolean) {
        mPsoriasisTrackers?.date = mPresenter.getMeasurementDate()
        if (firstQuery)
            mPresenter.postSymptoms(mPsoriasisTrackers, nextScreen)
        else
            mPresenter.updateSymptoms(mPsoriasisTrackers, nextScreen)
    }

    /**
     * Builds thirty entries, three per finger for five fingers on each hand, and overwrites any
     * entry left from an earlier view. Each FingerPoint keeps the views found at this moment, so
     * the map must be rebuilt whenever the view is recreated, which onViewCreated does.
     */
    private fun createFigureMap() {
        figurePointMap["_1LF1"] = FingerPoint(_1LF1Text, _1LF1Icon)
        figurePointMap["_1LF2"] = FingerPoint(_1LF2Text, _1LF2Icon)
        figurePointMap["_1LF3"] = FingerPoint(_1LF3Text, _1LF3Icon)

        figurePointMap["_2LF1"] = FingerPoint(_2LF1Text, _2LF1Icon)
        figurePointMap["_2LF2"] = FingerPoint(_2LF2Text, _2LF2Icon)
        figurePointMap["_2LF3"] = FingerPoint(_2LF3Text, _2LF3Icon)

        figurePointMap["_3LF1"] = FingerPoint(_3LF1Text, _3LF1Icon)
        figurePointMap["_3LF2"] = FingerPoint(_3LF2Text, _3LF2Icon)
        figurePointMap["_3LF3"] = FingerPoint(_3LF3Text, _3LF3Icon)

        figurePointMap["_4LF1"] = FingerPoint(_4LF1Text, _4LF1Icon)
        figurePointMap["_4LF2"] = FingerPoint(_4LF2Text, _4LF2Icon)
        figurePointMap["_4LF3"] = FingerPoint(_4LF3Text, _4LF3Icon)

        figurePointMap["_5LF1"] = FingerPoint(_5LF1Text, _5LF1Icon)
        figurePointMap["_5LF2"] = FingerPoint(_5LF2Text, _5LF2Icon)
        figurePointMap["_5LF3"] = FingerPoint(_5LF3Text, _5LF3Icon)

        figurePointMap["_1RF1"] = FingerPoint(_1RF1Text, _1RF1Icon)
        figurePointMap["_1RF2"] = FingerPoint(_1RF2Text, _1RF2Icon)
        figurePointMap["_1RF3"] = FingerPoint(_1RF3Text, _1RF3Icon)

        figurePointMap["_2RF1"] = FingerPoint(_2RF1Text, _2RF1Icon)
        figurePointMap["_2RF2"] = FingerPoint(_2RF2Text, _2RF2Icon)
        figurePointMap["_2RF3"] = FingerPoint(_2RF3Text, _2RF3Icon)

        figurePointMap["_3RF1"] = FingerPoint(_3RF1Text, _3RF1Icon)
        figurePointMap["_3RF2"] = FingerPoint(_3RF2Text, _3RF2Icon)
        figurePointMap["_3RF3"] = FingerPoint(_3RF3Text, _3RF3Icon)

        figurePointMap["_4RF1"] = FingerPoint(_4RF1Text, _4RF1Icon)
        figurePointMap["_4RF2"] = FingerPoint(_4RF2Text, _4RF2Icon)
        figurePointMap["_4RF3"] = FingerPoint(_4RF3Text, _4RF3Icon)

        figurePointMap["_5RF1"] = FingerPoint(_5RF1Text, _5RF1Icon)
        figurePointMap["_5RF2"] = FingerPoint(_5RF2Text, _5RF2Icon)
        figurePointMap["_5RF3"] = FingerPoint(_5RF3Text, _5RF3Icon)

        // All icons share this fragment as their listener, and onClick tells them apart by view
        // id. Icons on the hidden panel get the listener too, but they cannot be tapped while
        // GONE.
        _1LF1Icon.setOnClickListener(this)
        _1LF2Icon.setOnClickListener(this)
        _1LF3Icon.setOnClickListener(this)
        _2LF1Icon.setOnClickListener(this)
        _2LF2Icon.setOnClickListener(this)
        _2LF3Icon.setOnClickListener(this)
        _3LF1Icon.setOnClickListener(this)
        _3LF2Icon.setOnClickListener(this)
        _3LF3Icon.setOnClickListener(this)
        _4LF1Icon.setOnClickListener(this)
        _4LF2Icon.setOnClickListener(this)
        _4LF3Icon.setOnClickListener(this)
        _5LF1Icon.setOnClickListener(this)
        _5LF2Icon.setOnClickListener(this)
        _5LF3Icon.setOnClickListener(this)

        _1RF1Icon.setOnClickListener(this)
        _1RF2Icon.setOnClickListener(this)
        _1RF3Icon.setOnClickListener(this)
        _2RF1Icon.setOnClickListener(this)
        _2RF2Icon.setOnClickListener(this)
        _2RF3Icon.setOnClickListener(this)
        _3RF1Icon.setOnClickListener(this)
        _3RF2Icon.setOnClickListener(this)
        _3RF3Icon.setOnClickListener(this)
        _4RF1Icon.setOnClickListener(this)
        _4RF2Icon.setOnClickListener(this)
        _4RF3Icon.setOnClickListener(this)
        _5RF1Icon.setOnClickListener(this)
        _5RF2Icon.setOnClickListener(this)
        _5RF3Icon.setOnClickListener(this)
    }

    /**
     * Redraws every dot from the given tracker's thirty joint fields. With a null tracker every
     * count is 0, so every dot turns white and every label is hidden.
     */
    private fun fillFigureMap(tracker: PsoriasisTrackers?) {
        updateSymptomList("_1LF1", tracker?.jointHandLeftFinger1Point1)
        updateSymptomList("_1LF2", tracker?.jointHandLeftFinger1Point2)
        updateSymptomList("_1LF3", tracker?.jointHandLeftFinger1Point3)

        updateSymptomList("_2LF1", tracker?.jointHandLeftFinger2Point1)
        updateSymptomList("_2LF2", tracker?.jointHandLeftFinger2Point2)
        updateSymptomList("_2LF3", tracker?.jointHandLeftFinger2Point3)

        updateSymptomList("_3LF1", tracker?.jointHandLeftFinger3Point1)
        updateSymptomList("_3LF2", tracker?.jointHandLeftFinger3Point2)
        updateSymptomList("_3LF3", tracker?.jointHandLeftFinger3Point3)

        updateSymptomList("_4LF1", tracker?.jointHandLeftFinger4Point1)
        updateSymptomList("_4LF2", tracker?.jointHandLeftFinger4Point2)
        updateSymptomList("_4LF3", tracker?.jointHandLeftFinger4Point3)

        updateSymptomList("_5LF1", tracker?.jointHandLeftFinger5Point1)
        updateSymptomList("_5LF2", tracker?.jointHandLeftFinger5Point2)
        updateSymptomList("_5LF3", tracker?.jointHandLeftFinger5Point3)

        updateSymptomList("_1RF1", tracker?.jointHandRightFinger1Point1)
        updateSymptomList("_1RF2", tracker?.jointHandRightFinger1Point2)
        updateSymptomList("_1RF3", tracker?.jointHandRightFinger1Point3)

        updateSymptomList("_2RF1", tracker?.jointHandRightFinger2Point1)
        updateSymptomList("_2RF2", tracker?.jointHandRightFinger2Point2)
        updateSymptomList("_2RF3", tracker?.jointHandRightFinger2Point3)

        updateSymptomList("_3RF1", tracker?.jointHandRightFinger3Point1)
        updateSymptomList("_3RF2", tracker?.jointHandRightFinger3Point2)
        updateSymptomList("_3RF3", tracker?.jointHandRightFinger3Point3)

        updateSymptomList("_4RF1", tracker?.jointHandRightFinger4Point1)
        updateSymptomList("_4RF2", tracker?.jointHandRightFinger4Point2)
        updateSymptomList("_4RF3", tracker?.jointHandRightFinger4Point3)

        updateSymptomList("_5RF1", tracker?.jointHandRightFinger5Point1)
        updateSymptomList("_5RF2", tracker?.jointHandRightFinger5Point2)
        updateSymptomList("_5RF3", tracker?.jointHandRightFinger5Point3)
    }

    /**
     * Looks up the views for currentPoint and draws the joint's symptom count there. An unknown
     * key gives null views, so nothing is drawn.
     */
    private fun updateSymptomList(currentPoint: String, joint: BaseJoint?) {
        fillDot(getNumbers(joint), figurePointMap[currentPoint]?.textView, figurePointMap[currentPoint]?.imageView)
    }

    /**
     * Adds the four symptom flags. onApply writes 1 for each selected symptom, so a joint saved
     * there sums to its number of selected symptoms. For example, pain=1, swelling=0, stiffness=1
     * and warmth=0 give 2. A missing joint counts as 0.
     */
    private fun getNumbers(joint: BaseJoint?): Int {
        if (joint == null) return 0

        return joint.pain + joint.swelling + joint.stiffness + joint.warmth
    }

    /**
     * Compares the tapped view's id with each icon in turn, and the first match wins. A null view
     * or an id that matches nothing does nothing. Each branch passes the joint currently in the
     * tracker, so the dialog opens with that joint's stored selections.
     */
    override fun onClick(v: View?) {
        when {
            v?.id == _1LF1Icon.id -> {
                openDialog("_1LF1",mPsoriasisTrackers?.jointHandLeftFinger1Point1, formatTitle(true, 1, 1))
            }
            v?.id == _1LF2Icon.id -> {
                openDialog("_1LF2",mPsoriasisTrackers?.jointHandLeftFinger1Point2, formatTitle(true, 1, 2))
            }
            v?.id == _1LF3Icon.id -> {
                openDialog("_1LF3",mPsoriasisTrackers?.jointHandLeftFinger1Point3, formatTitle(true, 1, 3))
            }
            v?.id == _2LF1Icon.id -> {
                openDialog("_2LF1",mPsoriasisTrackers?.jointHandLeftFinger2Point1, formatTitle(true, 2, 1))
            }
            v?.id == _2LF2Icon.id -> {
                openDialog("_2LF2",mPsoriasisTrackers?.jointHandLeftFinger2Point2, formatTitle(true, 2, 2))
            }
            v?.id == _2LF3Icon.id -> {
                openDialog("_2LF3",mPsoriasisTrackers?.jointHandLeftFinger2Point3, formatTitle(true, 2, 3))
            }
            v?.id == _3LF1Icon.id -> {
                openDialog("_3LF1",mPsoriasisTrackers?.jointHandLeftFinger3Point1, formatTitle(true, 3, 1))
            }
            v?.id == _3LF2Icon.id -> {
                openDialog("_3LF2",mPsoriasisTrackers?.jointHandLeftFinger3Point2, formatTitle(true, 3, 2))
            }
            v?.id == _3LF3Icon.id -> {
                openDialog("_3LF3",mPsoriasisTrackers?.jointHandLeftFinger3Point3, formatTitle(true, 3, 3))
            }
            v?.id == _4LF1Icon.id -> {
                openDialog("_4LF1",mPsoriasisTrackers?.jointHandLeftFinger4Point1, formatTitle(true, 4, 1))
            }
            v?.id == _4LF2Icon.id -> {
                openDialog("_4LF2",mPsoriasisTrackers?.jointHandLeftFinger4Point2, formatTitle(true, 4, 2))
            }
            v?.id == _4LF3Icon.id -> {
                openDialog("_4LF3",mPsoriasisTrackers?.jointHandLeftFinger4Point3, formatTitle(true, 4, 3))
            }
            v?.id == _5LF1Icon.id -> {
                openDialog("_5LF1",mPsoriasisTrackers?.jointHandLeftFinger5Point1, formatTitle(true, 5, 1))
            }
            v?.id == _5LF2Icon.id -> {
                openDialog("_5LF2",mPsoriasisTrackers?.jointHandLeftFinger5Point2, formatTitle(true, 5, 2))
            }
            v?.id == _5LF3Icon.id -> {
                openDialog("_5LF3",mPsoriasisTrackers?.jointHandLeftFinger5Point3, formatTitle(true, 5, 3))
            }

            v?.id == _1RF1Icon.id -> {
                openDialog("_1RF1",mPsoriasisTrackers?.jointHandRightFinger1Point1, formatTitle(false, 1, 1))
            }
            v?.id == _1RF2Icon.id -> {
                openDialog("_1RF2",mPsoriasisTrackers?.jointHandRightFinger1Point2, formatTitle(false, 1, 2))
            }
            v?.id == _1RF3Icon.id -> {
                openDialog("_1RF3",mPsoriasisTrackers?.jointHandRightFinger1Point3, formatTitle(false, 1, 3))
            }
            v?.id == _2RF1Icon.id -> {
                openDialog("_2RF1",mPsoriasisTrackers?.jointHandRightFinger2Point1, formatTitle(false, 2, 1))
            }
            v?.id == _2RF2Icon.id -> {
                openDialog("_2RF2",mPsoriasisTrackers?.jointHandRightFinger2Point2, formatTitle(false, 2, 2))
            }
            v?.id == _2RF3Icon.id -> {
                openDialog("_2RF3",mPsoriasisTrackers?.jointHandRightFinger2Point3, formatTitle(false, 2, 3))
            }
            v?.id == _3RF1Icon.id -> {
                openDialog("_3RF1",mPsoriasisTrackers?.jointHandRightFinger3Point1, formatTitle(false, 3, 1))
            }
            v?.id == _3RF2Icon.id -> {
                openDialog("_3RF2",mPsoriasisTrackers?.jointHandRightFinger3Point2, formatTitle(false, 3, 2))
            }
            v?.id == _3RF3Icon.id -> {
                openDialog("_3RF3",mPsoriasisTrackers?.jointHandRightFinger3Point3, formatTitle(false, 3, 3))
            }
            v?.id == _4RF1Icon.id -> {
                openDialog("_4RF1",mPsoriasisTrackers?.jointHandRightFinger4Point1, formatTitle(false, 4, 1))
            }
            v?.id == _4RF2Icon.id -> {
                openDialog("_4RF2",mPsoriasisTrackers?.jointHandRightFinger4Point2, formatTitle(false, 4, 2))
            }
            v?.id == _4RF3Icon.id -> {
                openDialog("_4RF3",mPsoriasisTrackers?.jointHandRightFinger4Point3, formatTitle(false, 4, 3))
            }
            v?.id == _5RF1Icon.id -> {
                openDialog("_5RF1",mPsoriasisTrackers?.jointHandRightFinger5Point1, formatTitle(false, 5, 1))
            }
            v?.id == _5RF2Icon.id -> {
                openDialog("_5RF2",mPsoriasisTrackers?.jointHandRightFinger5Point2, formatTitle(false, 5, 2))
            }
            v?.id == _5RF3Icon.id -> {
                openDialog("_5RF3",mPsoriasisTrackers?.jointHandRightFinger5Point3, formatTitle(false, 5, 3))
            }
        }
    }

    /**
     * Maps a joint key to its field in the tracker. A key with no case is ignored. When the
     * tracker is null nothing is stored, but onApply still redraws the dot.
     */
    private fun changeRheumatoidTrackers(currentPoint: String, joint: BaseJoint) {
        when(currentPoint) {
            "lH"    -> mPsoriasisTrackers?.jointHandLeft = joint
            "rH"    -> mPsoriasisTrackers?.jointHandRight = joint
            "_1LF1" -> mPsoriasisTrackers?.jointHandLeftFinger1Point1 = joint
            "_1LF2" -> mPsoriasisTrackers?.jointHandLeftFinger1Point2 = joint
            "_1LF3" -> mPsoriasisTrackers?.jointHandLeftFinger1Point3 = joint
            "_1RF1" -> mPsoriasisTrackers?.jointHandRightFinger1Point1 = joint
            "_1RF2" -> mPsoriasisTrackers?.jointHandRightFinger1Point2 = joint
            "_1RF3" -> mPsoriasisTrackers?.jointHandRightFinger1Point3 = joint
            "_2LF1" -> mPsoriasisTrackers?.jointHandLeftFinger2Point1 = joint
            "_2LF2" -> mPsoriasisTrackers?.jointHandLeftFinger2Point2 = joint
            "_2LF3" -> mPsoriasisTrackers?.jointHandLeftFinger2Point3 = joint
            "_2RF1" -> mPsoriasisTrackers?.jointHandRightFinger2Point1 = joint
            "_2RF2" -> mPsoriasisTrackers?.jointHandRightFinger2Point2 = joint
            "_2RF3" -> mPsoriasisTrackers?.jointHandRightFinger2Point3 = joint
            "_3LF1" -> mPsoriasisTrackers?.jointHandLeftFinger3Point1 = joint
            "_3LF2" -> mPsoriasisTrackers?.jointHandLeftFinger3Point2 = joint
            "_3LF3" -> mPsoriasisTrackers?.jointHandLeftFinger3Point3 = joint
            "_3RF1" -> mPsoriasisTrackers?.jointHandRightFinger3Point1 = joint
            "_3RF2" -> mPsoriasisTrackers?.jointHandRightFinger3Point2 = joint
            "_3RF3" -> mPsoriasisTrackers?.jointHandRightFinger3Point3 = joint
            "_4LF1" -> mPsoriasisTrackers?.jointHandLeftFinger4Point1 = joint
            "_4LF2" -> mPsoriasisTrackers?.jointHandLeftFinger4Point2 = joint
            "_4LF3" -> mPsoriasisTrackers?.jointHandLeftFinger4Point3 = joint
            "_4RF1" -> mPsoriasisTrackers?.jointHandRightFinger4Point1 = joint
            "_4RF2" -> mPsoriasisTrackers?.jointHandRightFinger4Point2 = joint
            "_4RF3" -> mPsoriasisTrackers?.jointHandRightFinger4Point3 = joint
            "_5LF1" -> mPsoriasisTrackers?.jointHandLeftFinger5Point1 = joint
            "_5LF2" -> mPsoriasisTrackers?.jointHandLeftFinger5Point2 = joint
            "_5LF3" -> mPsoriasisTrackers?.jointHandLeftFinger5Point3 = joint
            "_5RF1" -> mPsoriasisTrackers?.jointHandRightFinger5Point1 = joint
            "_5RF2" -> mPsoriasisTrackers?.jointHandRightFinger5Point2 = joint
            "_5RF3" -> mPsoriasisTrackers?.jointHandRightFinger5Point3 = joint
        }
    }

    /**
     * Shows the number and the large icon when counter is above 0. Otherwise, which includes 0 and
     * any negative value, it hides the label and shows the white dot. Null views are skipped by
     * the safe calls.
     */
    private fun fillDot(counter: Int, textView: TextView?, imageView: ImageView?) {
        if (counter > 0) {
            textView?.visibility = View.VISIBLE
            textView?.text = counter.toString()
            imageView?.setImageResource(R.drawable.icon_point_large)
        } else {
            textView?.visibility = View.GONE
            imageView?.setImageResource(R.drawable.white_dot)
        }
    }

    /**
     * Returns at once when the fragment has no context, since getString and the fragment manager
     * need one.
     */
    private fun openDialog(currentPoint: String, joint: BaseJoint?, dialogTitle: String) {
        if (context == null) {
            return
        }
        // Goes on only when the dialog is not already added, so a tap while it is showing does not
        // try to show it twice.
        if (mTriggersDialog != null && !mTriggersDialog!!.isAdded) {
            val triggersList: MutableList<SelectableTrigger> = ArrayList()
            // Always builds the four triggers in the order pain, swelling, stiffness, warmth. Each
            // one's initial selection comes from the matching flag of the joint through toBoolean.
            triggersList.add(SelectableTrigger(Trigger(getString(R.string.pain)), joint?.pain.toBoolean()))
            triggersList.add(SelectableTrigger(Trigger(getString(R.string.swelling)), joint?.swelling.toBoolean()))
            triggersList.add(SelectableTrigger(Trigger(getString(R.string.stiffness)), joint?.stiffness.toBoolean()))
            triggersList.add(SelectableTrigger(Trigger(getString(R.string.warmth)), joint?.warmth.toBoolean()))
            if (mTriggersDialog != null && mTriggersDialog!!.isAdded) return
            // The key given here is what onApply later receives as currentPoint, so it decides
            // which tracker field and which dot get updated.
            mTriggersDialog?.updateData(currentPoint, triggersList)
            mTriggersDialog?.updateTitle(dialogTitle)
            // Shown at once, so a second quick tap already finds it added.
            activity?.supportFragmentManager?.let { mTriggersDialog?.showNow(it, TRIGGERS_DIALOG) }
        }
    }

    /**
     * Fills the left or right string template with the finger number first and the joint number
     * second. For example, (true, 2, 3) formats the left-hand template with 2 and 3.
     */
    private fun formatTitle(isLeftHand: Boolean, fingerNo: Int, joinNo: Int): String {
        val title =
            if (isLeftHand) resources.getString(R.string.left_hand_finger_n_joint_n)
            else resources.getString(R.string.right_hand_finger_n_joint_n)
        return String.format(title, fingerNo, joinNo)
    }

    /**
     * Keeps whatever the presenter returned. A stored record means the next save is an update, and
     * its dots are drawn. Without one, the next save is a post, and the presenter supplies a new
     * tracker while the dots are left as they are.
     */
    override fun updateSymptomsFromResponse(result: PsoriasisTrackers?) {
        mPsoriasisTrackers = result
        if (result != null) {
            isFirstQuery = false
            fillFigureMap(result)
        } else {
            isFirstQuery = true
            mPsoriasisTrackers = mPresenter.fillRheumatoidTrackers()
        }
    }

    /**
     * Pops the activity's own backstack when it has one. Otherwise it falls back to the activity's
     * normal back handling.
     */
    override fun nextScreen() {
        val backstack = mAppActivity.mBackstack
        if (backstack != null) {
            backstack.pop()
        } else {
            activity?.onBackPressed()
        }
    }
}
