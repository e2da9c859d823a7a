/*
 * Builds the report-sharing screen: a front and back body diagram, a day-range spinner, start and
 * end date fields, and share and cancel buttons. Every user action goes straight to the injected
 * ShareReportPresenter, which answers through the ShareReportView methods here to set texts, show
 * or hide area images and tap targets, swap area drawables and enable the share button. Body areas
 * are identified throughout by the view id of their ImageView: a tap sends that id to the
 * presenter, and updateAreaView later receives the same id with a drawable. Each onResume
 * registers a receiver for DownloadManager completion broadcasts and calls submitForm, and onPause
 * unregisters it. When a download completes, the receiver looks up the file's URI, offers it as a
 * PDF to a share chooser and closes the progress dialog.
 */
package com.telrivel.psmonitor.ui.sharereport

import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.sharereport.ShareReportModule
import com.telrivel.psmonitor.network.entity.ShareAreasResponse

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as both the MVP view and the holder of the presenter. createPresenter returns the
 * lateinit field that injectPresenter fills, so injection must run before the base class asks for
 * the presenter; otherwise reading mPresenter throws UninitializedPropertyAccessException.
 */
class ShareReportFragment : BaseMvpFragment<ShareReportView, ShareReportPresenter>(), ShareReportView {

    /**
     * Filled by the component built in injectPresenter. Listeners and lifecycle methods call it
     * directly instead of going through the base class.
     */
    @Inject
    lateinit var mPresenter: ShareReportPresenter
    /**
     * Used only by DownloadReceiver, to turn the download id in a completion broadcast into a URI
     * for the downloaded file.
     */
    @Inject
    lateinit var mDownloadManager: DownloadManager

    /**
     * Null until the first showReportsProgressDialog call. initProgressDialog then creates it
     * once, and every later show or dismiss reuses that instance.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Created in onCreate so it exists before the first onResume registers it. onPause must
     * unregister this same instance, because unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    private lateinit var mDownloadReceiver: BroadcastReceiver
    /**
     * True only while a spinner change made by resetDaySpinner is pending. The spinner listener
     * reads it to drop that one callback and then clears it, so the next callback counts as a user
     * choice again.
     */
    private var isUpdateSpinnerView = false

    companion object {
        /**
         * Takes no arguments. All state comes from injection and the presenter.
         */
        fun newInstance(): ShareReportFragment {
            return ShareReportFragment()
        }
    }

    override fun injectPresenter() {
        // The module receives the host activity. The cast throws if the fragment is not attached
        // yet, because activity is then null.
        PmApplication.appComponent.plus(ShareReportModule(activity as FragmentActivity)).inject(this)
    }

    override fun createPresenter(): ShareReportPresenter = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDownloadReceiver = DownloadReceiver()
        // A new instance starts with the flag clear. Android spinners normally report an initial
        // selection after layout, and with the flag clear that first report reaches the presenter
        // as spinnerItemSelected with position 0.
        isUpdateSpinnerView = false
    }

    override fun onResume() {
        super.onResume()
        // mAppActivity comes from the base class. The title is set on every resume, so it is
        // restored when returning from another screen.
        mAppActivity.setTitle(R.string.share_your_report)
        // Registered on every resume and removed on every pause, so completion broadcasts are
        // handled only while the fragment is resumed. A download that finishes while paused is not
        // seen by this receiver.
        activity?.registerReceiver(mDownloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // Runs on every resume, not only the first, so the presenter reloads its form data each
        // time the screen comes back. Results arrive through the view callbacks below.
        mPresenter.submitForm()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registerReceiver call in onResume. Both use activity, so each
        // registration is matched by exactly one removal on the same context.
        activity?.unregisterReceiver(mDownloadReceiver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_share_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both initializers use view!!. That is valid here because getView returns the view from
        // onCreateView once onViewCreated runs.
        initDaysSpinner()
        initClickListener()
    }

    private fun initClickListener() {
        // The presenter handles date picking and writes the result back through setStartDate and
        // setEndDate.
        view!!.findViewById<TextView>(R.id.start_date).setOnClickListener { mPresenter.onStartDateClicked() }
        view!!.findViewById<TextView>(R.id.end_date).setOnClickListener { mPresenter.onEndDateClicked() }
        view!!.findViewById<Button>(R.id.btn_share).setOnClickListener { mPresenter.onShareClicked() }
        // Cancel pops the app's own backstack when the host activity has one. Otherwise it falls
        // back to the system back action on the activity.
        view!!.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            if (null != mAppActivity.mBackstack) {
                mAppActivity.mBackstack?.pop()
            } else {
                activity?.onBackPressed()
            }
        }

        initBodyClicks()
    }

    /**
     * Each tap target in the diagram is a separate view from the image it stands for. The listener
     * sends the id of the paired ImageView, not its own id, so onAreaClicked, refreshAreaClicked
     * and updateAreaView all use the same ids. For example, tapping view_l_forearm sends
     * R.id.iv_l_arm. The id lookup runs inside the lambda at tap time, while the view exists.
     */
    private fun initBodyClicks() {
        view!!.findViewById<View>(R.id.view_head_front).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_head).id) }
        view!!.findViewById<View>(R.id.view_neck_front).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_neck).id) }
        // The pairing of target and image is fixed only in these lines. view_right_arm sends the
        // id of iv_r_shoulder, and setViewAreas gates that target by the same hasShoulderRight
        // flag that initAreasView uses for iv_r_shoulder.
        view!!.findViewById<View>(R.id.view_right_arm).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_shoulder).id) }
        view!!.findViewById<View>(R.id.view_left_arm).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_shoulder).id) }
        view!!.findViewById<View>(R.id.view_torax).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_chest).id) }
        view!!.findViewById<View>(R.id.view_abdomen_front).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_waist).id) }
        view!!.findViewById<View>(R.id.view_inguinal).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_pelvis).id) }
        view!!.findViewById<View>(R.id.view_l_forearm).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_arm).id) }
        view!!.findViewById<View>(R.id.view_r_forearm).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_arm).id) }
        view!!.findViewById<View>(R.id.view_l_hand).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_wrist).id) }
        view!!.findViewById<View>(R.id.view_r_hand).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_wrist).id) }
        view!!.findViewById<View>(R.id.view_l_thigh).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_hip).id) }
        view!!.findViewById<View>(R.id.view_r_thigh).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_hip).id) }
        view!!.findViewById<View>(R.id.view_l_leg).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_shin).id) }
        view!!.findViewById<View>(R.id.view_r_leg).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_shin).id) }
        view!!.findViewById<View>(R.id.view_l_foot).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_ankle).id) }
        view!!.findViewById<View>(R.id.view_r_foot).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_ankle).id) }
        // The back-of-body targets start here, each paired with an image whose id ends in _back.
        view!!.findViewById<View>(R.id.view_head_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_head_back).id) }
        view!!.findViewById<View>(R.id.view_neck_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_neck_back).id) }
        view!!.findViewById<View>(R.id.view_l_arm_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_shoulder_back).id) }
        view!!.findViewById<View>(R.id.view_r_arm_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_shoulder_back).id) }
        view!!.findViewById<View>(R.id.view_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_spine).id) }
        view!!.findViewById<View>(R.id.view_lumbus_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_waist_back).id) }
        view!!.findViewById<View>(R.id.view_buttock).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_buttock).id) }
        view!!.findViewById<View>(R.id.view_l_forearm_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_arm_back).id) }
        view!!.findViewById<View>(R.id.view_r_forearm_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_arm_back).id) }
        view!!.findViewById<View>(R.id.view_l_hand_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_wrist_back).id) }
        view!!.findViewById<View>(R.id.view_r_hand_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_wrist_back).id) }
        view!!.findViewById<View>(R.id.view_l_thigh_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_hip_back).id) }
        view!!.findViewById<View>(R.id.view_r_thigh_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_hip_back).id) }
        view!!.findViewById<View>(R.id.view_l_leg_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_shin_back).id) }
        view!!.findViewById<View>(R.id.view_r_leg_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_shin_back).id) }
        view!!.findViewById<View>(R.id.view_l_foot_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_l_ankle_back).id) }
        view!!.findViewById<View>(R.id.view_r_foot_back).setOnClickListener { mPresenter.onAreaClicked(view!!.findViewById<View>(R.id.iv_r_ankle_back).id) }
    }

    /**
     * Hands the presenter all 34 area image ids, 17 front and 17 back, one call each, in the same
     * order as the layout code above. These are the same ids that updateAreaView switches on.
     */
    override fun setImageAreas() {
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_head).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_neck).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_shoulder).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_shoulder).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_chest).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_waist).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_pelvis).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_arm).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_arm).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_wrist).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_wrist).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_hip).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_hip).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_shin).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_shin).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_ankle).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_ankle).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_head_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_neck_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_shoulder_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_shoulder_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_spine).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_waist_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_buttock).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_arm_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_arm_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_wrist_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_wrist_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_hip_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_hip_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_shin_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_shin_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_l_ankle_back).id)
        mPresenter.refreshAreaClicked(view!!.findViewById<ImageView>(R.id.iv_r_ankle_back).id)
    }

    /**
     * The list comes from the R.array.amount_of_days string array. If the fragment has no
     * activity, the spinner gets no adapter or listener.
     */
    private fun initDaysSpinner() {
        activity?.let {
            val amountArrayAdapter = ArrayAdapter.createFromResource(it, R.array.amount_of_days, android.R.layout.simple_spinner_item)
            amountArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            view!!.findViewById<Spinner>(R.id.days_spinner).apply {
                adapter = amountArrayAdapter
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // A change made by resetDaySpinner is dropped here. Only user choices
                        // reach the presenter as a zero-based position in the array.
                        if (!isUpdateSpinnerView) mPresenter.spinnerItemSelected(position)
                        // Cleared after every callback, including forwarded ones, so at most one
                        // callback is ever dropped per reset.
                        isUpdateSpinnerView = false
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }
    }

    override fun setStartDate(startDate: String) {
        view!!.findViewById<TextView>(R.id.start_date).text = startDate
    }

    override fun setEndDate(endDate: String) {
        view!!.findViewById<TextView>(R.id.end_date).text = endDate
    }

    override fun resetDaySpinner() {
        // The flag must be set before setSelection so that the callback this triggers is not
        // reported back to the presenter as a user choice. Reversing the two lines would send
        // spinnerItemSelected(0) to the presenter. At position 0 already no callback comes, so the
        // flag stays clear.
        isUpdateSpinnerView = view!!.findViewById<Spinner>(R.id.days_spinner).selectedItemPosition != 0
        view!!.findViewById<Spinner>(R.id.days_spinner).setSelection(0)

    }

    /**
     * An image is shown only when its flag is exactly true, so both false and null hide it. For
     * example, hasHead = null gives GONE for iv_head. Each image uses the same flag that
     * setViewAreas uses for its tap target.
     */
    override fun initAreasView(areas: ShareAreasResponse) {
        view!!.findViewById<ImageView>(R.id.iv_head).visibility = if (areas.hasHead == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_neck).visibility = if (areas.hasNeck == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_shoulder).visibility = if (areas.hasShoulderRight == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_shoulder).visibility = if (areas.hasShoulderLeft == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_chest).visibility = if (areas.hasChest == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_waist).visibility = if (areas.hasWaist == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_pelvis).visibility = if (areas.hasPelvis == true) View.VISIBLE else View.GONE
        // iv_l_arm reads hasWristLeft, the same flag that gates view_l_forearm, whose taps send
        // iv_l_arm's id. The next three lines pair their flags the same way.
        view!!.findViewById<ImageView>(R.id.iv_l_arm).visibility = if (areas.hasWristLeft == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_arm).visibility = if (areas.hasWristRight == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_wrist).visibility = if (areas.hasArmLeft == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_wrist).visibility = if (areas.hasArmRight == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_hip).visibility = if (areas.hasHipLeft == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_hip).visibility = if (areas.hasHipRight == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_shin).visibility = if (areas.hasShinLeft == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_shin).visibility = if (areas.hasShinRight == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_ankle).visibility = if (areas.hasAnkleLeft == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_ankle).visibility = if (areas.hasAnkleRight == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_head_back).visibility = if (areas.hasHeadBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_neck_back).visibility = if (areas.hasNeckBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_shoulder_back).visibility = if (areas.hasShoulderLeftBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_shoulder_back).visibility = if (areas.hasShoulderRightBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_spine).visibility = if (areas.hasSpine == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_waist_back).visibility = if (areas.hasWaistBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_buttock).visibility = if (areas.hasButtocks == true) View.VISIBLE else View.GONE
        // The back arm images follow the same flag pairing as the front ones, matching the back
        // tap targets in setViewAreas.
        view!!.findViewById<ImageView>(R.id.iv_l_arm_back).visibility = if (areas.hasWristLeftBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_arm_back).visibility = if (areas.hasWristRightBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_wrist_back).visibility = if (areas.hasArmLeftBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_wrist_back).visibility = if (areas.hasArmRightBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_hip_back).visibility = if (areas.hasHipLeftBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_hip_back).visibility = if (areas.hasHipRightBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_shin_back).visibility = if (areas.hasShinLeftBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_shin_back).visibility = if (areas.hasShinRightBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_l_ankle_back).visibility = if (areas.hasAnkleLeftBack == true) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.iv_r_ankle_back).visibility = if (areas.hasAnkleRightBack == true) View.VISIBLE else View.GONE
    }

    /**
     * Each id is logged before the switch. An id outside the 34 listed falls through the when with
     * no else branch and changes nothing.
     */
    override fun updateAreaView(viewId: Int, drawableRes: Int) {
        Timber.d("View id: $viewId")
        when (viewId) {
            // Each branch looks the image up again by the id that matched. drawableRes is passed
            // on unchecked, so an invalid resource id fails inside setImageResource.
            R.id.iv_head -> view!!.findViewById<ImageView>(R.id.iv_head).setImageResource(drawableRes)
            R.id.iv_neck -> view!!.findViewById<ImageView>(R.id.iv_neck).setImageResource(drawableRes)
            R.id.iv_r_shoulder -> view!!.findViewById<ImageView>(R.id.iv_r_shoulder).setImageResource(drawableRes)
            R.id.iv_l_shoulder -> view!!.findViewById<ImageView>(R.id.iv_l_shoulder).setImageResource(drawableRes)
            R.id.iv_chest -> view!!.findViewById<ImageView>(R.id.iv_chest).setImageResource(drawableRes)
            R.id.iv_waist -> view!!.findViewById<ImageView>(R.id.iv_waist).setImageResource(drawableRes)
            R.id.iv_pelvis -> view!!.findViewById<ImageView>(R.id.iv_pelvis).setImageResource(drawableRes)
            R.id.iv_l_arm -> view!!.findViewById<ImageView>(R.id.iv_l_arm).setImageResource(drawableRes)
            R.id.iv_r_arm -> view!!.findViewById<ImageView>(R.id.iv_r_arm).setImageResource(drawableRes)
            R.id.iv_l_wrist -> view!!.findViewById<ImageView>(R.id.iv_l_wrist).setImageResource(drawableRes)
            R.id.iv_r_wrist -> view!!.findViewById<ImageView>(R.id.iv_r_wrist).setImageResource(drawableRes)
            R.id.iv_l_hip -> view!!.findViewById<ImageView>(R.id.iv_l_hip).setImageResource(drawableRes)
            R.id.iv_r_hip -> view!!.findViewById<ImageView>(R.id.iv_r_hip).setImageResource(drawableRes)
            R.id.iv_l_shin -> view!!.findViewById<ImageView>(R.id.iv_l_shin).setImageResource(drawableRes)
            R.id.iv_r_shin -> view!!.findViewById<ImageView>(R.id.iv_r_shin).setImageResource(drawableRes)
            R.id.iv_l_ankle -> view!!.findViewById<ImageView>(R.id.iv_l_ankle).setImageResource(drawableRes)
            R.id.iv_r_ankle -> view!!.findViewById<ImageView>(R.id.iv_r_ankle).setImageResource(drawableRes)
            R.id.iv_head_back -> view!!.findViewById<ImageView>(R.id.iv_head_back).setImageResource(drawableRes)
            R.id.iv_neck_back -> view!!.findViewById<ImageView>(R.id.iv_neck_back).setImageResource(drawableRes)
            R.id.iv_l_shoulder_back -> view!!.findViewById<ImageView>(R.id.iv_l_shoulder_back).setImageResource(drawableRes)
            R.id.iv_r_shoulder_back -> view!!.findViewById<ImageView>(R.id.iv_r_shoulder_back).setImageResource(drawableRes)
            R.id.iv_spine -> view!!.findViewById<ImageView>(R.id.iv_spine).setImageResource(drawableRes)
            R.id.iv_waist_back -> view!!.findViewById<ImageView>(R.id.iv_waist_back).setImageResource(drawableRes)
            R.id.iv_buttock -> view!!.findViewById<ImageView>(R.id.iv_buttock).setImageResource(drawableRes)
            R.id.iv_l_arm_back -> view!!.findViewById<ImageView>(R.id.iv_l_arm_back).setImageResource(drawableRes)
            R.id.iv_r_arm_back -> view!!.findViewById<ImageView>(R.id.iv_r_arm_back).setImageResource(drawableRes)
            R.id.iv_l_wrist_back -> view!!.findViewById<ImageView>(R.id.iv_l_wrist_back).setImageResource(drawableRes)
            R.id.iv_r_wrist_back -> view!!.findViewById<ImageView>(R.id.iv_r_wrist_back).setImageResource(drawableRes)
            R.id.iv_l_hip_back -> view!!.findViewById<ImageView>(R.id.iv_l_hip_back).setImageResource(drawableRes)
            R.id.iv_r_hip_back -> view!!.findViewById<ImageView>(R.id.iv_r_hip_back).setImageResource(drawableRes)
            R.id.iv_l_shin_back -> view!!.findViewById<ImageView>(R.id.iv_l_shin_back).setImageResource(drawableRes)
            R.id.iv_r_shin_back -> view!!.findViewById<ImageView>(R.id.iv_r_shin_back).setImageResource(drawableRes)
            R.id.iv_l_ankle_back -> view!!.findViewById<ImageView>(R.id.iv_l_ankle_back).setImageResource(drawableRes)
            R.id.iv_r_ankle_back -> view!!.findViewById<ImageView>(R.id.iv_r_ankle_back).setImageResource(drawableRes)
        }
    }

    /**
     * Needs an attached fragment, because it reads resources and activity. The message is
     * R.string.generating_pdf, and the dialog is indeterminate because no progress value is ever
     * set.
     */
    private fun initProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(activity)
            mProgressDialog?.setMessage(resources.getString(R.string.generating_pdf))
            mProgressDialog?.isIndeterminate = true
        }
    }

    /**
     * Even a hide request creates the dialog if it does not exist yet, and dismissing a dialog
     * that is not showing just does nothing.
     */
    override fun showReportsProgressDialog(show: Boolean) {
        initProgressDialog()
        if (show) {
            mProgressDialog?.show()
        } else {
            mProgressDialog?.dismiss()
        }
    }

    /**
     * An inner class, so it can reach the fragment's mDownloadManager, shareFile and dialog. It is
     * registered only for ACTION_DOWNLOAD_COMPLETE.
     */
    inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra both give -1. That is not a valid download id, so
            // the lookup below returns null and nothing is shared.
            val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
            // DownloadManager returns null for an unknown id or a download that did not succeed,
            // and in that case the share is skipped.
            val uriForDownloadedFile = mDownloadManager.getUriForDownloadedFile(downloadId)
            uriForDownloadedFile?.let {
                shareFile(uriForDownloadedFile)
            }
            // The dialog is dismissed whether or not a file was shared, so a failed download still
            // ends the wait.
            showReportsProgressDialog(false)
        }
    }

    /**
     * Sends the file as an ACTION_SEND with a PDF MIME type, an empty subject and text, and the
     * URI as the stream extra. A chooser always opens, even if only one app can take the file.
     */
    fun shareFile(uri: Uri) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/pdf"
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, "")
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        try {
            // startActivity on a fragment needs it to be attached. If no app can handle the
            // intent, the exception is only logged and the user sees nothing.
            startActivity(Intent.createChooser(sendIntent, "Share Report"))
        } catch (e: ActivityNotFoundException) {
            Timber.d("No App Available")
        }
    }

    override fun validateShareButton(isValid: Boolean) {
        // The presenter decides whether the form is valid. This method only enables or disables
        // the button.
        view!!.findViewById<Button>(R.id.btn_share).isEnabled = isValid
    }

    override fun hasShareZones(hasZones: Boolean) {
        // The inverse mapping: hasZones = false shows the no-affected-zones message, and true
        // hides it.
        view!!.findViewById<TextView>(R.id.you_dont_have_any_affected_zones).visibility = if (hasZones) View.GONE else View.VISIBLE
    }


    /**
     * Unlike initAreasView, only an explicit false hides a tap target. Null fields and a null
     * result both leave it VISIBLE, so a null result shows all 34 targets. With hasHead = null,
     * iv_head is GONE but view_head_front stays visible and can still be tapped.
     */
    override fun setViewAreas(result: ShareAreasResponse?) {
        view!!.findViewById<View>(R.id.view_head_front).visibility = if (result?.hasHead == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_neck_front).visibility = if (result?.hasNeck == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_torax).visibility = if (result?.hasChest == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_abdomen_front).visibility = if (result?.hasWaist == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_inguinal).visibility = if (result?.hasPelvis == false) View.GONE else View.VISIBLE
        // Shoulder flags gate the arm targets, and lines below do the same for wrist flags on
        // forearm targets and arm flags on hand targets. This matches the images each target sends
        // in initBodyClicks.
        view!!.findViewById<View>(R.id.view_left_arm).visibility = if (result?.hasShoulderLeft == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_right_arm).visibility = if (result?.hasShoulderRight == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_forearm).visibility = if (result?.hasWristLeft == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_forearm).visibility = if (result?.hasWristRight == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_hand).visibility = if (result?.hasArmLeft == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_hand).visibility = if (result?.hasArmRight == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_thigh).visibility = if (result?.hasHipLeft == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_thigh).visibility = if (result?.hasHipRight == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_leg).visibility = if (result?.hasShinLeft == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_leg).visibility = if (result?.hasShinRight == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_foot).visibility = if (result?.hasAnkleLeft == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_foot).visibility = if (result?.hasAnkleRight == false) View.GONE else View.VISIBLE
        // The back targets follow the same rule, each gated by the flag of the _back image it
        // sends when tapped.
        view!!.findViewById<View>(R.id.view_head_back).visibility = if (result?.hasHeadBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_neck_back).visibility = if (result?.hasNeckBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_back).visibility = if (result?.hasSpine == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_lumbus_back).visibility = if (result?.hasWaistBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_buttock).visibility = if (result?.hasButtocks == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_arm_back).visibility = if (result?.hasShoulderLeftBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_arm_back).visibility = if (result?.hasShoulderRightBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_forearm_back).visibility = if (result?.hasWristLeftBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_forearm_back).visibility = if (result?.hasWristRightBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_hand_back).visibility = if (result?.hasArmLeftBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_hand_back).visibility = if (result?.hasArmRightBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_thigh_back).visibility = if (result?.hasHipLeftBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_thigh_back).visibility = if (result?.hasHipRightBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_leg_back).visibility = if (result?.hasShinLeftBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_leg_back).visibility = if (result?.hasShinRightBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_l_foot_back).visibility = if (result?.hasAnkleLeftBack == false) View.GONE else View.VISIBLE
        view!!.findViewById<View>(R.id.view_r_foot_back).visibility = if (result?.hasAnkleRightBack == false) View.GONE else View.VISIBLE
    }
}
