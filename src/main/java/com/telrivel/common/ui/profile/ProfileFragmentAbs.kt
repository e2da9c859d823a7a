/*
 * Profile tab: fills name, picture, reminder time and provider status from ProfilePresenter. It
 * also opens the edit, password and community screens. loadProfile runs in onViewCreated, and the
 * presenter may call showProfile twice: once with stored data, then with server data. The subclass
 * supplies screen classes, texts and initMedicationsView. The reminder picker reads its start time
 * back from the label that showProfile wrote.
 */
package com.telrivel.common.ui.profile

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.Medication
import com.telrivel.common.model.UserProfile
import com.telrivel.common.network.entity.DoctorStatus
import com.telrivel.common.ui.addmedications.AddMedicationsFragmentAbs
import com.telrivel.common.ui.changepassword.ChangePasswordFragmentAbs
import com.telrivel.common.ui.community.CommunityFragmentAbs
import com.telrivel.common.ui.editprofile.EditProfileFragmentAbs
import com.telrivel.common.ui.editprofile.pictureUrl
import com.telrivel.common.ui.main.MainActivityAbs
import javax.inject.Inject

/**
 * The profile tab: name, picture, provider status, the user's own "as needed" treatments (the subclass lays them
 * out), the daily reminder, and the ways to edit the profile, change the password and open the community.
 */
abstract class ProfileFragmentAbs : BaseMvpFragment<ProfileView, ProfilePresenter>(), ProfileView {

    /**
     * Injected before createPresenter hands it to the MVP base.
     */
    @Inject
    lateinit var mPresenter: ProfilePresenter

    /** Opened over another screen, as from home, rather than as the profile tab's root. */
    val isOpeningFromHome: Boolean get() = parentFragmentManager.backStackEntryCount > 0

    /**
     * Screen classes returned here are created with newInstance, so each needs a no-argument
     * constructor.
     */
    abstract fun getMainActivityClass(): Class<MainActivityAbs>
    abstract fun getAddMedicationsFragmentClass(): Class<AddMedicationsFragmentAbs>
    /**
     * A string resource with one format argument, filled with the pending provider's full name.
     */
    abstract fun getPendingProviderMessage(): Int
    abstract fun getCommunityFragmentClass(): Class<CommunityFragmentAbs>
    abstract fun getEditProfileFragmentClass(): Class<EditProfileFragmentAbs>
    abstract fun getFileProviderPath(): String
    abstract fun getChangePasswordFragmentClass(): Class<ChangePasswordFragmentAbs>
    /**
     * Text for the daily reminder row's label.
     */
    abstract fun getDailyNotificationLabel(): String

    override fun createPresenter() = mPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_daily_notification_label).text = getDailyNotificationLabel()
        view.findViewById<View>(R.id.ll_daily_notification).setOnClickListener { pickNotificationTime() }
        // Each button pushes a new instance of its screen onto the app's back stack.
        mapOf<Int, Class<out Fragment>>(
            R.id.btn_edit_profile to getEditProfileFragmentClass(),
            R.id.btn_change_password to getChangePasswordFragmentClass(),
            R.id.btn_community to getCommunityFragmentClass()
        ).forEach { (id, screen) -> view.findViewById<View>(id).setOnClickListener { mAppActivity.mBackstack.push(screen.newInstance()) } }
        // Runs on each view creation, so coming back to the tab reloads the profile.
        mPresenter.loadProfile()
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.profile_title)
    }

    override fun showProfile(profile: UserProfile) {
        val view = requireView()
        // Null name parts are dropped: a first name with no last name shows alone, with no
        // trailing space.
        view.findViewById<TextView>(R.id.tv_name).text = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
        // With no reminder time, the reminder_off text is shown; pickNotificationTime later parses
        // whatever is here.
        view.findViewById<TextView>(R.id.tv_daily_notification_time).text = profile.notificationTime ?: getString(R.string.reminder_off)
        // The placeholder shows while loading and when no picture loads.
        Glide.with(this).load(profile.pictureUrl()).placeholder(R.drawable.ic_profile_picture).into(view.findViewById<ImageView>(R.id.iv_avatar))
    }

    override fun showDoctorStatus(status: DoctorStatus) {
        // A linked provider wins over a pending one; with neither, no_provider is shown.
        requireView().findViewById<TextView>(R.id.tv_provider_status).text = when {
            status.doctor != null -> getString(R.string.provider_linked, status.doctor.fullName)
            status.pendingDoctor != null -> getString(getPendingProviderMessage(), status.pendingDoctor.fullName)
            else -> getString(R.string.no_provider)
        }
    }

    /** A row of the treatments list. */
    fun createMedicationItem(medication: Medication): View =
        (layoutInflater.inflate(R.layout.item_profile_medication, null) as TextView).apply { text = medication.name }

    /**
     * Parses the label text: "07:30" opens the picker at 7 and 30. If the first part is not a
     * number the hour falls back to 20, and a missing or non-numeric second part gives 0.
     */
    private fun pickNotificationTime() {
        val time = requireView().findViewById<TextView>(R.id.tv_daily_notification_time).text.split(":")
        val hour = time[0].toIntOrNull() ?: 20
        val minute = time.getOrNull(1)?.toIntOrNull() ?: 0
        // 24-hour picker; h=7 and m=5 are sent as "07:05".
        TimePickerDialog(requireContext(), { _, h, m -> mPresenter.setNotificationTime(String.format("%02d:%02d", h, m)) }, hour, minute, true).show()
    }
}
