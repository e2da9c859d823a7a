/*
 * Shows a diagram of toe-joint points for one foot and lets the user mark pain, swelling,
 * stiffness and warmth at each point, keeping the choices in a PsoriasisTrackers object. When the
 * view is created it asks the presenter for the tracker of the stored date. The answer arrives in
 * updateSymptomsFromResponse, which either paints each point's count or, when there is no result,
 * takes a fresh tracker and marks the next save as a first post. Tapping a point icon opens one
 * shared TriggersDialog primed with that joint, and its onApply writes a new BaseJoint back into
 * the tracker and repaints the dot. The string point keys link the onClick,
 * changeRheumatoidTrackers, fillFigureMap and createFigureMap tables, so a key must be spelled the
 * same in each of them.
 */
package com.telrivel.psmonitor.ui.footjoints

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
import com.telrivel.psmonitor.di.footjoints.FootJointsModule
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.ui.handjoints.TriggersDialog
import javax.inject.Inject

/**
 * Implements both the MVP view contract and the click listener for every toe icon, so one onClick
 * routes all icon taps by view id.
 */
class FootJointsFragment : BaseMvpFragment<FootJointsView, FootJointsPresenter>(), FootJointsView,
    View.OnClickListener {

    /**
     * Each of these getters runs requireView().findViewById on every access instead of caching the
     * view. Reading one before onCreateView has returned, or after the view is destroyed, throws
     * IllegalStateException.
     */
    private val nextButton: View get() = requireView().findViewById(R.id.nextButton)
    /**
     * Only one of the two foot containers is shown at a time, chosen in onViewCreated from
     * isLeftFoot. The views for both feet still exist and are wired.
     */
    private val fl_left_foot: View get() = requireView().findViewById(R.id.fl_left_foot)
    private val fl_right_foot: View get() = requireView().findViewById(R.id.fl_right_foot)
    /**
     * Each toe point has a Text view that shows the number of marked symptoms and an Icon view
     * that shows the dot and takes taps. The pairs are joined under one key in createFigureMap.
     */
    private val _1LLITTLEF1Text: TextView get() = requireView().findViewById(R.id._1LLITTLEF1Text)
    private val _1LLITTLEF1Icon: ImageView get() = requireView().findViewById(R.id._1LLITTLEF1Icon)
    private val _1LLITTLEF2Text: TextView get() = requireView().findViewById(R.id._1LLITTLEF2Text)
    private val _1LLITTLEF2Icon: ImageView get() = requireView().findViewById(R.id._1LLITTLEF2Icon)
    private val _1LFOURTHF1Text: TextView get() = requireView().findViewById(R.id._1LFOURTHF1Text)
    private val _1LFOURTHF1Icon: ImageView get() = requireView().findViewById(R.id._1LFOURTHF1Icon)
    private val _1LFOURTHF2Text: TextView get() = requireView().findViewById(R.id._1LFOURTHF2Text)
    private val _1LFOURTHF2Icon: ImageView get() = requireView().findViewById(R.id._1LFOURTHF2Icon)
    private val _1LMIDDLEF1Text: TextView get() = requireView().findViewById(R.id._1LMIDDLEF1Text)
    private val _1LMIDDLEF1Icon: ImageView get() = requireView().findViewById(R.id._1LMIDDLEF1Icon)
    private val _1LMIDDLEF2Text: TextView get() = requireView().findViewById(R.id._1LMIDDLEF2Text)
    private val _1LMIDDLEF2Icon: ImageView get() = requireView().findViewById(R.id._1LMIDDLEF2Icon)
    private val _1LPOINTERF1Text: TextView get() = requireView().findViewById(R.id._1LPOINTERF1Text)
    private val _1LPOINTERF1Icon: ImageView get() = requireView().findViewById(R.id._1LPOINTERF1Icon)
    private val _1LPOINTERF2Text: TextView get() = requireView().findViewById(R.id._1LPOINTERF2Text)
    private val _1LPOINTERF2Icon: ImageView get() = requireView().findViewById(R.id._1LPOINTERF2Icon)
    private val _1LBIGF1Text: TextView get() = requireView().findViewById(R.id._1LBIGF1Text)
    private val _1LBIGF1Icon: ImageView get() = requireView().findViewById(R.id._1LBIGF1Icon)
    private val _1LBIGF2Text: TextView get() = requireView().findViewById(R.id._1LBIGF2Text)
    private val _1LBIGF2Icon: ImageView get() = requireView().findViewById(R.id._1LBIGF2Icon)
    private val _1RLITTLEF1Text: TextView get() = requireView().findViewById(R.id._1RLITTLEF1Text)
    private val _1RLITTLEF1Icon: ImageView get() = requireView().findViewById(R.id._1RLITTLEF1Icon)
    private val _1RLITTLEF2Text: TextView get() = requireView().findViewById(R.id._1RLITTLEF2Text)
    private val _1RLITTLEF2Icon: ImageView get() = requireView().findViewById(R.id._1RLITTLEF2Icon)
    private val _1RFOURTHF1Text: TextView get() = requireView().findViewById(R.id._1RFOURTHF1Text)
    private val _1RFOURTHF1Icon: ImageView get() = requireView().findViewById(R.id._1RFOURTHF1Icon)
    private val _1RFOURTHF2Text: TextView get() = requireView().findViewById(R.id._1RFOURTHF2Text)
    private val _1RFOURTHF2Icon: ImageView get() = requireView().findViewById(R.id._1RFOURTHF2Icon)
    private val _1RMIDDLEF1Text: TextView get() = requireView().findViewById(R.id._1RMIDDLEF1Text)
    private val _1RMIDDLEF1Icon: ImageView get() = requireView().findViewById(R.id._1RMIDDLEF1Icon)
    private val _1RMIDDLEF2Text: TextView get() = requireView().findViewById(R.id._1RMIDDLEF2Text)
    private val _1RMIDDLEF2Icon: ImageView get() = requireView().findViewById(R.id._1RMIDDLEF2Icon)
    private val _1RPOINTERF1Text: TextView get() = requireView().findViewById(R.id._1RPOINTERF1Text)
    private val _1RPOINTERF1Icon: ImageView get() = requireView().findViewById(R.id._1RPOINTERF1Icon)
    private val _1RPOINTERF2Text: TextView get() = requireView().findViewById(R.id._1RPOINTERF2Text)
    private val _1RPOINTERF2Icon: ImageView get() = requireView().findViewById(R.id._1RPOINTERF2Icon)
    private val _1RBIGF1Text: TextView get() = requireView().findViewById(R.id._1RBIGF1Text)
    private val _1RBIGF1Icon: ImageView get() = requireView().findViewById(R.id._1RBIGF1Icon)
    private val _1RBIGF2Text: TextView get() = requireView().findViewById(R.id._1RBIGF2Text)
    private val _1RBIGF2Icon: ImageView get() = requireView().findViewById(R.id._1RBIGF2Icon)

    /**
     * Set by injectPresenter. createPresenter reads it, so injection must run first, or the
     * lateinit read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: FootJointsPresenter
    /**
     * The working record that every toe edit is written into and that sendRTQuery sends. It starts
     * from the fragment arguments and is replaced by the presenter's response or by a fresh
     * tracker.
     */
    private var mPsoriasisTracker: PsoriasisTrackers? = null
    /**
     * One dialog instance is reused for every point. openDialog refills its data and title before
     * each show.
     */
    private var mTriggersDialog: TriggersDialog? = null
    /**
     * Maps a point key such as "_1LBIGF1" to its text and icon views. It stays empty until
     * createFigureMap runs, and any lookup before then yields null, which fillDot ignores.
     */
    private val figurePointMap: MutableMap<String, FingerPoint> = mutableMapOf()
    /**
     * Chooses between postSymptoms and updateSymptoms when saving. It becomes true only when the
     * presenter reports no stored tracker for the date.
     */
    private var isFirstQuery: Boolean = false
    /**
     * Defaults to the left foot when no argument was given.
     */
    private var isLeftFoot: Boolean = true

    companion object {
        private const val ARG_TRACKER = "arg_tracker"
        private const val ARG_LEFT_FOOT = "arg_is_left_foot"
        /**
         * Packs the tracker as a Serializable and the foot flag into the arguments bundle, and
         * onCreate reads them back. A null tracker is allowed and leaves mPsoriasisTracker null
         * until the presenter responds.
         */
        fun newInstance(tracker: PsoriasisTrackers?, isLeftFoot: Boolean): FootJointsFragment {
            val footJointsFragment = FootJointsFragment()
            val args = Bundle()
            args.putSerializable(ARG_TRACKER, tracker)
            args.putBoolean(ARG_LEFT_FOOT, isLeftFoot)
            footJointsFragment.arguments = args
            return footJointsFragment
        }
        private const val TRIGGERS_DIALOG = "triggers_dialog"
    }

    /**
     * Returns the injected presenter rather than building one, so the base class and this fragment
     * share the same instance.
     */
    override fun createPresenter(): FootJointsPresenter {
        return mPresenter
    }

    override fun injectPresenter() {
        PmApplication.appComponent
            .plus(FootJointsModule())
            .inject(this)
    }

    private fun initClickListeners() {
        // Saves with the current isFirstQuery and asks for the next screen afterwards, which the
        // presenter signals through nextScreen.
        nextButton?.setOnClickListener {
            sendRTQuery(isFirstQuery,true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance, and with it the tracker and flags, is kept across configuration
        // changes instead of being recreated.
        retainInstance = true
        // Uses the same keys that newInstance wrote. With no arguments, the tracker stays null and
        // the left foot is assumed.
        mPsoriasisTracker = if(arguments != null)
            arguments!!.getSerializable(ARG_TRACKER) as PsoriasisTrackers?
        else
            null
        isLeftFoot = if(arguments != null) arguments!!.getBoolean(ARG_LEFT_FOOT, true) else true
    }

    override fun onResume() {
        super.onResume()

        // The title is set again on every resume, so it is restored when the fragment returns to
        // the foreground.
        if(isLeftFoot)
            mAppActivity.setTitle(R.string.joints_of_left_foot)
        else
            mAppActivity.setTitle(R.string.joints_of_right_foot)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_foot_joints, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load before the point map is built. Dots are painted only for keys already in
        // figurePointMap when the response is handled, because missing keys give null views.
        mPresenter.getSymptoms(mPsoriasisTracker?.date)

        if(isLeftFoot) {
            fl_right_foot.visibility=View.GONE
            fl_left_foot.visibility=View.VISIBLE
        }else{
            fl_left_foot.visibility=View.GONE
            fl_right_foot.visibility=View.VISIBLE
        }
        // Click listeners, the point map and the dialog all need the inflated view, so they are
        // set up here rather than in onCreate.
        initClickListeners()
        createFigureMap()
        initTriggersDialog()
    }

    private fun initTriggersDialog(){
        mTriggersDialog = TriggersDialog()
        mTriggersDialog?.setListener(object :
            TriggersDialog.TriggersSelectedListener {
            override fun onCancel() {
               mTriggersDialog?.dismiss()
            }

            // The selected texts are matched against the same localized strings that openDialog
            // used to build the items. Example: pain and warmth selected gives counter 2 and a
            // joint with pain=1, warmth=1, so the dot shows "2".
            override fun onApply(currentPoint: String, items: MutableList<SelectableTrigger>) {
                var counter = 0
                // A new joint replaces the stored one instead of editing it, so unselected
                // symptoms drop back to the BaseJoint defaults.
                var tempJoint = BaseJoint()
                items.forEach {
                    if(it.isSelected)counter++
                    if(it.text == getString(R.string.pain) && it.isSelected)tempJoint.pain = 1
                    if(it.text == getString(R.string.swelling) && it.isSelected)tempJoint.swelling = 1
                    if(it.text == getString(R.string.stiffness) && it.isSelected)tempJoint.stiffness = 1
                    if(it.text == getString(R.string.warmth) && it.isSelected)tempJoint.warmth = 1
                }
                changeRheumatoidTrackers(currentPoint, tempJoint)
                // The dot is repainted from the selection count rather than recomputed from the
                // saved joint, so both must count the same four items.
                fillDot(counter, figurePointMap[currentPoint]?.textView, figurePointMap[currentPoint]?.imageView)
                mTriggersDialog?.dismiss()
            }
        })
    }

    /**
     * The measurement date is copied onto the tracker before every send. If the tracker is null,
     * the date write is skipped and the presenter receives null.
     */
    private fun sendRTQuery(firstQuery: Boolean,nextScreen:Boolean){
        mPsoriasisTracker?.date = mPresenter.getMeasurementDate()
        if(firstQuery)
            mPresenter.postSymptoms(mPsoriasisTracker,nextScreen)
        else
            mPresenter.updateSymptoms(mPsoriasisTracker,nextScreen)
    }

    /**
     * Registers every point of both feet under its key and routes every icon tap to onClick. The
     * keys here must match those in fillFigureMap, onClick and changeRheumatoidTrackers.
     */
    private fun createFigureMap(){
        figurePointMap["_1LLITTLEF1"] = FingerPoint(_1LLITTLEF1Text, _1LLITTLEF1Icon)
        figurePointMap["_1LLITTLEF2"] = FingerPoint(_1LLITTLEF2Text, _1LLITTLEF2Icon)
        figurePointMap["_1LFOURTHF1"] = FingerPoint(_1LFOURTHF1Text, _1LFOURTHF1Icon)
        figurePointMap["_1LFOURTHF2"] = FingerPoint(_1LFOURTHF2Text, _1LFOURTHF2Icon)
        figurePointMap["_1LMIDDLEF1"] = FingerPoint(_1LMIDDLEF1Text, _1LMIDDLEF1Icon)
        figurePointMap["_1LMIDDLEF2"] = FingerPoint(_1LMIDDLEF2Text, _1LMIDDLEF2Icon)
        figurePointMap["_1LPOINTERF1"] = FingerPoint(_1LPOINTERF1Text, _1LPOINTERF1Icon)
        figurePointMap["_1LPOINTERF2"] = FingerPoint(_1LPOINTERF2Text, _1LPOINTERF2Icon)
        figurePointMap["_1LBIGF1"] = FingerPoint(_1LBIGF1Text, _1LBIGF1Icon)
        figurePointMap["_1LBIGF2"] = FingerPoint(_1LBIGF2Text, _1LBIGF2Icon)

        figurePointMap["_1RLITTLEF1"] = FingerPoint(_1RLITTLEF1Text, _1RLITTLEF1Icon)
        figurePointMap["_1RLITTLEF2"] = FingerPoint(_1RLITTLEF2Text, _1RLITTLEF2Icon)
        figurePointMap["_1RFOURTHF1"] = FingerPoint(_1RFOURTHF1Text, _1RFOURTHF1Icon)
        figurePointMap["_1RFOURTHF2"] = FingerPoint(_1RFOURTHF2Text, _1RFOURTHF2Icon)
        figurePointMap["_1RMIDDLEF1"] = FingerPoint(_1RMIDDLEF1Text, _1RMIDDLEF1Icon)
        figurePointMap["_1RMIDDLEF2"] = FingerPoint(_1RMIDDLEF2Text, _1RMIDDLEF2Icon)
        figurePointMap["_1RPOINTERF1"] = FingerPoint(_1RPOINTERF1Text, _1RPOINTERF1Icon)
        figurePointMap["_1RPOINTERF2"] = FingerPoint(_1RPOINTERF2Text, _1RPOINTERF2Icon)
        figurePointMap["_1RBIGF1"] = FingerPoint(_1RBIGF1Text, _1RBIGF1Icon)
        figurePointMap["_1RBIGF2"] = FingerPoint(_1RBIGF2Text, _1RBIGF2Icon)

        _1LLITTLEF1Icon?.setOnClickListener(this)
        _1LLITTLEF2Icon?.setOnClickListener(this)
        _1LFOURTHF1Icon?.setOnClickListener(this)
        _1LFOURTHF2Icon?.setOnClickListener(this)
        _1LMIDDLEF1Icon?.setOnClickListener(this)
        _1LMIDDLEF2Icon?.setOnClickListener(this)
        _1LPOINTERF1Icon?.setOnClickListener(this)
        _1LPOINTERF2Icon?.setOnClickListener(this)
        _1LBIGF1Icon?.setOnClickListener(this)
        _1LBIGF2Icon?.setOnClickListener(this)

        _1RLITTLEF1Icon?.setOnClickListener(this)
        _1RLITTLEF2Icon?.setOnClickListener(this)
        _1RFOURTHF1Icon?.setOnClickListener(this)
        _1RFOURTHF2Icon?.setOnClickListener(this)
        _1RMIDDLEF1Icon?.setOnClickListener(this)
        _1RMIDDLEF2Icon?.setOnClickListener(this)
        _1RPOINTERF1Icon?.setOnClickListener(this)
        _1RPOINTERF2Icon?.setOnClickListener(this)
        _1RBIGF1Icon?.setOnClickListener(this)
        _1RBIGF2Icon?.setOnClickListener(this)
    }

    /**
     * Repaints all twenty points of both feet from the tracker. A null tracker or null joint
     * paints every dot empty through getNumbers.
     */
    private fun fillFigureMap(tracker: PsoriasisTrackers?){
        updateSymptomList("_1LLITTLEF1", tracker?.jointLeftLittleToePoint1)
        updateSymptomList("_1LLITTLEF2", tracker?.jointLeftLittleToePoint2)
        updateSymptomList("_1LFOURTHF1", tracker?.jointLeftFourthToePoint1)
        updateSymptomList("_1LFOURTHF2", tracker?.jointLeftFourthToePoint2)
        updateSymptomList("_1LMIDDLEF1", tracker?.jointLeftMiddleToePoint1)
        updateSymptomList("_1LMIDDLEF2", tracker?.jointLeftMiddleToePoint2)
        updateSymptomList("_1LPOINTERF1", tracker?.jointLeftPointerToePoint1)
        updateSymptomList("_1LPOINTERF2", tracker?.jointLeftPointerToePoint2)
        updateSymptomList("_1LBIGF1", tracker?.jointLeftBigToePoint1)
        updateSymptomList("_1LBIGF2", tracker?.jointLeftBigToePoint2)

        updateSymptomList("_1RLITTLEF1", tracker?.jointRightLittleToePoint1)
        updateSymptomList("_1RLITTLEF2", tracker?.jointRightLittleToePoint2)
        updateSymptomList("_1RFOURTHF1", tracker?.jointRightFourthToePoint1)
        updateSymptomList("_1RFOURTHF2", tracker?.jointRightFourthToePoint2)
        updateSymptomList("_1RMIDDLEF1", tracker?.jointRightMiddleToePoint1)
        updateSymptomList("_1RMIDDLEF2", tracker?.jointRightMiddleToePoint2)
        updateSymptomList("_1RPOINTERF1", tracker?.jointRightPointerToePoint1)
        updateSymptomList("_1RPOINTERF2", tracker?.jointRightPointerToePoint2)
        updateSymptomList("_1RBIGF1", tracker?.jointRightBigToePoint1)
        updateSymptomList("_1RBIGF2", tracker?.jointRightBigToePoint2)
    }

    private fun updateSymptomList(
        currentPoint: String,
        joint: BaseJoint?
    ) {
        // Both views come from the same map entry. An unknown key gives two nulls and nothing
        // changes.
        fillDot(getNumbers(joint), figurePointMap[currentPoint]?.textView, figurePointMap[currentPoint]?.imageView)
    }

    /**
     * Adds the four symptom fields as they are stored. Example: pain=1, swelling=0, stiffness=1,
     * warmth=0 returns 2, and a null joint returns 0.
     */
    private fun getNumbers(joint: BaseJoint?): Int{
        if(joint == null)return 0
        var count = 0
        count+=joint.pain
        count+=joint.swelling
        count+=joint.stiffness
        count+=joint.warmth
        return count
    }

    /**
     * Compares the tapped view's id against each icon's id, and each comparison runs a fresh
     * findViewById. An id that matches no icon does nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when(id){
            _1LLITTLEF1Icon.id -> {
                // The foot flag passed to formatTitle comes from the key's side, L or R, not from
                // the isLeftFoot field.
                openDialog("_1LLITTLEF1", mPsoriasisTracker?.jointLeftLittleToePoint1,
                    formatTitle(true, resources.getString(R.string.little_toe),1))
            }
            _1LLITTLEF2Icon.id -> {
                openDialog("_1LLITTLEF2", mPsoriasisTracker?.jointLeftLittleToePoint2,
                    formatTitle(true, resources.getString(R.string.little_toe),2))
            }
            _1LFOURTHF1Icon.id -> {
                openDialog("_1LFOURTHF1", mPsoriasisTracker?.jointLeftFourthToePoint1,
                    formatTitle(true, resources.getString(R.string.fourth_toe),1))
            }
            _1LFOURTHF2Icon.id -> {
                openDialog("_1LFOURTHF2", mPsoriasisTracker?.jointLeftFourthToePoint2,
                    formatTitle(true, resources.getString(R.string.fourth_toe),2))
            }
            _1LMIDDLEF1Icon.id -> {
                openDialog("_1LMIDDLEF1", mPsoriasisTracker?.jointLeftMiddleToePoint1,
                    formatTitle(true, resources.getString(R.string.middle_toe),1))
            }
            _1LMIDDLEF2Icon.id -> {
                openDialog("_1LMIDDLEF2", mPsoriasisTracker?.jointLeftMiddleToePoint2,
                    formatTitle(true, resources.getString(R.string.middle_toe),2))
            }
            _1LPOINTERF1Icon.id -> {
                openDialog("_1LPOINTERF1", mPsoriasisTracker?.jointLeftPointerToePoint1,
                    formatTitle(true, resources.getString(R.string.pointer_toe),1))
            }
            _1LPOINTERF2Icon.id -> {
                openDialog("_1LPOINTERF2", mPsoriasisTracker?.jointLeftPointerToePoint2,
                    formatTitle(true, resources.getString(R.string.pointer_toe),2))
            }
            _1LBIGF1Icon.id -> {
                openDialog("_1LBIGF1", mPsoriasisTracker?.jointLeftBigToePoint1,
                    formatTitle(true, resources.getString(R.string.big_toe),1))
            }
            _1LBIGF2Icon.id -> {
                openDialog("_1LBIGF2", mPsoriasisTracker?.jointLeftBigToePoint2,
                    formatTitle(true, resources.getString(R.string.big_toe),2))
            }

            _1RLITTLEF1Icon.id -> {
                openDialog("_1RLITTLEF1", mPsoriasisTracker?.jointRightLittleToePoint1,
                    formatTitle(false, resources.getString(R.string.little_toe),1))
            }
            _1RLITTLEF2Icon.id -> {
                openDialog("_1RLITTLEF2", mPsoriasisTracker?.jointRightLittleToePoint2,
                    formatTitle(false, resources.getString(R.string.little_toe),2))
            }
            _1RFOURTHF1Icon.id -> {
                openDialog("_1RFOURTHF1", mPsoriasisTracker?.jointRightFourthToePoint1,
                    formatTitle(false, resources.getString(R.string.fourth_toe),1))
            }
            _1RFOURTHF2Icon.id -> {
                openDialog("_1RFOURTHF2", mPsoriasisTracker?.jointRightFourthToePoint2,
                    formatTitle(false, resources.getString(R.string.fourth_toe),2))
            }
            _1RMIDDLEF1Icon.id -> {
                openDialog("_1RMIDDLEF1", mPsoriasisTracker?.jointRightMiddleToePoint1,
                    formatTitle(false, resources.getString(R.string.middle_toe),1))
            }
            _1RMIDDLEF2Icon.id -> {
                openDialog("_1RMIDDLEF2", mPsoriasisTracker?.jointRightMiddleToePoint2,
                    formatTitle(false, resources.getString(R.string.middle_toe),2))
            }
            _1RPOINTERF1Icon.id -> {
                openDialog("_1RPOINTERF1", mPsoriasisTracker?.jointRightPointerToePoint1,
                    formatTitle(false, resources.getString(R.string.pointer_toe),1))
            }
            _1RPOINTERF2Icon.id -> {
                openDialog("_1RPOINTERF2", mPsoriasisTracker?.jointRightPointerToePoint2,
                    formatTitle(false, resources.getString(R.string.pointer_toe),2))
            }
            _1RBIGF1Icon.id -> {
                openDialog("_1RBIGF1", mPsoriasisTracker?.jointRightBigToePoint1,
                    formatTitle(false, resources.getString(R.string.big_toe),1))
            }
            _1RBIGF2Icon.id -> {
                openDialog("_1RBIGF2", mPsoriasisTracker?.jointRightBigToePoint2,
                    formatTitle(false, resources.getString(R.string.big_toe),2))
            }
        }
    }

    /**
     * Writes the dialog result into the tracker field named by the key. If the tracker is null the
     * safe call skips the write, and an unknown key matches no branch. In both cases only the dot
     * changes.
     */
    private fun changeRheumatoidTrackers(currentPoint: String, joint:BaseJoint?){
        when(currentPoint) {
            "_1LLITTLEF1" -> mPsoriasisTracker?.jointLeftLittleToePoint1 = joint
            "_1LLITTLEF2" -> mPsoriasisTracker?.jointLeftLittleToePoint2 = joint
            "_1RPOINTERF1" -> mPsoriasisTracker?.jointRightPointerToePoint1 = joint
            "_1RPOINTERF2" -> mPsoriasisTracker?.jointRightPointerToePoint2 = joint
            "_1RFOURTHF1" -> mPsoriasisTracker?.jointRightFourthToePoint1 = joint
            "_1RFOURTHF2" -> mPsoriasisTracker?.jointRightFourthToePoint2 = joint
            "_1LMIDDLEF1" -> mPsoriasisTracker?.jointLeftMiddleToePoint1 = joint
            "_1LMIDDLEF2" -> mPsoriasisTracker?.jointLeftMiddleToePoint2 = joint
            "_1LPOINTERF1" -> mPsoriasisTracker?.jointLeftPointerToePoint1 = joint
            "_1LPOINTERF2" -> mPsoriasisTracker?.jointLeftPointerToePoint2 = joint
            "_1RLITTLEF1" -> mPsoriasisTracker?.jointRightLittleToePoint1 = joint
            "_1RLITTLEF2" -> mPsoriasisTracker?.jointRightLittleToePoint2 = joint
            "_1LBIGF1" -> mPsoriasisTracker?.jointLeftBigToePoint1 = joint
            "_1LBIGF2" -> mPsoriasisTracker?.jointLeftBigToePoint2 = joint
            "_1RBIGF1" -> mPsoriasisTracker?.jointRightBigToePoint1 = joint
            "_1RBIGF2" -> mPsoriasisTracker?.jointRightBigToePoint2 = joint
            "_1RMIDDLEF1" -> mPsoriasisTracker?.jointRightMiddleToePoint1 = joint
            "_1RMIDDLEF2" -> mPsoriasisTracker?.jointRightMiddleToePoint2 = joint
            "_1LFOURTHF1" -> mPsoriasisTracker?.jointLeftFourthToePoint1 = joint
            "_1LFOURTHF2" -> mPsoriasisTracker?.jointLeftFourthToePoint2 = joint
        }
    }

    /**
     * A positive count shows the number next to the large point icon. Zero or less hides the
     * number and shows the plain dot. Null views are skipped.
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

    private fun openDialog(currentPoint: String, joint:BaseJoint?, dialogTitle: String){
        // The isAdded check keeps a quick second tap from showing the same dialog instance while
        // it is already added; showNow below adds it at once.
        if (context == null || mTriggersDialog == null || (mTriggersDialog != null && mTriggersDialog!!.isAdded))
            return

        // The four items are always built in the same order and with the same strings that onApply
        // matches on, so renaming a string resource changes both sides at once.
        val selectableTriggers = mutableListOf<SelectableTrigger>()
        selectableTriggers.add(SelectableTrigger(Trigger(getString(R.string.pain)), joint?.pain.toBoolean()))
        selectableTriggers.add(SelectableTrigger(Trigger(getString(R.string.swelling)), joint?.swelling.toBoolean()))
        selectableTriggers.add(SelectableTrigger(Trigger(getString(R.string.stiffness)), joint?.stiffness.toBoolean()))
        selectableTriggers.add(SelectableTrigger(Trigger(getString(R.string.warmth)), joint?.warmth.toBoolean()))
        // The point key travels with the dialog data so that onApply knows which joint to write
        // back.
        mTriggersDialog?.updateData(currentPoint, selectableTriggers)
        mTriggersDialog?.updateTitle(dialogTitle)
        val fm = activity?.supportFragmentManager
        if (fm != null && mTriggersDialog != null) {
            mTriggersDialog?.showNow(fm, TRIGGERS_DIALOG)
        }
    }

    /**
     * Picks a format string by foot and joint number, then fills in the toe name and the number.
     * Example: false, the middle toe name and 2 use right_foot_finger_name_joint_n with that name
     * and 2. With the default joinNo of -1, both feet use left_foot_finger_name.
     */
    private fun formatTitle(isLeftFoot: Boolean, fingerName: String, joinNo: Int= -1): String{
        var formattedString = when(isLeftFoot){
            true ->{
                when(joinNo){
                    -1 ->{
                        resources.getString(R.string.left_foot_finger_name)
                    }
                    else ->{
                        resources.getString(R.string.left_foot_finger_name_joint_n)
                    }
                }
            }
            else ->{
                when(joinNo){
                    -1 ->{
                        resources.getString(R.string.left_foot_finger_name)
                    }
                    else ->{
                        resources.getString(R.string.right_foot_finger_name_joint_n)
                    }
                }
            }
        }
        // String.format ignores arguments that the chosen format has no placeholder for, so the
        // same call serves the formats with and without a joint number.
        return String.format(formattedString, fingerName, joinNo)
    }

    /**
     * A non-null result becomes the working tracker and repaints the dots. A null result marks the
     * next save as a first post and takes an empty tracker from the presenter, leaving the dots as
     * they are.
     */
    override fun updateSymptomsFromResponse(result: PsoriasisTrackers?) {
        mPsoriasisTracker = result
        if (result != null) {
            isFirstQuery = false
            fillFigureMap(result)
        } else {
            isFirstQuery = true
            mPsoriasisTracker = mPresenter.fillRheumatoidTrackers()
        }
    }

    /**
     * Leaves this screen by popping the activity's own back stack when it has one, and falls back
     * to the system back action otherwise.
     */
    override fun nextScreen() {
        val backstack = mAppActivity.mBackstack
        if (backstack != null)
            backstack.pop()
        else
            activity?.onBackPressed()
    }
}
