package com.telrivel.common.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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

    /**
     * Results of what the activity started for its screens (camera, gallery) go to the fragments shown; the
     * fragments' own requests come back through the result registry, under codes from 0x10000 up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode < 0x10000) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        super.onDestroy();
    }
}
