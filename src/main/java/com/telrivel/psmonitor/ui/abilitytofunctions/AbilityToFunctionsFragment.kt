/*
 * Shows sliders for the ability-to-function and general symptom scores of a psoriasis tracker and
 * hands them to an injected presenter. The tracker and two flags come in through the newInstance
 * arguments, and onCreate reads them and passes the tracker to the presenter. Because mPresenter
 * is lateinit, injection must already have happened when onCreate reads it. onViewCreated asks the
 * presenter to fill the view, gives it all twelve SeekBars and wires the cancel and done buttons.
 * Cancel and nextScreen both leave by popping the activity's back stack, or with the system back
 * press when there is none.
 */
package com.telrivel.psmonitor.ui.abilitytofunctions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.SeekBar

import androidx.core.widget.NestedScrollView

import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.di.abilitytofunctions.AbilityToFunctionsModule
import com.telrivel.psmonitor.model.PsoriasisTrackers

import javax.inject.Inject

import timber.log.Timber

class AbilityToFunctionsFragment : BaseMvpFragment<AbilityToFunctionsView, AbilityToFunctionsPresenter>(), AbilityToFunctionsView {
    /**
     * Builds a subcomponent around the host activity and injects mPresenter; activity!! throws if
     * the fragment is not attached.
     */
    override fun injectPresenter() {
        PmApplication.appComponent
            .plus(AbilityToFunctionsModule(activity!!))
            .inject(this)
    }

    @Inject
    lateinit var mPresenter: AbilityToFunctionsPresenter

    /**
     * Returns the injected field, so calling this before injectPresenter makes the lateinit read
     * throw.
     */
    override fun createPresenter(): AbilityToFunctionsPresenter {
        return mPresenter
    }

    companion object {
         /**
          * Packs the tracker as a Serializable plus two flags into the arguments; with the
          * defaults the screen opens as a fresh entry and does not scroll.
          */
         fun newInstance(tracker: PsoriasisTrackers, isFromEdit: Boolean = false, scrollToOtherSymptoms: Boolean = false): AbilityToFunctionsFragment {
            val fragment = AbilityToFunctionsFragment()
            val args = Bundle()
            args.putSerializable(ARG_TRACKER, tracker)
            args.putBoolean(ARG_IS_FROM_EDIT, isFromEdit)
            args.putBoolean(ARG_IS_FROM_OTHER_SYMPTOMS, scrollToOtherSymptoms)
            fragment.arguments = args
            return fragment
        }

         /**
          * newInstance and onCreate share these keys; changing a key on only one side makes
          * onCreate fall back to its defaults.
          */
         private const val ARG_TRACKER = "arg_tracker"
         private const val ARG_IS_FROM_EDIT = "arg_from_edit"
         private const val ARG_IS_FROM_OTHER_SYMPTOMS = "arg_is_from_other_symptoms"
    }

    /**
     * Read by nextScreen.
     */
    private var isOpeningFromEdit: Boolean = false

    /**
     * When true, onViewCreated scrolls to the bottom once the content has been laid out.
     */
    private var isScrollToOtherSymptoms = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its flags and presenter, across activity recreation.
        retainInstance = true
        // With no arguments bundle the elvis yields false rather than null.
        isOpeningFromEdit = arguments?.getBoolean(ARG_IS_FROM_EDIT, false) ?: false
        isScrollToOtherSymptoms = arguments?.getBoolean(ARG_IS_FROM_OTHER_SYMPTOMS, false) ?: false
        // as? turns a missing or wrongly typed argument into null, and initTracker then receives
        // that null.
        val tracker: PsoriasisTrackers? =
            arguments?.getSerializable(ARG_TRACKER) as? PsoriasisTrackers
        mPresenter.initTracker(tracker)
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, so the title is restored each time the screen comes back to the
        // foreground.
        mAppActivity.setTitle(R.string.ability_to_function)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ability_to_function, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated here, so a call back into initSymptomsView, which looks
        // views up with requireView, finds the sliders.
        mPresenter.initSymptomView()
        val seekDressing = requireView().findViewById<SeekBar>(R.id.seek_dressing)
        val activities = requireView().findViewById<SeekBar>(R.id.seek_activities)
        val arising = requireView().findViewById<SeekBar>(R.id.seek_arising)
        val chills = requireView().findViewById<SeekBar>(R.id.seek_chills)
        val eating = requireView().findViewById<SeekBar>(R.id.seek_eating)
        val fatigue = requireView().findViewById<SeekBar>(R.id.seek_fatigue)
        val fever = requireView().findViewById<SeekBar>(R.id.seek_fever)
        val grip = requireView().findViewById<SeekBar>(R.id.seek_grip)
        val hygiene = requireView().findViewById<SeekBar>(R.id.seek_hygiene)
        val malaise = requireView().findViewById<SeekBar>(R.id.seek_malaise)
        val reach = requireView().findViewById<SeekBar>(R.id.seek_reach)
        val walking = requireView().findViewById<SeekBar>(R.id.seek_walking)
        // The argument order differs from the lookup order above and must match the parameters of
        // initObservable; all of them are plain SeekBars, so a swap would still compile.
        mPresenter.initObservable(
            seekDressing,
            arising,
            eating,
            walking,
            hygiene,
            reach,
            grip,
            activities,
            fatigue,
            fever,
            chills,
            malaise
        )
        val btnCancel: Button? = requireView().findViewById(R.id.btn_cancel)
        // Cancel skips onDoneClicked and only leaves the screen.
        btnCancel?.setOnClickListener {
            if (mAppActivity.mBackstack != null) {
                mAppActivity.mBackstack?.pop()
            } else {
                activity?.onBackPressed()
            }
        }
        val btnDone: Button? = requireView().findViewById(R.id.btn_done)
        btnDone?.setOnClickListener {
            // Done hands the decision to the presenter; nothing in this listener closes the
            // screen.
            mPresenter.onDoneClicked()
        }

        // Set only when the screen was opened with scrollToOtherSymptoms true.
        if(isScrollToOtherSymptoms){
            refreshScrollChart()
        }
    }

    // Scrolls past the content once it has been laid out
    private fun refreshScrollChart() {
        val scrollView = requireView().findViewById<NestedScrollView>(R.id.scrollView)
        // getChildAt returns null for an empty scroll view, and then no scroll is scheduled.
        val content: View? = scrollView.getChildAt(0)
        if (content != null) {
            val vto = requireView().findViewById<NestedScrollView>(R.id.scrollView).getChildAt(0).viewTreeObserver
            // Heights are zero until layout, so the scroll waits for a global layout pass.
            vto?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val scrollViewChart = requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        // Scrolling by the full content height overshoots, and NestedScrollView
                        // clamps it to the bottom edge: content 2000 px tall in an 800 px viewport
                        // ends at scrollY 1200.
                        scrollViewChart.scrollTo(0, content.height)
                        // Removing the listener makes the scroll happen once; otherwise every
                        // later layout pass would jump back to the bottom.
                        content.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    /**
     * Eight sliders come from the functions group and four from the symptoms group. A null group
     * or a null score shows 0. Setting progress in code also fires any change listener already
     * attached to a bar whose value changes.
     */
    override fun initSymptomsView(tracker: PsoriasisTrackers) {
        val seekDressing = requireView().findViewById<SeekBar>(R.id.seek_dressing)
        seekDressing.progress = tracker.functions?.dressing ?: 0
        val activities = requireView().findViewById<SeekBar>(R.id.seek_activities)
        activities.progress = tracker.functions?.activities ?: 0
        val arising = requireView().findViewById<SeekBar>(R.id.seek_arising)
        arising.progress = tracker.functions?.arising ?: 0
        val eating = requireView().findViewById<SeekBar>(R.id.seek_eating)
        // The eating slider reads the field named easting.
        eating.progress = tracker.functions?.easting ?: 0
        val grip = requireView().findViewById<SeekBar>(R.id.seek_grip)
        grip.progress = tracker.functions?.grip ?: 0
        val hygiene = requireView().findViewById<SeekBar>(R.id.seek_hygiene)
        hygiene.progress = tracker.functions?.hygiene ?: 0
        val reach = requireView().findViewById<SeekBar>(R.id.seek_reach)
        reach.progress = tracker.functions?.reach ?: 0
        val walking = requireView().findViewById<SeekBar>(R.id.seek_walking)
        walking.progress = tracker.functions?.walking ?: 0
        val chills = requireView().findViewById<SeekBar>(R.id.seek_chills)
        chills.progress = tracker.symptoms?.chills ?: 0
        val fatigue = requireView().findViewById<SeekBar>(R.id.seek_fatigue)
        fatigue.progress = tracker.symptoms?.fatigue ?: 0
        val fever = requireView().findViewById<SeekBar>(R.id.seek_fever)
        fever.progress = tracker.symptoms?.fever ?: 0
        val malaise = requireView().findViewById<SeekBar>(R.id.seek_malaise)
        malaise.progress = tracker.symptoms?.malaise ?: 0
    }

    /**
     * Whether or not the screen came from edit, it leaves the same way, by popping the activity's
     * back stack or with the system back press; the tracker is only logged.
     */
    override fun nextScreen(tracker: PsoriasisTrackers) {
        Timber.d("PsoriasisTracker: $tracker")
        if (isOpeningFromEdit) {
            if (mAppActivity.mBackstack != null) {
                mAppActivity.mBackstack?.pop()
            } else {
                activity?.onBackPressed()
            }
        } else {
            if (mAppActivity.mBackstack != null) {
                mAppActivity.mBackstack?.pop()
            } else {
                activity?.onBackPressed()
            }
        }
    }

}
