package com.telrivel.common.di.profile

import com.telrivel.common.ui.editprofile.EditProfileFragmentAbs
import com.telrivel.common.ui.profile.ProfileFragmentAbs
import dagger.Subcomponent

@ForProfile
@Subcomponent(modules = [ProfileModule::class])
interface ProfileComponent {
    fun inject(fragment: ProfileFragmentAbs)

    /** Its presenter is built by EditProfilePresenter's @Inject constructor from this module's bindings. */
    fun inject(fragment: EditProfileFragmentAbs)
}
