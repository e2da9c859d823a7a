package com.telrivel.common.base;

import android.app.AlertDialog;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. Screens are fragments that a subclass shows through
 * {@link #mBackstack} (null until the subclass builds it on its fragment container).
 */
public class AppActivity extends AppCompatActivity {

    public Backstack mBackstack;

    private AlertDialog mProgressDialog;

    public Backstack getMBackstack() {
        return mBackstack;
    }

    public void showProgress(boolean show) {
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new AlertDialog.Builder(this)
                        .setView(new ProgressBar(this))
                        .setCancelable(false)
                        .create();
            }
            if (!isFinishing()) mProgressDialog.show();
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        super.onDestroy();
    }
}
