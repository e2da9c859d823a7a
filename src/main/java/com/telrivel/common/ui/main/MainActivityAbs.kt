package com.telrivel.common.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telrivel.common.R
import com.telrivel.common.base.AppActivity
import com.telrivel.common.base.Backstack
import com.telrivel.common.utils.Constants

/**
 * The signed-in user's home: a bottom menu of the five tabs (Constants.BOTTOM_MENU_*) over the container
 * where each tab's screen is the root of mBackstack.
 */
abstract class MainActivityAbs : AppActivity() {

    private val menuButtons: List<View> by lazy {
        listOf(R.id.menu_home, R.id.menu_profile, R.id.menu_report, R.id.menu_community, R.id.menu_provider).map { findViewById<View>(it)!! }
    }

    abstract fun getHomeFragmentClass(): Class<out Fragment>

    abstract fun getProfileFragmentClass(): Class<out Fragment>

    abstract fun getReportsFragmentClass(): Class<out Fragment>

    abstract fun getCommunityFragmentClass(): Class<out Fragment>

    abstract fun getProviderFragmentClass(): Class<out Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mBackstack = Backstack(supportFragmentManager, R.id.container)
        menuButtons.forEachIndexed { item, button -> button.setOnClickListener { showTab(item) } }
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) menuButtons.forEach { it.isEnabled = true }
        }
        if (savedInstanceState == null) showTab(Constants.BOTTOM_MENU_HOME_ITEM)
    }

    /** Shows the tab's screen as the root, closing the screens opened over the current one. */
    private fun showTab(item: Int) {
        val tab = when (item) {
            Constants.BOTTOM_MENU_PROFILE_ITEM -> getProfileFragmentClass()
            Constants.BOTTOM_MENU_REPORT_ITEM -> getReportsFragmentClass()
            Constants.BOTTOM_MENU_COMMUNITY_ITEM -> getCommunityFragmentClass()
            Constants.BOTTOM_MENU_PROVIDER_ITEM -> getProviderFragmentClass()
            else -> getHomeFragmentClass()
        }
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.container, tab.newInstance()).commit()
        setBottomMenuItem(item)
    }

    /** Marks the tab as the current one. */
    fun setBottomMenuItem(item: Int) {
        menuButtons.forEachIndexed { i, button -> button.isSelected = i == item }
    }

    /** Locks the bottom menu until the user is back on a tab's root screen. */
    fun disableMenuButtons() {
        menuButtons.forEach { it.isEnabled = false }
    }
}
