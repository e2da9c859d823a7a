/*
 * Adapts the shared profile screen to this app by naming the activity and screen classes it
 * navigates to, the strings it shows, its layout and its file-provider authority. The base class
 * calls these hooks. This class also picks which medications appear, and it wires the
 * add-treatments button to push a new add-medications screen onto the host's back stack.
 */
package com.telrivel.psmonitor.ui.profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.telrivel.common.di.profile.ProfileModule
import com.telrivel.common.model.Medication
import com.telrivel.common.ui.addmedications.AddMedicationsFragmentAbs
import com.telrivel.common.ui.changepassword.ChangePasswordFragmentAbs
import com.telrivel.common.ui.community.CommunityFragmentAbs
import com.telrivel.common.ui.editprofile.EditProfileFragmentAbs
import com.telrivel.common.ui.main.MainActivityAbs
import com.telrivel.common.ui.profile.ProfileFragmentAbs
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.app.PmApplication
import com.telrivel.psmonitor.ui.addmedications.AddMedicationsFragment
import com.telrivel.psmonitor.ui.changepassword.ChangePasswordFragment
import com.telrivel.psmonitor.ui.community.CommunityFragment
import com.telrivel.psmonitor.ui.editprofile.EditProfileFragment
import com.telrivel.psmonitor.ui.main.MainActivity

class ProfileFragment : ProfileFragmentAbs() {

    override fun getMainActivityClass(): Class<MainActivityAbs> {
        // Class generics are erased at runtime, so this unchecked cast only retypes the class
        // object. The other class getters here do the same.
        return MainActivity::class.java as Class<MainActivityAbs>
    }

    override fun getAddMedicationsFragmentClass(): Class<AddMedicationsFragmentAbs> {
        return AddMedicationsFragment::class.java as Class<AddMedicationsFragmentAbs>
    }

    override fun getPendingProviderMessage(): Int {
        return R.string.pending_provider_message
    }

    override fun getCommunityFragmentClass(): Class<CommunityFragmentAbs> {
        return CommunityFragment::class.java as Class<CommunityFragmentAbs>
    }

    override fun getEditProfileFragmentClass(): Class<EditProfileFragmentAbs> {
        return EditProfileFragment::class.java as Class<EditProfileFragmentAbs>
    }

    override fun getFileProviderPath(): String {
        return "com.telrivel.psmonitor.fileprovider"
    }

    override fun injectPresenter() {
        // Extends the app-wide component with a module tied to the host activity, then injects
        // this fragment. The cast throws if the fragment is detached.
        PmApplication.appComponent.plus(ProfileModule(activity as Activity)).inject(this)
    }

    override fun getChangePasswordFragmentClass(): Class<ChangePasswordFragmentAbs> {
        return ChangePasswordFragment::class.java as Class<ChangePasswordFragmentAbs>
    }

    override fun getDailyNotificationLabel(): String {
        return getString(R.string.remind_log_symptoms)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    /**
     * A null list adds nothing. Only entries whose mine flag is true and whose preventive is
     * exactly 0 get a row in rv_needed. For example, mine true with preventive 0 adds a row, while
     * preventive 1 or null is skipped.
     */
    override fun initMedicationsView(medications: MutableList<Medication>?) {
        medications?.filter { it.mine }?.forEach {
            if (it.preventive != null && it.preventive == 0) {
                // Rows are appended, so each call adds to what the layout already holds. view!!
                // throws unless the view has been created.
                view!!.findViewById<LinearLayout>(R.id.rv_needed).addView(createMedicationItem(it))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call leaves the button without a listener if the layout has no such button.
        this.view!!.findViewById<Button>(R.id.btn_add_treatments)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Each click pushes a new instance, and nothing is pushed while mBackstack is
                // null. The flag passed is the inverse of isOpeningFromHome.
                mAppActivity.mBackstack?.push(
                    AddMedicationsFragmentAbs.newInstance(
                        getAddMedicationsFragmentClass(),
                        !isOpeningFromHome
                    )
                )
            }

        })
    }
}
