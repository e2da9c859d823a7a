package com.telrivel.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.theartofdev.edmodo.cropper.CropImage
import com.telrivel.common.R
import com.telrivel.common.model.Medication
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

    /** The file of a cropped image (the cropper gives file uris). */
    @JvmStatic
    fun getCropPathFromUri(uri: Uri): String? = uri.path

    /** Icon of the weather service's condition names (clear-day, rain...). */
    @JvmStatic
    fun getWeatherIcon(icon: String?): Int = when (icon) {
        "clear-day", "partly-cloudy-day" -> R.drawable.weather_clear_day
        "clear-night", "partly-cloudy-night" -> R.drawable.weather_clear_night
        "cloudy" -> R.drawable.weather_cloudy
        "rain" -> R.drawable.weather_rain
        "sleet" -> R.drawable.weather_sleet
        "snow" -> R.drawable.weather_snow
        "wind" -> R.drawable.weather_wind
        "fog" -> R.drawable.weather_fog
        else -> R.drawable.weather_default
    }

    /** 0 below the normal band, 1 within it (bounds included), 2 above it. */
    private fun band(value: Float, low: Int, high: Int): Int = if (value < low) 0 else if (value <= high) 1 else 2

    private val STATUS = intArrayOf(R.string.low, R.string.normal, R.string.high)

    @JvmStatic
    fun getPressureFullStatus(context: Context?, pressure: Float): String =
        context?.getString(STATUS[band(pressure, Constants.PRESSURE_LOW, Constants.PRESSURE_HIGH)]) ?: ""

    @JvmStatic
    fun getPressureDrawable(context: Context?, pressure: Float): Drawable? = context?.let {
        ContextCompat.getDrawable(it, intArrayOf(
            R.drawable.shape_weather_red_oval, R.drawable.shape_weather_yellow_oval, R.drawable.shape_weather_blue_oval
        )[band(pressure, Constants.PRESSURE_LOW, Constants.PRESSURE_HIGH)])
    }

    /** Humidity in percent. */
    @JvmStatic
    fun getHumidityStatus(context: Context?, humidity: Float): String =
        context?.getString(STATUS[band(humidity, Constants.HUMIDITY_LOW, Constants.HUMIDITY_HIGH)]) ?: ""

    @JvmStatic
    fun getHumidityColorRes(context: Context?, humidity: Float): Drawable? = context?.let {
        ContextCompat.getDrawable(it, intArrayOf(
            R.drawable.shape_weather_green_rectangle, R.drawable.shape_weather_yellow_rectangle, R.drawable.shape_weather_red_rectangle
        )[band(humidity, Constants.HUMIDITY_LOW, Constants.HUMIDITY_HIGH)])
    }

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
