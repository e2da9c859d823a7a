/*
 * Plugs this app's specifics into the shared edit-profile screen: how its presenter is injected,
 * the file provider authority, which avatar screen to open, the app name, and the email checkbox
 * shown.
 */
package com.telrivel.psmonitor.ui.editprofile

import android.app.Activity
import android.view.View
import com.telrivel.common.di.profile.ProfileModule
import com.telrivel.common.ui.avatar.AvatarsFragmentAbs
import com.telrivel.common.ui.editprofile.EditProfileFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.avatar.AvatarsFragment

class EditProfileFragment : EditProfileFragmentAbs() {

    override fun injectPresenter() {
        // The presenter comes from a subcomponent built with a ProfileModule over the host
        // activity, so this must run while the fragment is attached; otherwise the cast fails.
        PmApplication.appComponent
            .plus(ProfileModule(activity as Activity))
            .inject(this)
    }

    override fun getFileProviderPath(): String = "com.telrivel.psmonitor.fileprovider"

    @Suppress("UNCHECKED_CAST")
    override fun getAvatarsFragmentClass(): Class<AvatarsFragmentAbs> =
        AvatarsFragment::class.java as Class<AvatarsFragmentAbs>

    override fun getAppName(): String = getString(R.string.app_name)

    override fun getMCheckboxEmailVisibility(): Int = View.VISIBLE
}
