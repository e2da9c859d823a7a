/*
 * Holds the state of one body region's rash entry while the user edits it, and saves that entry
 * into a psoriasis tracker. The caller sets mTracker and mTitle, and initPoint then puts a clone
 * of the matching stored point (or an empty Point) into mPointOfBody. Seekbar consumers, photo
 * uploads, photo removal and clearing all change only that working copy. onDoneClicked copies it
 * back into the tracker with setPoint and then creates or updates the tracker through PmApi.
 * Requests run on the io scheduler, deliver on the main thread and are collected in mDisposable.
 * mTitle, a string resource id, is the key in both large when blocks.
 */
package com.telrivel.psmonitor.ui.rashdetails

import android.net.Uri
import android.widget.SeekBar
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.model.PsoriasisTrackers.Points.Point
import com.telrivel.psmonitor.network.PmApi
import com.jakewharton.rxbinding2.widget.RxSeekBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber
import javax.inject.Inject

/**
 * Dependencies come from injection. PmApi saves trackers, and CommonApi is used only for photo
 * uploads.
 */
class RashDetailsPresenter @Inject
constructor(
    private val pmApi: PmApi,
    private val api: CommonApi,
    private val dialogManager: DialogManager,
    private val permissionUtils: PermissionRequestUtils
) : BaseRxPresenter<RashDetailsView>() {

    // Working copy of the selected region. It stays null until initPoint or onClearClicked sets
    // it, and the tracker only sees its edits once setPoint runs.
    var mPointOfBody: Point? = null
    // The tracker that holds every region's point. onDoneClicked dereferences it with !!, so it
    // must be set before Done is pressed. Its id decides whether saving creates or updates.
    var mTracker: PsoriasisTrackers? = null
    // A region title string resource id. It selects the tracker field in both initPoint and
    // setPoint. The default 0 matches no branch, so initPoint would leave mPointOfBody as it was
    // and setPoint would write nothing.
    var mTitle: Int = 0

    override fun attachView(view: RashDetailsView) {
        super.attachView(view)

        // Needs mPointOfBody and its hasSymptoms to be non-null when the view attaches, because
        // the !! throws otherwise. So initPoint has to run before attachView.
        ifViewAttached { it.initResetButton(mPointOfBody?.hasSymptoms!!) }
    }

    // Sends the current working copy to the view through InitSymptomsAction, which also gets a
    // reference to this presenter. When no point is set, nothing is sent to the view.
    fun initViews() {
        mPointOfBody?.let {
            ifViewAttached(InitSymptomsAction(it, this))
        }
    }

    // Maps seekbar levels 0 to 5 to description string resources. Any level outside 0..5 has no
    // entry, so a lookup returns null.
    internal val rednessMap = mapOf(
        0 to R.string.no_evidence_of_erythema,
        1 to R.string.faint_erythema,
        2 to R.string.light_red,
        3 to R.string.moderate_red,
        4 to R.string.bright_red,
        5 to R.string.dusky_deep_red_coloration
    )
    // Same 0..5 level-to-string scheme as rednessMap, for the induration scale.
    internal val indurationMap = mapOf(
        0 to R.string.no_plaque_elevation_above_normal_skin,
        1 to R.string.minimal_0_25_mm,
        2 to R.string.mild_0_5_mm,
        3 to R.string.moderate_0_75_mm,
        4 to R.string.marked_elevation_1mm,
        5 to R.string.Severe_1_25_mm
    )
    // Same 0..5 level-to-string scheme, for the scaling scale.
    internal val scaleMap = mapOf(
        0 to R.string.no_evidence_of_scale,
        1 to R.string.occasional_fine_scale_over_less_than_5_of_the_lesion,
        2 to R.string.mild_fine_scale_predominates,
        3 to R.string.moderate_coarse_scale_predominates,
        4 to R.string.marked_thick_non_tenacious_scale_predominates,
        5 to R.string.very_thick_tenacious_scale_predominates
    )

    // Connects each of the seven seekbars to its own consumer. Each consumer gets this presenter,
    // so it can read or change shared state such as mPointOfBody. Only changes the user makes
    // count, because userChanges ignores changes made in code. Calling this more than once adds a
    // second subscription to each seekbar.
    fun initObservable(
        seekRedness: SeekBar,
        seekInduration: SeekBar,
        seekScale: SeekBar,
        seekPain: SeekBar,
        seekHot: SeekBar,
        seekItch: SeekBar,
        seekWeep: SeekBar
    ) {
        // skipInitialValue drops the current progress that is emitted on subscription. Without it,
        // merely opening the screen would feed the stored value back into the consumer as if the
        // user had moved the bar.
        RxSeekBar.userChanges(seekPain)
            .skipInitialValue()
            .doOnNext(PainConsumer(this))
            .subscribe()

        RxSeekBar.userChanges(seekRedness)
            .skipInitialValue()
            .doOnNext(RednessConsumer(this))
            .subscribe()

        RxSeekBar.userChanges(seekInduration)
            .skipInitialValue()
            .doOnNext(IndurationConsumer(this))
            .subscribe()

        RxSeekBar.userChanges(seekScale)
            .skipInitialValue()
            .doOnNext(ScaleConsumer(this))
            .subscribe()

        RxSeekBar.userChanges(seekHot)
            .skipInitialValue()
            .doOnNext(HotConsumer(this))
            .subscribe()

        RxSeekBar.userChanges(seekItch)
            .skipInitialValue()
            .doOnNext(ItchConsumer(this))
            .subscribe()

        RxSeekBar.userChanges(seekWeep)
            .skipInitialValue()
            .doOnNext(WeepConsumer(this))
            .subscribe()
    }

    // Edits are made on a copy of the stored point; setPoint() writes it back to the tracker.
    fun initPoint() {

        // Picks the tracker field that matches mTitle and clones it, so seekbar and photo edits
        // stay off the stored tracker until Done. When the tracker, its points or that field is
        // null, a fresh Point is used instead. For example, with mTitle = R.string.chest_rash and
        // points.chest set, mPointOfBody becomes a copy of chest; with chest null, it becomes
        // Point().
        when (mTitle) {

            // Front-side regions use the bare field name (head) and back-side regions use the Back
            // suffix (headBack). Every branch here needs a matching branch in setPoint, or edits
            // to that region are never saved.
            R.string.head_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.head != null)
                            mTracker?.points?.head?.clone()
                        else Point()

            R.string.head_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.headBack != null)
                            mTracker?.points?.headBack?.clone()
                        else Point()

            R.string.neck_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.neck != null)
                            mTracker?.points?.neck?.clone()
                        else Point()

            R.string.neck_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.neckBack != null)
                            mTracker?.points?.neckBack?.clone()
                        else Point()

            R.string.left_shoulder_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.shoulderLeft != null)
                            mTracker?.points?.shoulderLeft?.clone()
                        else Point()

            R.string.left_shoulder_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.shoulderLeftBack != null)
                            mTracker?.points?.shoulderLeftBack?.clone()
                        else Point()

            R.string.right_shoulder_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.shoulderRight != null)
                            mTracker?.points?.shoulderRight?.clone()
                        else Point()

            R.string.right_shoulder_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.shoulderRightBack != null)
                            mTracker?.points?.shoulderRightBack?.clone()
                        else Point()

            R.string.left_arm_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.armLeft != null)
                            mTracker?.points?.armLeft?.clone()
                        else Point()

            R.string.left_arm_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.armLeftBack != null)
                            mTracker?.points?.armLeftBack?.clone()
                        else Point()

            R.string.right_arm_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.armRight != null)
                            mTracker?.points?.armRight?.clone()
                        else Point()

            R.string.right_arm_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.armRightBack != null)
                            mTracker?.points?.armRightBack?.clone()
                        else Point()

            // Chest, spine, pelvis and buttocks each have a single field with no front/back pair.
            R.string.chest_rash ->

                mPointOfBody =
                        if (mTracker?.points?.chest != null)
                            mTracker?.points?.chest?.clone()
                        else Point()

            R.string.spine_rash ->

                mPointOfBody =
                        if (mTracker?.points?.spine != null)
                            mTracker?.points?.spine?.clone()
                        else Point()

            R.string.waist_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.waist != null)
                            mTracker?.points?.waist?.clone()
                        else Point()

            R.string.waist_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.waistBack != null)
                            mTracker?.points?.waistBack?.clone()
                        else Point()

            R.string.pelvis_rash ->

                mPointOfBody =
                        if (mTracker?.points?.pelvis != null)
                            mTracker?.points?.pelvis?.clone()
                        else Point()

            R.string.left_wrist_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.wristLeft != null)
                            mTracker?.points?.wristLeft?.clone()
                        else Point()

            R.string.left_wrist_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.wristLeftBack != null)
                            mTracker?.points?.wristLeftBack?.clone()
                        else Point()

            R.string.right_wrist_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.wristRight != null)
                            mTracker?.points?.wristRight?.clone()
                        else Point()

            R.string.right_wrist_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.wristRightBack != null)
                            mTracker?.points?.wristRightBack?.clone()
                        else Point()

            R.string.left_hip_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.hipLeft != null)
                            mTracker?.points?.hipLeft?.clone()
                        else Point()

            R.string.left_hip_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.hipLeftBack != null)
                            mTracker?.points?.hipLeftBack?.clone()
                        else Point()

            R.string.right_hip_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.hipRight != null)
                            mTracker?.points?.hipRight?.clone()
                        else Point()

            R.string.right_hip_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.hipRightBack != null)
                            mTracker?.points?.hipRightBack?.clone()
                        else Point()

            R.string.buttock_rash ->

                mPointOfBody =
                        if (mTracker?.points?.buttocks != null)
                            mTracker?.points?.buttocks?.clone()
                        else Point()

            R.string.left_shin_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.shinLeft != null)
                            mTracker?.points?.shinLeft?.clone()
                        else Point()

            R.string.left_shin_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.shinLeftBack != null)
                            mTracker?.points?.shinLeftBack?.clone()
                        else Point()

            R.string.right_shin_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.shinRight != null)
                            mTracker?.points?.shinRight?.clone()
                        else Point()

            R.string.right_shin_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.shinRightBack != null)
                            mTracker?.points?.shinRightBack?.clone()
                        else Point()

            R.string.left_ankle_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.ankleLeft != null)
                            mTracker?.points?.ankleLeft?.clone()
                        else Point()

            R.string.left_ankle_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.ankleLeftBack != null)
                            mTracker?.points?.ankleLeftBack?.clone()
                        else Point()

            R.string.right_ankle_front_rash ->

                mPointOfBody =
                        if (mTracker?.points?.ankleRight != null)
                            mTracker?.points?.ankleRight?.clone()
                        else Point()

            R.string.right_ankle_back_rash ->

                mPointOfBody =
                        if (mTracker?.points?.ankleRightBack != null)
                            mTracker?.points?.ankleRightBack?.clone()
                        else Point()
        }
    }

    // Stores the working copy itself, not a clone, in the tracker field chosen by mTitle. Later
    // changes to mPointOfBody are therefore visible through the tracker too. When mTracker or its
    // points is null, the safe calls skip the write and nothing is saved.
    private fun setPoint() {

        when (mTitle) {

            // The branch order and field names mirror initPoint exactly, one branch for each
            // region title.
            R.string.head_front_rash -> {
                mTracker?.points?.head = mPointOfBody
            }

            R.string.head_back_rash -> {
                mTracker?.points?.headBack = mPointOfBody
            }

            R.string.neck_front_rash -> {
                mTracker?.points?.neck = mPointOfBody
            }

            R.string.neck_back_rash -> {
                mTracker?.points?.neckBack = mPointOfBody
            }

            R.string.left_shoulder_front_rash -> {
                mTracker?.points?.shoulderLeft = mPointOfBody
            }

            R.string.left_shoulder_back_rash -> {
                mTracker?.points?.shoulderLeftBack = mPointOfBody
            }

            R.string.right_shoulder_front_rash -> {
                mTracker?.points?.shoulderRight = mPointOfBody
            }

            R.string.right_shoulder_back_rash -> {
                mTracker?.points?.shoulderRightBack = mPointOfBody
            }

            R.string.left_arm_front_rash -> {
                mTracker?.points?.armLeft = mPointOfBody
            }

            R.string.left_arm_back_rash -> {
                mTracker?.points?.armLeftBack = mPointOfBody
            }

            R.string.right_arm_front_rash -> {
                mTracker?.points?.armRight = mPointOfBody
            }

            R.string.right_arm_back_rash -> {
                mTracker?.points?.armRightBack = mPointOfBody
            }

            R.string.chest_rash -> {
                mTracker?.points?.chest = mPointOfBody
            }

            R.string.spine_rash -> {
                mTracker?.points?.spine = mPointOfBody
            }

            R.string.waist_front_rash -> {
                mTracker?.points?.waist = mPointOfBody
            }

            R.string.waist_back_rash -> {
                mTracker?.points?.waistBack = mPointOfBody
            }

            R.string.pelvis_rash -> {
                mTracker?.points?.pelvis = mPointOfBody
            }

            R.string.left_wrist_front_rash -> {
                mTracker?.points?.wristLeft = mPointOfBody
            }

            R.string.left_wrist_back_rash -> {
                mTracker?.points?.wristLeftBack = mPointOfBody
            }

            R.string.right_wrist_front_rash -> {
                mTracker?.points?.wristRight = mPointOfBody
            }

            R.string.right_wrist_back_rash -> {
                mTracker?.points?.wristRightBack = mPointOfBody
            }

            R.string.left_hip_front_rash -> {
                mTracker?.points?.hipLeft = mPointOfBody
            }

            R.string.left_hip_back_rash -> {
                mTracker?.points?.hipLeftBack = mPointOfBody
            }

            R.string.right_hip_front_rash -> {
                mTracker?.points?.hipRight = mPointOfBody
            }

            R.string.right_hip_back_rash -> {
                mTracker?.points?.hipRightBack = mPointOfBody
            }

            R.string.buttock_rash -> {
                mTracker?.points?.buttocks = mPointOfBody
            }

            R.string.left_shin_front_rash -> {
                mTracker?.points?.shinLeft = mPointOfBody
            }

            R.string.left_shin_back_rash -> {
                mTracker?.points?.shinLeftBack = mPointOfBody
            }

            R.string.right_shin_front_rash -> {
                mTracker?.points?.shinRight = mPointOfBody
            }

            R.string.right_shin_back_rash -> {
                mTracker?.points?.shinRightBack = mPointOfBody
            }

            R.string.left_ankle_front_rash -> {
                mTracker?.points?.ankleLeft = mPointOfBody
            }

            R.string.left_ankle_back_rash -> {
                mTracker?.points?.ankleLeftBack = mPointOfBody
            }

            R.string.right_ankle_front_rash -> {
                mTracker?.points?.ankleRight = mPointOfBody
            }

            R.string.right_ankle_back_rash -> {
                mTracker?.points?.ankleRightBack = mPointOfBody
            }
        }
    }

    // Opens the photo dialog only when a view is attached and it returns a file provider path.
    // Inside apply, the path is fetched a second time through the view property for the call.
    fun onPhotoClicked() {
        getView()?.apply {
            getFileProviderPath()?.let {

                permissionUtils.showPhotoDialog(view?.getFileProviderPath()!!)
            }
        }
    }

    // Passes straight through to DialogManager. Accepting or cancelling reaches only the given
    // listener.
    fun showInfoDialog(body: Int, listener: DialogManager.OnAcceptClickListener) {
        dialogManager.showAcceptDialog(body, listener)
    }

    // Uploads a cropped image. The crop path is resolved from the URI, and a null or empty path
    // shows PhotoNotLoadedAction and sends no request. isFirstPhoto is passed through unchanged to
    // UploadPhotoObserver, together with the mapped response from PhotoUploadFileMapper.
    fun uploadPhoto(photoUri: Uri, isFirstPhoto: Boolean) {
        val picturePath = BaseUtils.getCropPathFromUri(photoUri)
        Timber.d("CropImage resultUri: %s\n picturePath: %s", photoUri, picturePath)

        if (picturePath == null || picturePath.isEmpty()) {
            ifViewAttached(PhotoNotLoadedAction)

            return
        }

        // The loading state is shown only after the path check passes, so a failed path never
        // leaves a progress indicator showing.
        ifViewAttached(UploadPhotoLoadingAction)
        val file = File(picturePath)
        // The file is sent as the form part "avatar" under its own file name, with a plain form
        // text part beside it. Both parts are built before subscribing.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("avatar", file.name, requestFile)
        val textRequestBody = RequestBody.create(MultipartBody.FORM, "personalize photo")

        // The subscription is kept in mDisposable so it can be disposed with the presenter. The
        // map runs after observeOn, so PhotoUploadFileMapper runs on the main thread.
        mDisposable?.add(
            api.uploadPhoto(textRequestBody , body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(PhotoUploadFileMapper)
                .subscribeWith(UploadPhotoObserver(this, isFirstPhoto))
        )
    }

    // setPoint must come first so the tracker that is sent already holds the edited point. A
    // tracker with no id is created through postSymptoms; one with an id is updated in place. A
    // null mTracker throws at the !!.
    fun onDoneClicked() {
        setPoint()

        if (mTracker?.id == null) {
            postSymptoms(mTracker!!)
        } else {
            updateSymptoms(mTracker!!)
        }
    }

    // Resets the working copy to an empty Point and redraws it. The stored tracker field stays
    // unchanged until Done writes the empty point over it.
    fun onClearClicked() {
        mPointOfBody = Point()

        initViews()
    }

    // Clears the first photo's three fields (base URL, path and time) to empty strings on the
    // working copy, only after the user confirms. Cancel leaves everything as it was. The removal
    // reaches the tracker only when Done is pressed.
    fun onRemoveFirstPhotoClicked() {
        dialogManager.showAcceptDialog(R.string.delete_this_photo, object : DialogManager.OnAcceptClickListener {
            override fun onOkClick() {
                mPointOfBody?.image1BaseUrl = ""
                mPointOfBody?.image1Path = ""
                mPointOfBody?.image1Time = ""

                ifViewAttached(RemoveFirstPhotoAction)
            }

            override fun onCancel() { }
        })
    }

    // Same confirm-then-clear flow as onRemoveFirstPhotoClicked, for the image2 fields and
    // RemoveSecondPhotoAction.
    fun onRemoveSecondPhotoClicked() {
        dialogManager.showAcceptDialog(R.string.delete_this_photo, object : DialogManager.OnAcceptClickListener {
            override fun onOkClick() {
                mPointOfBody?.image2BaseUrl = ""
                mPointOfBody?.image2Path = ""
                mPointOfBody?.image2Time = ""

                ifViewAttached(RemoveSecondPhotoAction)
            }

            override fun onCancel() { }
        })
    }

    // Creates a new tracker record. Progress is shown before the request, and PostSymptomsObserver
    // receives the result on the main thread.
    private fun postSymptoms(tracker: PsoriasisTrackers) {
        ifViewAttached(ShowProgressAction)
        mDisposable?.add(pmApi.postPsoriasisTrackers(tracker)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(PostSymptomsObserver(this))
        )
    }

    // The early return on a null id guards the later !!, so the method is safe to call directly as
    // well as from onDoneClicked. With no id, nothing is shown and no request is sent.
    private fun updateSymptoms(tracker: PsoriasisTrackers) {
        if (tracker.id == null) return
        ifViewAttached(UpdateSymptomsLoadingAction)
        mDisposable?.add(
            pmApi.updatePsoriasisTrackers(tracker.id!!, tracker)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(UpdateSymptomsObserver(this))
        )
    }

    // The action reads mPointOfBody when it runs, not when it is created, so it always opens the
    // note screen with the latest working copy. If no point is set, the screen does not open.
    fun onNoteClicked() {
        ifViewAttached(object : MvpBasePresenter.ViewAction<RashDetailsView> {
            override fun run(view: RashDetailsView) {
                if (mPointOfBody != null)
                    view.noteScreen(mPointOfBody!!)
            }
        })
    }
}
