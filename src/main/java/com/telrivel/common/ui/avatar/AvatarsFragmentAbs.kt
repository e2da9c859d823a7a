/*
 * Shows the avatars the presenter loads as image rows in ll_avatars and passes the tapped one back
 * to the presenter. Once the presenter reports the profile saved, the screen pops itself off the
 * back stack. The presenter is injected and handed to the MVP base through createPresenter.
 */
package com.telrivel.common.ui.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.File
import javax.inject.Inject

/** The server's avatars; the one tapped becomes the profile's picture. */
abstract class AvatarsFragmentAbs : BaseMvpFragment<AvatarsView, AvatarsPresenter>(), AvatarsView {

    @Inject
    lateinit var mPresenter: AvatarsPresenter

    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_avatars, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.loadAvatars()
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.choose_avatar)
    }

    override fun showAvatars(avatars: List<File>) {
        val list = requireView().findViewById<LinearLayout>(R.id.ll_avatars)
        // The old rows are cleared first, so a second showAvatars call replaces the images instead
        // of adding them again.
        list.removeAllViews()
        avatars.forEach { avatar ->
            val image = layoutInflater.inflate(R.layout.item_avatar, list, false) as ImageView
            // The image URL is the file's baseUrl and path joined by a slash, and the profile icon
            // shows until the image has loaded.
            Glide.with(this).load("${avatar.baseUrl}/${avatar.path}").placeholder(R.drawable.ic_profile_picture).into(image)
            image.setOnClickListener { mPresenter.chooseAvatar(avatar) }
            list.addView(image)
        }
    }

    override fun onAvatarChosen() {
        mAppActivity.mBackstack.pop()
    }
}
