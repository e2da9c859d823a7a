/*
 * Injects AvatarsFragmentAbs from AvatarModule's bindings, each created once per component under
 * ForAvatar.
 */
package com.telrivel.common.di.avatar

import com.telrivel.common.ui.avatar.AvatarsFragmentAbs
import dagger.Subcomponent

@ForAvatar
@Subcomponent(modules = [AvatarModule::class])
interface AvatarComponent {
    fun inject(fragment: AvatarsFragmentAbs)
}
