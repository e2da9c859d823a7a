/*
 * Picks a slide list and a title from the type stored in the arguments, and pages through the
 * slides as images in a ViewPager. A counter, the Next/Done button and the dashboard link are kept
 * in step with the selected page. newInstance sets the type; without it the type falls back to
 * FULL. Done on the last slide pops the back stack.
 */
package com.telrivel.common.ui.tutorial

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telrivel.common.R
import com.telrivel.common.base.BaseFragment

/** Pages through the slides of one tutorial; the web dashboard one ends with a link to the dashboard. */
abstract class TutorialFragmentAbs : BaseFragment() {

    /**
     * Shown as the link text and opened in a browser when tapped.
     */
    abstract val dashboardUrl: String
    abstract val dashboardTitle: Int
    abstract val fullTutorialTitle: Int
    abstract val homeTutorialTitle: Int
    abstract val trackerTutorialTitle: Int
    abstract val reportsTutorialTitle: Int
    /**
     * Drawable ids, one per slide, in showing order.
     */
    abstract val webDashboardTutorial: MutableList<Int>
    abstract val homeTutorial: MutableList<Int>
    abstract val trackerTutorial: MutableList<Int>
    abstract val reportsTutorial: MutableList<Int>

    abstract fun injectPresenter()

    /**
     * Missing arguments give FULL. A bundle without the key gives getInt's default of 0, which is
     * also FULL.
     */
    private val type: Int get() = arguments?.getInt(EXTRA_TYPE) ?: FULL

    /**
     * FULL and any unknown type join all four lists in this order, so the dashboard slides always
     * come last.
     */
    private val slides: List<Int>
        get() = when (type) {
            HOME -> homeTutorial
            TRACKER -> trackerTutorial
            REPORTS -> reportsTutorial
            DASHBOARD -> webDashboardTutorial
            else -> homeTutorial + trackerTutorial + reportsTutorial + webDashboardTutorial
        }

    /**
     * String id set as the activity title on each resume.
     */
    private val title: Int
        get() = when (type) {
            HOME -> homeTutorialTitle
            TRACKER -> trackerTutorialTitle
            REPORTS -> reportsTutorialTitle
            DASHBOARD -> dashboardTitle
            else -> fullTutorialTitle
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tutorial, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once, because the FULL case builds a new joined list on each access. The adapter
        // and the listener then share one list.
        val images = slides
        val pager = view.findViewById<ViewPager>(R.id.vp_tutorial)
        val counter = view.findViewById<TextView>(R.id.tv_tutorial_counter)
        val next = view.findViewById<Button>(R.id.btn_next)
        val link = view.findViewById<TextView>(R.id.tv_dashboard_link)
        link.text = dashboardUrl
        // Uses ACTION_VIEW, so the system picks the app that opens the link.
        link.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dashboardUrl))) }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            // instantiateItem returns the ImageView itself, so a page matches its object by
            // identity.
            override fun isViewFromObject(view: View, item: Any) = view === item
            // Pages are plain ImageViews created on demand and removed again in destroyItem.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                ImageView(container.context).apply {
                    setImageResource(images[position])
                    container.addView(this)
                }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        val onPage = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // With five slides, position 4 is the last one, and the counter gets 5 and 5.
                val last = position == images.size - 1
                counter.text = getString(R.string.tutorial_counter, position + 1, images.size)
                next.setText(if (last) R.string.tutorial_done else R.string.tutorial_next)
                // The link shows only on the last slide of the dashboard or full tutorial, where
                // the dashboard slides end the list.
                link.visibility = if (last && (type == DASHBOARD || type == FULL)) View.VISIBLE else View.GONE
            }
        }
        pager.addOnPageChangeListener(onPage)
        // Called by hand so the first page starts with the right counter, button text and link.
        onPage.onPageSelected(0)
        next.setOnClickListener {
            // Next moves one page forward. On the last page the same button pops the back stack,
            // and nothing happens if mBackstack is null.
            if (pager.currentItem < images.size - 1) pager.currentItem = pager.currentItem + 1
            else mAppActivity.mBackstack?.pop()
        }
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(title)
    }

    companion object {
        const val FULL = 0
        const val HOME = 1
        const val TRACKER = 2
        const val REPORTS = 3
        const val DASHBOARD = 4
        private const val EXTRA_TYPE = "tutorial_type"

        /**
         * Creates the subclass through its no-argument constructor and stores the type under
         * EXTRA_TYPE.
         */
        fun newInstance(cls: Class<out TutorialFragmentAbs>, type: Int): TutorialFragmentAbs =
            cls.newInstance().apply { arguments = Bundle().apply { putInt(EXTRA_TYPE, type) } }
    }
}
