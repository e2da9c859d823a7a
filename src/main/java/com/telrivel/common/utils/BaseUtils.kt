package com.telrivel.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.fragment.app.Fragment
import com.theartofdev.edmodo.cropper.CropImage
import com.telrivel.common.model.Medication
import com.telrivel.psmonitor.utils.Utils
import android.content.res.Resources
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Date helpers shared by the screens. The server's dates are year first (yyyy-MM-dd).
 */
object BaseUtils {

    private val RESPONSE_DATE = DateTimeFormat.forPattern("yyyy-MM-dd")
    private val REPORT_DATE = DateTimeFormat.forPattern("dd\nMMM").withLocale(AppLocale.getAppLocale())
    private val PHOTO_TIME = DateTimeFormat.forPattern("HH:mm")
    private val HOME_TITLE = DateTimeFormat.forPattern("d MMMM yyyy")

    @JvmStatic
    fun getStringDateResponse(date: DateTime): String = RESPONSE_DATE.print(date)

    @JvmStatic
    fun getStringDate(millis: Long): String = RESPONSE_DATE.print(millis)

    /** Null for a missing or unreadable date. */
    @JvmStatic
    fun getDateFromStringDateResponse(date: String?): DateTime? =
        if (date.isNullOrEmpty()) null else try {
            RESPONSE_DATE.parseDateTime(date.take(10))
        } catch (e: IllegalArgumentException) {
            null
        }

    @JvmStatic
    fun getDateFromUserField(date: String?): DateTime? = getDateFromStringDateResponse(date)

    /** The day as screen titles show it, e.g. "17 December 2024". */
    @JvmStatic
    fun getHomeTitleFromDate(dateFrom: DateTime): String = HOME_TITLE.print(dateFrom)

    /** The time of day a photo was taken; reports put the day in front. */
    @JvmStatic
    fun getStringDateForPhotoResponse(date: DateTime): String = PHOTO_TIME.print(date)

    /** Opens the cropper on [uri]; the cropped image comes back to [fragment]'s onActivityResult. */
    @JvmStatic
    fun goCropping(uri: Uri?, context: Context?, fragment: Fragment) {
        if (uri != null && context != null) CropImage.activity(uri).start(context, fragment)
    }

    /**
     * A photo from the camera (10001, its uri kept in prefs) or the gallery (10002) goes to the cropper;
     * gives the cropped photo's uri once the cropper answers, else null.
     */
    @JvmStatic
    fun cropPhotoResult(fragment: Fragment, prefs: SharedPrefersUtils, requestCode: Int, data: Intent?): Uri? {
        when (requestCode) {
            10001 -> prefs.photoUri?.let {
                goCropping(it, fragment.context, fragment)
                prefs.clearPhotoUri()
                prefs.clearPhotoPath()
            }
            10002 -> goCropping(data?.data, fragment.context, fragment)
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> return CropImage.getActivityResult(data).uri
        }
        return null
    }

    /** The file of a cropped image (the cropper gives file uris). */
    @JvmStatic
    fun getCropPathFromUri(uri: Uri): String? = uri.path

    /** The weather helpers of psmonitor's Utils (icon, status bands), for a context that may be gone. */
    @JvmStatic
    fun getWeatherIcon(icon: String?): Int = Utils.getWeatherIcon(icon)

    @JvmStatic
    fun getPressureFullStatus(context: Context?, pressure: Float): String =
        context?.let { Utils.getFullPressureStatus(it, pressure) } ?: ""

    @JvmStatic
    fun getPressureDrawable(context: Context?, pressure: Float): Drawable? =
        context?.let { Utils.getPressureDrawable(it, pressure) }

    /** Humidity in percent. */
    @JvmStatic
    fun getHumidityStatus(context: Context?, humidity: Float): String =
        context?.let { Utils.getHumidityStatus(it, humidity) } ?: ""

    @JvmStatic
    fun getHumidityColorRes(context: Context?, humidity: Float): Drawable? =
        context?.let { Utils.getHumidityColorRes(it, humidity) }

    /** "Name (count), Name (count)"; null for no medications. */
    @JvmStatic
    fun formatMedications(medications: List<Medication>): String? =
        if (medications.isEmpty()) null else medications.joinToString { "${it.name} (${it.count ?: 0})" }

    /** A year-first date as the reports' columns show it: day, then month on a second line. */
    @JvmStatic
    fun formatDateForReports(date: String?): String =
        getDateFromStringDateResponse(date)?.let { REPORT_DATE.print(it) } ?: ""

    @JvmStatic
    fun convertDpToPixel(context: Context?, dp: Float): Float =
        dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density

    /** The month as the calendar's title shows it, e.g. "March 2024". */
    @JvmStatic
    fun formatMonthNote(date: DateTime): String = DateTimeFormat.forPattern("MMMM yyyy").withLocale(AppLocale.getAppLocale()).print(date)
}
