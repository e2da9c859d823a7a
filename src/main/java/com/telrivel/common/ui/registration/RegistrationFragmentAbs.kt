/*
 * Subclasses supply the screens to open next, the app name, the terms label and whether the e-mail
 * consent box shows. The sign-up click reads the fields and passes them to RegistrationPresenter,
 * which calls openSearchDoctor on success.
 */
package com.telrivel.common.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.telrivel.common.R
import com.telrivel.common.base.BaseMvpFragment
import com.telrivel.common.ui.searchdoctor.SearchDoctorFragmentAbs
import com.telrivel.common.ui.terms.TermsFragmentAbs
import javax.inject.Inject

/** Sign up: name, e-mail, password and the e-mail consent; the terms label opens the terms; then the provider search. */
abstract class RegistrationFragmentAbs : BaseMvpFragment<RegistrationView, RegistrationPresenter>(), RegistrationView {

    @Inject
    lateinit var mPresenter: RegistrationPresenter

    /**
     * This and getTermsClass are instantiated with newInstance, so each must name a concrete class
     * with a public no-argument constructor.
     */
    abstract fun getSearchDoctorFragmentClass(): Class<SearchDoctorFragmentAbs>

    abstract fun getTermsClass(): Class<TermsFragmentAbs>

    abstract fun getAppName(): String

    abstract fun getTermsLabel(): Int

    /**
     * Passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    abstract fun getMCheckboxEmailVisibility(): Int

    /**
     * Returns the injected presenter, so injection has to have run before the base class asks for
     * it; otherwise the lateinit read throws.
     */
    override fun createPresenter() = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_registration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checkboxEmail = view.findViewById<CheckBox>(R.id.cb_allow_emails)!!
        checkboxEmail.visibility = getMCheckboxEmailVisibility()
        checkboxEmail.text = getString(R.string.registration_allow_emails, getAppName())
        view.findViewById<TextView>(R.id.tv_terms)!!.apply {
            setText(getTermsLabel())
            setOnClickListener { mAppActivity.mBackstack.push(getTermsClass().newInstance()) }
        }
        view.findViewById<View>(R.id.btn_sign_up)!!.setOnClickListener {
            // Consent counts only when the box is visible and ticked; a ticked but hidden box
            // sends false.
            mPresenter.signUp(
                text(view, R.id.et_first_name), text(view, R.id.et_last_name), text(view, R.id.et_email), text(view, R.id.et_password),
                checkboxEmail.visibility == View.VISIBLE && checkboxEmail.isChecked
            )
        }
    }

    private fun text(view: View, id: Int) = view.findViewById<EditText>(id)!!.text.toString()

    override fun openSearchDoctor() {
        mAppActivity.mBackstack.push(getSearchDoctorFragmentClass().newInstance())
    }
}
