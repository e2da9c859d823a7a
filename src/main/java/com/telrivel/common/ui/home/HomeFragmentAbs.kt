/*
 * Wires the home tab's tiles, slider and menu for subclasses, which supply the views, screen
 * classes, title and menu actions. onViewCreated binds clicks that push a new screen onto the
 * activity's backstack through open. The stress slider shows its clear link on a user drag and
 * sends the level to the presenter on release. Each onResume resets the title and reloads the
 * unread-message count. showUnreadDoctorMessages and initStressLevel are the view callbacks that
 * fill in the badge and the average.
 */
package com.telrivel.common.ui.home

import android.os.Bundle
import android.text.Spanned
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.CommonWeather
import com.telrivel.common.model.StressLevel
import com.telrivel.common.model.WeatherTab
import com.telrivel.common.ui.doctormessage.DoctorMessageFragmentAbs
import com.telrivel.common.ui.editprofile.EditProfileFragmentAbs
import com.telrivel.common.ui.inspiration.InspirationMessagesFragmentAbs
import com.telrivel.common.ui.main.MainActivityAbs
import com.telrivel.common.ui.news.NewsFragmentAbs
import com.telrivel.common.ui.survey.SurveyFragmentAbs
import javax.inject.Inject

/**
 * The home tab's shared part: title, menu (notes, calendar), the stress slider and the tiles that lead to the
 * doctor's messages, news, the community, the survey and the app's top pick.
 */
abstract class HomeFragmentAbs : BaseMvpFragment<HomeViewCommon, HomePresenterCommon>(), HomeViewCommon {

    /**
     * Must be injected before createPresenter runs, or reading this lateinit field throws.
     */
    @Inject
    lateinit var mPresenter: HomePresenterCommon

    /**
     * These getters may return null, and every use below is null-safe, so a layout lacking a view
     * simply skips that wiring.
     */
    abstract fun getDoctorMessagePick(): ViewGroup?
    abstract fun getNewPick(): ViewGroup?
    abstract fun getConversationPick(): ViewGroup?
    abstract fun getIvCustomPick(): ImageView?
    abstract fun getTvCustomPick(): TextView?
    abstract fun getTvAvgStress(): TextView?
    abstract fun getIvDoctorMessageBadge(): ImageView?
    abstract fun getMCustomPick(): LinearLayout?
    abstract fun getIvBanner(): ImageView?
    abstract fun getSeekStress(): SeekBar?
    abstract fun getLlClearStress(): LinearLayout?

    abstract fun getSurveyFragmentClass(): Class<SurveyFragmentAbs>
    /**
     * Each of these classes needs a public no-argument constructor, because open builds the screen
     * with newInstance.
     */
    abstract fun getEditProfileFragmentClass(): Class<EditProfileFragmentAbs>
    abstract fun getNewsFragmentClass(): Class<NewsFragmentAbs>
    abstract fun getDoctorMessageFragmentClass(): Class<DoctorMessageFragmentAbs>
    abstract fun getInspirationMessagesFragmentClass(): Class<InspirationMessagesFragmentAbs>

    abstract fun getTitle(): Spanned
    abstract fun getCustomPickIconId(): Int
    abstract fun getCustomPickStringId(): Int
    abstract fun onDefaultTopPickClick()
    abstract fun onMenuNote()
    abstract fun onMenuCalendar()
    abstract fun onWeatherDetailsClicked(weather: CommonWeather?, currentTab: WeatherTab)

    override fun createPresenter() = mPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDoctorMessagePick()?.setOnClickListener { open(getDoctorMessageFragmentClass()) }
        getNewPick()?.setOnClickListener { open(getNewsFragmentClass()) }
        // The community screen class comes from MainActivityAbs; under any other activity the tap
        // does nothing.
        getConversationPick()?.setOnClickListener { (activity as? MainActivityAbs)?.let { open(it.getCommunityFragmentClass()) } }
        getIvBanner()?.setOnClickListener { open(getSurveyFragmentClass()) }
        // Found by id rather than through a getter, so a layout without ll_inspiration gets no
        // inspiration tile.
        view.findViewById<View>(R.id.ll_inspiration)?.setOnClickListener { open(getInspirationMessagesFragmentClass()) }
        getIvCustomPick()?.setImageResource(getCustomPickIconId())
        getTvCustomPick()?.setText(getCustomPickStringId())
        getMCustomPick()?.setOnClickListener { onDefaultTopPickClick() }
        getSeekStress()?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags show the clear link; the clear action's own reset to 0 is not
                // from the user, so the link stays hidden.
                if (fromUser) getLlClearStress()?.visibility = View.VISIBLE
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Sends once per drag, on release, not on each step of progress.
            override fun onStopTrackingTouch(seekBar: SeekBar) = mPresenter.sendStressLevel(seekBar.progress)
        })
        getLlClearStress()?.setOnClickListener {
            // Clearing resets the slider and text locally only; nothing is sent, since
            // onStopTrackingTouch fires only for touches.
            getSeekStress()?.progress = 0
            getTvAvgStress()?.text = ""
            it.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Screens pushed over this one set their own title, so it is restored on every return.
        mAppActivity.title = getTitle()
        // Reloaded on each resume, so messages read on another screen update the badge on return.
        mPresenter.loadUnreadDoctorMessages()
    }

    override fun showUnreadDoctorMessages(count: Int) {
        // A count of 0 or below hides the badge.
        getIvDoctorMessageBadge()?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun initStressLevel(stressLevel: StressLevel) {
        getTvAvgStress()?.text = getString(R.string.average_stress_format, stressLevel.avgStress)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
    }

    /**
     * Handled items return true; others go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_note -> true.also { onMenuNote() }
        R.id.menu_calendar -> true.also { onMenuCalendar() }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Opens a new instance on every tap; if mBackstack is null, nothing opens.
     */
    private fun open(screen: Class<out Fragment>) = mAppActivity.mBackstack?.push(screen.newInstance())
}
