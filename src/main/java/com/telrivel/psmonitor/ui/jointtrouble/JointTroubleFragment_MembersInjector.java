/*
 * Sets the mPresenter field of a JointTroubleFragment from a JointTroublePresenter provider when
 * Dagger injects the fragment.
 */
package com.telrivel.psmonitor.ui.jointtrouble;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JointTroubleFragment_MembersInjector implements MembersInjector<JointTroubleFragment> {
    private final Provider<JointTroublePresenter> mPresenterProvider;

    public JointTroubleFragment_MembersInjector(Provider<JointTroublePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<JointTroubleFragment> create(Provider<JointTroublePresenter> mPresenterProvider) {
        return new JointTroubleFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(JointTroubleFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(JointTroubleFragment instance, JointTroublePresenter mPresenter) {
        // Writes the field directly, so mPresenter must be visible from this package; calling this
        // static helper again overwrites any presenter set before.
        instance.mPresenter = mPresenter;
    }
}
