/*
 * Avatar screen that injects itself by extending the app component with an avatar module.
 */
package com.telrivel.psmonitor.ui.avatar

import com.telrivel.common.di.avatar.AvatarModule
import com.telrivel.common.ui.avatar.AvatarsFragmentAbs
import com.telrivel.psmonitor.app.PmApplication

class AvatarsFragment :AvatarsFragmentAbs(){
    override fun injectPresenter() {
        PmApplication.appComponent.plus(AvatarModule()).inject(this)
    }
}
