package com.telrivel.common.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** Base of the screens without a presenter; the host is always an {@link AppActivity}. */
public class BaseFragment extends Fragment {

    protected AppActivity mAppActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mAppActivity = (AppActivity) context;
    }

    public void showProgress(boolean show) {
        mAppActivity.showProgress(show);
    }
}
