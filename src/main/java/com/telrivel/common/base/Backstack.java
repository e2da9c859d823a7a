package com.telrivel.common.base;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The screens of an activity, one fragment at a time in one container view. The first fragment
 * pushed is the root; every later one goes on the FragmentManager's back stack, so pop() (and the
 * system back key) returns to the one before.
 */
public class Backstack {

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private boolean mPushed;

    public Backstack(FragmentManager fragmentManager, @IdRes int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    public void push(Fragment fragment) {
        boolean root = !mPushed && mFragmentManager.findFragmentById(mContainerId) == null;
        mPushed = true;
        FragmentTransaction transaction = mFragmentManager.beginTransaction().replace(mContainerId, fragment);
        if (!root) transaction.addToBackStack(null);
        transaction.commit();
    }

    /** Shows the previous fragment and returns it; null when only the root is left. */
    public Fragment pop() {
        if (mFragmentManager.getBackStackEntryCount() == 0) return null;
        mFragmentManager.popBackStackImmediate();
        return mFragmentManager.findFragmentById(mContainerId);
    }
}
