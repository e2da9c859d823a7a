/*
 * Lets the user grade a rash on seven seek bars, attach up to two cropped photos and open a note,
 * while a presenter holds the tracker data and drives the screen back through the view methods
 * here. The arguments bundle carries the tracker, an edit flag and a title; onCreate copies them
 * into the presenter before it calls initPoint. After the view is inflated, the presenter sets up
 * the views, then gets the seek bars, then the click listeners are attached. For a photo, tapping
 * a slot records which slot in isFirstPhoto and asks the presenter to start; the camera or gallery
 * result comes back in onActivityResult, goes through the cropper, and the cropped URI is uploaded
 * for the recorded slot.
 */
package com.telrivel.psmonitor.ui.rashdetails

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.rashdetails.RashDetailsModule
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.theartofdev.edmodo.cropper.CropImage

import javax.inject.Inject

import timber.log.Timber

class RashDetailsFragment : BaseMvpFragment<RashDetailsView, RashDetailsPresenter>(), RashDetailsView {

    companion object {

        private const val ARG_TRACKER = "arg_tracker"
        private const val ARG_IS_FROM_EDIT = "arg_from_edit"
        private const val ARG_TITLE = "arg_title"

        /**
         * The tracker is stored as a Serializable in the arguments, so a fragment recreated by the
         * system gets it back. A title of 0, the default, makes onResume fall back to
         * R.string.ability_to_function.
         */
        fun newInstance(tracker: PsoriasisTrackers, isFromEdit: Boolean = false, title: Int = 0): RashDetailsFragment {
            val fragment = RashDetailsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_TRACKER, tracker)
                putBoolean(ARG_IS_FROM_EDIT, isFromEdit)
                putInt(ARG_TITLE, title)

            }
            return fragment
        }
    }

    /**
     * createPresenter returns this injected instance, so injectPresenter must have filled it
     * first; reading a lateinit property before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: RashDetailsPresenter

    /**
     * Holds the camera photo URI that onActivityResult reads and then clears.
     */
    @Inject
    lateinit var mPrefs: SharedPrefersUtils

    private var isOpeningFromEdit: Boolean = false
    /**
     * Null until a photo slot is tapped, then true for the first slot and false for the second. A
     * crop result that arrives while it is still null is uploaded as the first photo.
     */
    private var isFirstPhoto: Boolean? = null

    override fun createPresenter(): RashDetailsPresenter = mPresenter

    override fun injectPresenter() {
        // requireActivity throws if the fragment is not attached, so this can only run while it is
        // attached.
        PmApplication.appComponent.plus(RashDetailsModule(requireActivity())).inject(this@RashDetailsFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance when the activity is recreated by a configuration change, so fields
        // such as isFirstPhoto keep their values while the camera or cropper is open.
        retainInstance = true
        isOpeningFromEdit = arguments?.getBoolean(ARG_IS_FROM_EDIT, false) ?: false
        // The safe cast gives the presenter a null tracker when the argument is missing or of
        // another type.
        mPresenter.mTracker = arguments?.getSerializable(ARG_TRACKER) as? PsoriasisTrackers
        mPresenter.mTitle = arguments?.getInt(ARG_TITLE) ?: 0
        // Must run after mTracker and mTitle are set, because those values were just written
        // above.
        mPresenter.initPoint()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title comes back after the note screen is popped. Example:
        // mTitle 0 selects R.string.ability_to_function, and any positive resource id is used as
        // given.
        val title = if (mPresenter.mTitle > 0) {
            mPresenter.mTitle
        } else {
            R.string.ability_to_function
        }
        mAppActivity.setTitle(title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rash_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are attached again each time the view is recreated, because the old views
        // are gone.
        mPresenter.initViews()
        initObservable()
        initClickListener()
    }

    private fun initObservable() {
        // The presenter takes the bars by position: redness, induration, scale, pain, hot, itch,
        // weep. Reordering these arguments would link each bar to the wrong symptom.
        requireView().findViewById<SeekBar>(R.id.seek_redness).run {
            mPresenter.initObservable(
                this,
                requireView().findViewById(R.id.seek_induration),
                requireView().findViewById(R.id.seek_scale),
                requireView().findViewById(R.id.seek_pain),
                requireView().findViewById(R.id.seek_hot),
                requireView().findViewById(R.id.seek_itch),
                requireView().findViewById(R.id.seek_weep)
            )
        }


    }

    private fun initClickListener() {

        requireView().findViewById<Button>(R.id.btn_cancel)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Uses the activity's own back stack when there is one and falls back to the
                    // system back press otherwise; nextScreen leaves the screen the same way.
                    if (mAppActivity.mBackstack != null) mAppActivity.mBackstack?.pop() else activity?.onBackPressed()
                }
            })
        }

        requireView().findViewById<Button>(R.id.btn_done)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mPresenter.onDoneClicked()
                }
            })
        }

        requireView().findViewById<FrameLayout>(R.id.fl_photo_first)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Set before onPhotoClicked so that the crop result handled later in
                    // onActivityResult knows which slot to upload to.
                    isFirstPhoto = true
                    mPresenter.onPhotoClicked()
                }
            })
        }

        requireView().findViewById<FrameLayout>(R.id.fl_photo_second)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    isFirstPhoto = false
                    mPresenter.onPhotoClicked()
                }
            })
        }

        requireView().findViewById<ImageView>(R.id.iv_clear_first)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mPresenter.onRemoveFirstPhotoClicked()
                }
            })
        }

        requireView().findViewById<ImageView>(R.id.iv_clear_second)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mPresenter.onRemoveSecondPhotoClicked()
                }
            })
        }

        requireView().findViewById<FrameLayout>(R.id.fl_note)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mPresenter.onNoteClicked()
                }
            })
        }
    }

    /**
     * Each bar is set from its symptom, and a null value becomes 0; when symptoms itself is null,
     * the bars keep their current positions.
     */
    override fun initSymptomsView(point: PsoriasisTrackers.Points.Point) {
        point.symptoms?.run {
            requireView().findViewById<SeekBar>(R.id.seek_redness)?.apply {
                progress = redness ?: 0
            }

            requireView().findViewById<SeekBar>(R.id.seek_induration)?.apply {
                progress = induration ?: 0
            }

            requireView().findViewById<SeekBar>(R.id.seek_scale)?.apply {
                progress = scale ?: 0
            }

            requireView().findViewById<SeekBar>(R.id.seek_pain)?.apply {
                progress = pain ?: 0
            }

            requireView().findViewById<SeekBar>(R.id.seek_hot)?.apply {
                progress = hot ?: 0
            }

            requireView().findViewById<SeekBar>(R.id.seek_itch)?.apply {
                progress = itch ?: 0
            }

            requireView().findViewById<SeekBar>(R.id.seek_weep)?.apply {
                progress = weep ?: 0
            }
        }
        // The reset menu item is offered only when the point has symptoms.
        initResetButton(point.hasSymptoms)

        initNoteView(point.note)

        // Both parts are joined with a slash whatever their values. Example: base "b" and path
        // "p.jpg" give "b/p.jpg".
        val photoUrlFirst = "${point.image1BaseUrl}/${point.image1Path}"
        initPhotoFirstView(photoUrlFirst)

        val photoUrlSecond = "${point.image2BaseUrl}/${point.image2Path}"
        initPhotoSecondView(photoUrlSecond)
    }

    override fun initNoteView(note: String?) {
        // A null or empty note shows the prompt string, and anything else shows the note itself.
        if (note.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_note_description).setText(R.string.do_you_want_to_leave_some_notes)
        } else {
            requireView().findViewById<TextView>(R.id.tv_note_description).apply {
                text = note
            }
        }
    }

    override fun initPhotoFirstView(photoUrl: String) {
        Timber.d("Photo url: $photoUrl")
        activity?.run {
            // Glide.with(activity) ties the request to the activity's lifecycle. The override
            // decodes the image at the frame's current measured width and height.
            Glide.with(this)
                .asDrawable()
                .override(
                    requireView().findViewById<FrameLayout>(R.id.fl_photo_first).width,
                    requireView().findViewById<FrameLayout>(R.id.fl_photo_first).height
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (view == null) return false // the screen was left before the load ended
                        // On failure the photo and its clear button are hidden and the camera icon
                        // is shown, so the slot offers a new photo. Returning false lets Glide
                        // continue its normal failure handling.
                        requireView().findViewById<ImageView>(R.id.iv_photo_first)?.apply { visibility = View.GONE }
                        requireView().findViewById<ImageView>(R.id.iv_clear_first)?.apply { visibility = View.GONE }
                        requireView().findViewById<ImageView>(R.id.iv_camera_first)?.apply { visibility = View.VISIBLE }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (view == null) return false // the screen was left before the load ended
                        // A null resource leaves the slot as it is. Returning false below means
                        // Glide also sets the drawable on the target, in addition to
                        // setImageDrawable here.
                        resource?.run {
                            requireView().findViewById<ImageView>(R.id.iv_camera_first)?.apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<ImageView>(R.id.iv_clear_first)?.apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<ImageView>(R.id.iv_photo_first)?.apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<ImageView>(R.id.iv_photo_first)?.apply {
                                setImageDrawable(resource)
                            }
                        }
                        return false
                    }
                })
                .load(photoUrl)
                .into(requireView().findViewById(R.id.iv_photo_first))
        }
    }

    override fun initPhotoSecondView(photoUrl: String) {
        Timber.d("Photo url: $photoUrl")
        activity?.run {
            // Same flow as the first slot, applied to the second slot's frame, photo, clear and
            // camera views.
            Glide.with(this)
                .asDrawable()
                .override(
                    requireView().findViewById<FrameLayout>(R.id.fl_photo_second).width,
                    requireView().findViewById<FrameLayout>(R.id.fl_photo_second).height
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (view == null) return false // the screen was left before the load ended
                        // Hides the second photo and its clear button and shows the camera icon,
                        // so the second slot offers a new photo.
                        requireView().findViewById<ImageView>(R.id.iv_photo_second)?.apply { visibility = View.GONE }
                        requireView().findViewById<ImageView>(R.id.iv_clear_second)?.apply { visibility = View.GONE }
                        requireView().findViewById<ImageView>(R.id.iv_camera_second)?.apply { visibility = View.VISIBLE }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (view == null) return false // the screen was left before the load ended
                        // With a drawable, the second slot switches to showing the photo and its
                        // clear button; a null resource changes nothing.
                        resource?.run {
                            requireView().findViewById<ImageView>(R.id.iv_camera_second)?.apply {
                                visibility = View.GONE
                            }
                            requireView().findViewById<ImageView>(R.id.iv_clear_second)?.apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<ImageView>(R.id.iv_photo_second)?.apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<ImageView>(R.id.iv_photo_second)?.apply {
                                setImageDrawable(resource)
                            }
                        }
                        return false
                    }
                })
                .load(photoUrl)
                .into(requireView().findViewById(R.id.iv_photo_second))
        }
    }

    override fun initResetButton(hasData: Boolean) {
        // With false, onCreateOptionsMenu is not called, so the reset item does not appear.
        setHasOptionsMenu(hasData)
    }

    override fun nextScreen(tracker: PsoriasisTrackers) {
        if (mAppActivity.mBackstack != null) mAppActivity.mBackstack?.pop() else activity?.onBackPressed()
    }

    override fun noteScreen(point: PsoriasisTrackers.Points.Point) {
        // The push happens only when the activity has a back stack; otherwise the tap does
        // nothing.
        mAppActivity.mBackstack?.push(RashesNoteFragment.newInstance(point))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10001: photo taken with the camera, 10002: photo picked from the gallery
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // The camera result is read through the URI stored in the prefs, not through data. The
            // stored URI and path are cleared after cropping starts, so a later result cannot
            // reuse them.
            if (mPrefs.photoUri != null) {
                Timber.i("Photo received from camera")

                BaseUtils.goCropping(mPrefs.photoUri, this.context, this)

                mPrefs.clearPhotoUri()
                mPrefs.clearPhotoPath()
            }

        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK && data != null) {
            Timber.i("Photo received from gallery")
            BaseUtils.goCropping(data.data, this.context, this)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                // Example: a tap on the second slot left isFirstPhoto false, so the cropped URI is
                // uploaded as the second photo.
                mPresenter.uploadPhoto(resultUri, isFirstPhoto ?: true)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On a crop error the exception's message is shown as a toast; a cancelled crop
                // does nothing.
                val error: Exception = result.error
                toast(error.message)
            }
        }
    }

    override fun getFileProviderPath(): String {
        // A FileProvider authority, which has to equal the authority declared for the provider or
        // content URIs cannot be built.
        return "com.telrivel.psmonitor.fileprovider"
    }

    /**
     * The argument is a string resource id that getString resolves; the redness and scale setters
     * below work the same way on their own text views.
     */
    override fun setDescriptionOfInduration(text: Int) {
        requireView().findViewById<TextView>(R.id.tvDescriptionOfInduration)?.apply {
            this.text = getString(text)
        }
    }

    override fun setDescriptionOfRedness(text: Int) {
        requireView().findViewById<TextView>(R.id.tvDescriptionOfRedness)?.apply {
            this.text = getString(text)
        }
    }

    override fun setDescriptionOfScale(text: Int) {
        requireView().findViewById<TextView>(R.id.tvDescriptionOfScale)?.apply {
            this.text = getString(text)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called only while setHasOptionsMenu(true) is in effect, which initResetButton controls.
        inflater.inflate(R.menu.rash_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reset needs confirmation: only onOkClick clears the data, and a cancel leaves everything
        // unchanged. The method always returns the superclass result and does not report the item
        // as handled itself.
        if (item.itemId == R.id.reset) {
            mPresenter.showInfoDialog(R.string.you_confirm_reset_data_of_this_rash, object : DialogManager.OnAcceptClickListener {
                override fun onOkClick() {
                    mPresenter.onClearClicked()
                }

                override fun onCancel() {
                }

            })
        }
        return super.onOptionsItemSelected(item)
    }

}
