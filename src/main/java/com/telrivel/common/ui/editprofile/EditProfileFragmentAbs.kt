package com.telrivel.common.ui.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.model.UserProfileState
import com.telrivel.common.ui.avatar.AvatarsFragmentAbs
import com.telrivel.common.utils.BaseUtils
import com.telrivel.common.utils.Constants
import com.telrivel.common.utils.SharedPrefersUtils
import org.joda.time.DateTime
import javax.inject.Inject

/** Edits the name, gender, date of birth, e-mail and e-mail consent; the picture is a photo (camera or gallery) or an avatar. */
abstract class EditProfileFragmentAbs : BaseMvpFragment<EditProfileView, EditProfilePresenter>(), EditProfileView {

    @Inject
    lateinit var mPresenter: EditProfilePresenter

    @Inject
    lateinit var mPrefs: SharedPrefersUtils

    abstract fun getAvatarsFragmentClass(): Class<AvatarsFragmentAbs>

    abstract fun getAppName(): String

    abstract fun getMCheckboxEmailVisibility(): Int

    override fun createPresenter() = mPresenter

    private val checkboxEmail: CheckBox get() = requireView().findViewById(R.id.cb_allow_emails)
    private val gender: RadioGroup get() = requireView().findViewById(R.id.rg_gender)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkboxEmail.visibility = getMCheckboxEmailVisibility()
        checkboxEmail.text = getString(R.string.profile_allow_emails, getAppName())
        view.findViewById<View>(R.id.iv_avatar).setOnClickListener { mPresenter.onPhotoClicked() }
        view.findViewById<View>(R.id.btn_choose_avatar).setOnClickListener {
            mAppActivity.mBackstack.push(getAvatarsFragmentClass().newInstance())
        }
        view.findViewById<View>(R.id.tv_date_of_birth).setOnClickListener { mPresenter.onDateOfBirthClicked() }
        view.findViewById<View>(R.id.btn_save).setOnClickListener {
            mPresenter.save(
                text(R.id.et_first_name), text(R.id.et_last_name),
                when (gender.checkedRadioButtonId) {
                    R.id.rb_male -> Constants.GENDER_MALE
                    R.id.rb_female -> Constants.GENDER_FEMALE
                    else -> null
                },
                text(R.id.et_email), checkboxEmail.visibility == View.VISIBLE && checkboxEmail.isChecked
            )
        }
        mPresenter.loadProfile()
    }

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.edit_profile_title)
    }

    private fun text(id: Int) = requireView().findViewById<EditText>(id).text.toString()

    override fun showProfile(state: UserProfileState) {
        requireView().findViewById<EditText>(R.id.et_first_name).setText(state.firstName)
        requireView().findViewById<EditText>(R.id.et_last_name).setText(state.lastName)
        requireView().findViewById<EditText>(R.id.et_email).setText(state.email)
        when (state.gender) {
            Constants.GENDER_MALE, Constants.GENDER_MALE_FACEBOOK -> gender.check(R.id.rb_male)
            Constants.GENDER_FEMALE, Constants.GENDER_FEMALE_FACEBOOK -> gender.check(R.id.rb_female)
        }
        state.dateOfBirth?.let { showDateOfBirth(it) }
        checkboxEmail.isChecked = state.allowEmail == 1
    }

    override fun showDateOfBirth(date: DateTime) {
        requireView().findViewById<TextView>(R.id.tv_date_of_birth).text = BaseUtils.getStringDateResponse(date)
    }

    override fun showPicture(url: String?) {
        Glide.with(this).load(url).placeholder(R.drawable.ic_profile_picture).into(requireView().findViewById<ImageView>(R.id.iv_avatar))
    }

    override fun onProfileSaved() {
        toast(R.string.profile_saved)
        mAppActivity.mBackstack.pop()
    }

    /** The camera's (10001) and the gallery's (10002) photo go through the cropper, whose result is uploaded. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        BaseUtils.cropPhotoResult(this, mPrefs, requestCode, data)?.let { mPresenter.uploadPhoto(it) }
    }
}
