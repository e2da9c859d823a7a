/*
 * Injects CommunityFragmentAbs, with its presenter scoped ForCommunity to this component's
 * lifetime.
 */
package com.telrivel.common.di.community

import com.telrivel.common.ui.community.CommunityFragmentAbs
import dagger.Subcomponent

@ForCommunity
@Subcomponent(modules = [CommunityModule::class])
interface CommunityComponent {
    fun inject(fragment: CommunityFragmentAbs)
}
