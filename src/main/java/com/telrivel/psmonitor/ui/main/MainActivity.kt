/*
 * Supplies the shared main activity with this app's fragment classes for its home, profile,
 * reports, community and provider slots, the provider slot getting DoctorFragment.
 */
package com.telrivel.psmonitor.ui.main

import com.telrivel.common.ui.main.MainActivityAbs
import com.telrivel.psmonitor.ui.community.CommunityFragment
import com.telrivel.psmonitor.ui.doctor.DoctorFragment
import com.telrivel.psmonitor.ui.home.HomeFragment
import com.telrivel.psmonitor.ui.profile.ProfileFragment
import com.telrivel.psmonitor.ui.reports.ReportsFragment

class MainActivity : MainActivityAbs() {

    override fun getHomeFragmentClass() = HomeFragment::class.java

    override fun getProfileFragmentClass() = ProfileFragment::class.java

    override fun getReportsFragmentClass() = ReportsFragment::class.java

    override fun getCommunityFragmentClass() = CommunityFragment::class.java

    override fun getProviderFragmentClass() = DoctorFragment::class.java
}
