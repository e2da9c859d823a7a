/*
 * Builds and shows the app's standard dialogs on the given activity and hands the user's choice
 * back through the three listener interfaces declared in the class. Each method builds its dialog,
 * shows it at once and returns nothing, so callers act only inside the listener callbacks. The
 * date picker converts between the picker's zero-based months and the one-based months of DateTime
 * in both directions.
 */
package com.telrivel.common.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import com.telrivel.common.R
import org.joda.time.DateTime

class DialogManager(private val activity: Activity) {

    /**
     * onCancel is reached both from the Cancel button and from dismissing the dialog with back or
     * an outside tap.
     */
    interface OnAcceptClickListener {
        fun onOkClick()
        fun onCancel()
    }

    interface OnDateSelectedListener {
        fun onDateSelected(dateTime: DateTime)
    }

    interface OnSeverityClickListener {
        fun onSeverityClick(severity: Int)
    }

    /**
     * The OK button has no listener, so it only closes the dialog.
     */
    fun showInfoDialog(@StringRes message: Int) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Cancelling with back or an outside tap does not press the negative button, and the negative
     * button dismisses rather than cancels, so each way out calls onCancel once.
     */
    fun showAcceptDialog(@StringRes message: Int, listener: OnAcceptClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onOkClick() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
            .setOnCancelListener { listener.onCancel() }
            .show()
    }

    /** Opens on [date]; the picked day keeps the time of day and zone of [date]. */
    fun showDatePicker(date: DateTime, listener: OnDateSelectedListener) {
        // The picker counts months from 0 and DateTime from 1: for March, monthOfYear 3 opens the
        // picker on 2, and a returned 2 becomes withDate(year, 3, day).
        DatePickerDialog(
            activity,
            { _, year, month, day -> listener.onDateSelected(date.withDate(year, month + 1, day)) },
            date.year, date.monthOfYear - 1, date.dayOfMonth
        ).show()
    }

    /** Says why a denied permission is needed and offers the app's system settings page. */
    fun showPermissionsDialog(@StringRes message: Int) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.permissions_settings) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Stress levels 0 (none) to 10. */
    fun showStressLevelDialog(listener: OnSeverityClickListener) {
        // The rows are the texts "0" to "10", so the tapped index is the level itself: the fourth
        // row gives 3.
        AlertDialog.Builder(activity)
            .setTitle(R.string.stress_level)
            .setItems(Array(11) { it.toString() }) { _, which -> listener.onSeverityClick(which) }
            .show()
    }
}
