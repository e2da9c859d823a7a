/*
 * Shows a full-screen vertical ribbon of photos, built from either a calendar photo list or an
 * array of tracker points, with a close button and per-photo sharing. In onCreate the arguments
 * are read, and tracker points are flattened to one entry per non-empty photo, with the start
 * index taken from a photo URL match. onViewCreated then builds the adapter from both sources and
 * scrolls to that index. A share tap asks for permission first, then writes the bitmap to the
 * media store and opens a chooser. The action bar is hidden while resumed and shown again on stop.
 */
package com.telrivel.psmonitor.ui.photoribbon

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrivel.common.base.BaseFragment
import com.telrivel.common.utils.DialogManager
import com.telrivel.common.utils.PermissionRequestUtils
import com.telrivel.common.utils.SharedPrefersUtils
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.model.PsoriasisTrackers
import com.telrivel.psmonitor.network.entity.CalendarPsoriasisResponse
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable

class PhotoRibbonFragment : BaseFragment() {

    /**
     * Holds a string resource id. A value of 0, which getInt returns for a missing key, means no
     * title is set.
     */
    private var mTitle: Int? = null
    private var mPoints: List<CalendarPsoriasisResponse.Photo>? = null
    private var mPhotoPoints: Array<PsoriasisTrackers.Points.Point>? = null
    /**
     * Holds the start position. It comes from the arguments, but clearEmptyPhotos may overwrite it
     * with a position in the flattened array.
     */
    private var mIndex: Int? = null
    private var mAdapter: PhotoRibbonAdapter? = null
    private var mPhotoUrl: String? = null

    private lateinit var mPermissionUtils: PermissionRequestUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every activity!! here throws if the fragment is not attached. This lateinit must be set
        // before onShareImageClicked runs.
        mPermissionUtils = PermissionRequestUtils(
                activity = activity!!,
                rxPermission = RxPermissions(activity!!),
                prefs = SharedPrefersUtils(activity!!),
                dialogManager = DialogManager(activity = activity!!)
        )
        // With no arguments, every field stays null. The as? casts give null for a value of
        // another type, and the generic List cast checks only that the value is a List.
        arguments?.run {
            mTitle = getInt(ARG_TITLE)
            mPoints = getSerializable(ARG_POINTS) as? List<CalendarPsoriasisResponse.Photo>
            mPhotoPoints = getSerializable(ARG_PHOTO_POINTS) as? Array<PsoriasisTrackers.Points.Point>
            mIndex = getInt(ARG_INDEX)
            mPhotoUrl = getSerializable(ARG_PHOTO_URL) as? String
        }
        // Only tracker points are flattened. A calendar photo list is passed to the adapter
        // unchanged.
        mPhotoPoints?.let {
            clearEmptyPhotos()
        }
    }

    // Splits each point into one entry per photo and finds the index of the photo to show first
    private fun clearEmptyPhotos() {

        val splitPoints: MutableList<PsoriasisTrackers.Points.Point> = arrayListOf()

        mPhotoPoints?.forEach {

            it?.run {
                // A null base or path counts as empty, so an entry is dropped only when both of
                // its parts are empty.
                val path1 = (image1BaseUrl ?: "") + (image1Path ?: "")
                val path2 = (image2BaseUrl ?: "") + (image2Path ?: "")
                if (!TextUtils.isEmpty(path1)) {
                    splitPoints.add(this)
                }
                if (!TextUtils.isEmpty(path2)) {
                    // The second photo becomes a new point built from its base URL and path, with
                    // its time moved into image1Time. For example, a point with only image2 set
                    // adds just this new entry.
                    splitPoints.add(PsoriasisTrackers.Points.Point(image2BaseUrl, image2Path, image1Time = image2Time))
                }
            }
        }

        // Last match wins, and the check covers both path fields. For example, with A(image1=a,
        // image2=b), splitPoints is [A, Point(b)]. For the URL "b", A matches at i=0, then Point(b)
        // matches at i=1, so the index ends as 1. A null URL becomes "" and matches every non-null
        // path, so the index lands on the last such entry.
        for (i in 0 until splitPoints.size) {
            splitPoints[i].image1Path?.let{
                if (it.contains(mPhotoUrl ?: "")) {
                    mIndex = i
                }
            }
            splitPoints[i].image2Path?.let{
                if (it.contains(mPhotoUrl ?: "")) {
                    mIndex = i
                }
            }
        }

        // From here on, mIndex and the adapter refer to positions in this flattened array.
        mPhotoPoints = splitPoints.toTypedArray()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_ribbon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitle?.let { if (it != 0) {requireView().findViewById<TextView>(R.id.tv_rash_area).text = getText(it)} }
        // Closing pops the host activity's back stack instead of finishing the activity.
        requireView().findViewById<View>(R.id.iv_close).setOnClickListener { mAppActivity.mBackstack?.pop() }
        initRv()
    }

    private fun initRv() {
        // Nothing is shown only when both sources are null. Otherwise the adapter gets both, and
        // either may be null.
        mPoints ?: mPhotoPoints ?: return
        mAdapter = PhotoRibbonAdapter(mPoints, mPhotoPoints).apply {
            setListener(object : PhotoRibbonAdapter.OnPhotoClicked {
                override fun onShareClicked(bitmap: Bitmap?) {
                    bitmap?.let { onShareImageClicked(it) }
                }
            })
        }
        requireView().findViewById<RecyclerView>(R.id.rv_photo_ribbon).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_photo_ribbon).layoutManager = LinearLayoutManager(requireContext())
        // With no index, the ribbon starts at the first item.
        requireView().findViewById<RecyclerView>(R.id.rv_photo_ribbon).scrollToPosition(mIndex ?: 0)
    }

    /**
     * The share waits for the permission result. A denial drops it without any message.
     */
    fun onShareImageClicked(bitmap: Bitmap){
        mPermissionUtils.shareImage(object : PermissionRequestUtils.OnPermissionsGranted {
            override fun onDenied() {}

            override fun onGranted() {
                shareBitmap(bitmap)
            }
        })
    }

    private fun shareBitmap(bitmap: Bitmap) {
        // A detached fragment has no content resolver or context to start the chooser, so the
        // share is skipped.
        activity ?: return
        bitmap?.let {
                // This writes a copy into the shared image store and returns its content URI as
                // text, which the share intent streams; when the store cannot take it, nothing is
                // shared.
                val path = MediaStore.Images.Media.insertImage(activity?.contentResolver, it, getString(R.string.photo), null) ?: return@let
                val uri = Uri.parse(path)
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                // The chooser lets the user pick the target app, titled with the share_via string.
                startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_via)))
            }
    }

    /**
     * This undoes the hide in onResume. The cast throws if the host is not an AppCompatActivity.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    companion object {

        private const val ARG_TITLE = "arg_title"
        private const val ARG_POINTS = "arg_points"
        private const val ARG_PHOTO_POINTS = "arg_photo_points"
        private const val ARG_INDEX = "arg_index"
        private const val ARG_PHOTO_URL = "arg_photo_url"

        /**
         * The index is always stored. A points list or photo URL that is not Serializable at
         * runtime is stored as null, so the ribbon falls back to the other source. The title must
         * be a valid resource id or 0.
         */
        fun newInstance(
                @StringRes title: Int,
                points: List<CalendarPsoriasisResponse.Photo>? = null,
                photoPoints: Array<PsoriasisTrackers.Points.Point>? = null,
                index: Int,
                pathUrl: String? = null
        ): PhotoRibbonFragment {

            val fragment = PhotoRibbonFragment()
            val args = Bundle()
            args.putInt(ARG_TITLE, title)
            args.putSerializable(ARG_POINTS, points as? Serializable)
            args.putSerializable(ARG_PHOTO_POINTS, photoPoints as? Serializable)
            args.putSerializable(ARG_PHOTO_URL, pathUrl as? Serializable)
            args.putInt(ARG_INDEX, index)
            fragment.arguments = args
            return fragment
        }

    }

}
