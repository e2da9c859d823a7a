package com.telrivel.common.base;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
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

    public void toast(@StringRes int resId) {
        Toast.makeText(mAppActivity, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String message) {
        Toast.makeText(mAppActivity, message, Toast.LENGTH_SHORT).show();
    }
}
