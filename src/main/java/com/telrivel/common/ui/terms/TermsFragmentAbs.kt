/*
 * Shows the terms layout, which is fixed, and sets the title each time the screen resumes.
 */
package com.telrivel.common.ui.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrivel.common.R
import com.telrivel.common.base.BaseFragment

/** The terms of use that signing up accepts. */
abstract class TermsFragmentAbs : BaseFragment() {

    abstract fun injectPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Subclasses inject before the base onCreate runs.
        injectPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_terms, container, false)

    override fun onResume() {
        super.onResume()
        mAppActivity.setTitle(R.string.terms_title)
    }
}
