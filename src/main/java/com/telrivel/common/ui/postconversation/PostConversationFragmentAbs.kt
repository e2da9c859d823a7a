package com.telrivel.common.ui.postconversation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.ui.community.CommunityFragmentAbs
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.SharedPrefersUtils
import javax.inject.Inject

/** Writes a new conversation, with a photo (camera or gallery, cropped) if wanted; then the community shows it. */
abstract class PostConversationFragmentAbs : BaseMvpFragment<PostConversationView, PostConversationPresenter>(), PostConversationView {

    @Inject
    lateinit var mPresenter: PostConversationPresenter

    @Inject
    lateinit var mPrefs: SharedPrefersUtils

    abstract fun getCommunityFragmentClass(): Class<CommunityFragmentAbs>

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_post_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_add_photo).setOnClickListener { mPresenter.onPhotoClicked() }
        view.findViewById<View>(R.id.btn_publish).setOnClickListener {
            mPresenter.publish(view.findViewById<EditText>(R.id.et_post_text).text.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.new_post_title)
    }

    override fun showPhoto(photo: Uri) {
        requireView().findViewById<ImageView>(R.id.iv_post_photo).apply {
            visibility = View.VISIBLE
            Glide.with(this@PostConversationFragmentAbs).load(photo).into(this)
        }
    }

    /** Back to the screen that opened this one if it is the community, else on to the community. */
    override fun onPosted() {
        toast(R.string.post_published)
        if (mAppActivity.mBackstack.pop() !is CommunityFragmentAbs) mAppActivity.mBackstack.push(getCommunityFragmentClass().newInstance())
    }

    /** The camera's (10001) and the gallery's (10002) photo go through the cropper; its result is the post's photo. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        BaseUtils.cropPhotoResult(this, mPrefs, requestCode, data)?.let { mPresenter.setPhoto(it) }
    }
}
