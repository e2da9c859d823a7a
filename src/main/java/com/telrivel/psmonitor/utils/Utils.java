/*
 * Maps weather readings and tracker answers to display resources and text. getWeatherIcon turns a
 * condition code into a drawable id. The humidity and pressure methods sort a float into low,
 * normal or high bands, using the bounds from the common Constants, and return a label or a
 * colored shape. The last two methods join the names of tracker fields above zero into one
 * comma-separated line.
 */
package com.telrivel.psmonitor.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.model.PsoriasisTrackers;

import static com.telrivel.common.utils.Constants.HUMIDITY_HIGH;
import static com.telrivel.common.utils.Constants.HUMIDITY_LOW;
import static com.telrivel.common.utils.Constants.PRESSURE_HIGH;
import static com.telrivel.common.utils.Constants.PRESSURE_LOW;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Utils {

    /**
     * Matching is exact and case-sensitive. Unlisted codes give weather_default, and the partly
     * cloudy codes reuse the clear day and clear night icons.
     */
    public static int getWeatherIcon(String weatherConditionIcon) {
        // Checked first because switching on a null String throws NullPointerException; empty text
        // also gets the default.
        if (TextUtils.isEmpty(weatherConditionIcon))
            return R.drawable.weather_default;

        switch (weatherConditionIcon) {
            case "clear-day": {
                return R.drawable.weather_clear_day;
            }

            case "clear-night": {
                return R.drawable.weather_clear_night;
            }

            case "partly-cloudy-day": {
                return R.drawable.weather_clear_day;
            }

            case "partly-cloudy-night": {
                return R.drawable.weather_clear_night;
            }

            case "cloudy": {
                return R.drawable.weather_cloudy;
            }

            case "rain": {
                return R.drawable.weather_rain;
            }

            case "sleet": {
                return R.drawable.weather_sleet;
            }

            case "snow": {
                return R.drawable.weather_snow;
            }

            case "wind": {
                return R.drawable.weather_wind;
            }

            case "fog": {
                return R.drawable.weather_fog;
            }

            default:
                return R.drawable.weather_default;
        }
    }

    /**
     * A value equal to either bound counts as normal, one below HUMIDITY_LOW as low, and one above
     * HUMIDITY_HIGH as high. NaN fails every comparison and so reads as high.
     */
    public static String getHumidityStatus(Context context, float weatherHumidity) {
        if (weatherHumidity < HUMIDITY_LOW)
            return context.getString(R.string.low);
        else if (weatherHumidity >= HUMIDITY_LOW && weatherHumidity <= HUMIDITY_HIGH)
            return context.getString(R.string.normal);
        else
            return context.getString(R.string.high);
    }

    /**
     * Uses the same bands as getHumidityStatus, shown as green, yellow and red rectangles in that
     * order, each loaded through the Context's Resources.
     */
    public static Drawable getHumidityColorRes(Context context, float weatherHumidity) {
        if (weatherHumidity < HUMIDITY_LOW)
            return context.getResources().getDrawable(R.drawable.shape_weather_green_rectangle);
        else if (weatherHumidity >= HUMIDITY_LOW && weatherHumidity <= HUMIDITY_HIGH)
            return context.getResources().getDrawable(R.drawable.shape_weather_yellow_rectangle);
        else
            return context.getResources().getDrawable(R.drawable.shape_weather_red_rectangle);
    }

    /**
     * Uses the same bands as getFullPressureStatus but returns the short R.string.l, n and h texts
     * instead.
     */
    public static String getPressureStatus(Context context, float weatherPressure) {
        if (weatherPressure < PRESSURE_LOW)
            return context.getString(R.string.l);
        else if (weatherPressure >= PRESSURE_LOW && weatherPressure <= PRESSURE_HIGH)
            return context.getString(R.string.n);
        else
            return context.getString(R.string.h);
    }

    /**
     * A value equal to PRESSURE_LOW or PRESSURE_HIGH is normal; NaN falls through to high.
     */
    public static String getFullPressureStatus(Context context, float weatherPressure) {
        if (weatherPressure < PRESSURE_LOW)
            return context.getString(R.string.low);
        else if (weatherPressure >= PRESSURE_LOW && weatherPressure <= PRESSURE_HIGH)
            return context.getString(R.string.normal);
        else
            return context.getString(R.string.high);
    }

    /**
     * Pressure bands drawn with the rectangle colors used for humidity: green for low, yellow for
     * normal, red for high.
     */
    public static Drawable getPressureColorRes(Context context, float weatherPressure) {
        if (weatherPressure < PRESSURE_LOW)
            return context.getResources().getDrawable(R.drawable.shape_weather_green_rectangle);
        else if (weatherPressure >= PRESSURE_LOW && weatherPressure <= PRESSURE_HIGH)
            return context.getResources().getDrawable(R.drawable.shape_weather_yellow_rectangle);
        else
            return context.getResources().getDrawable(R.drawable.shape_weather_red_rectangle);
    }

    /**
     * Oval shapes in a different scheme: low is red, normal is yellow and high is blue.
     */
    public static Drawable getPressureDrawable(Context context, float weatherPressure) {
        if (weatherPressure < PRESSURE_LOW)
            return context.getResources().getDrawable(R.drawable.shape_weather_red_oval);
        else if (weatherPressure >= PRESSURE_LOW && weatherPressure <= PRESSURE_HIGH)
            return context.getResources().getDrawable(R.drawable.shape_weather_yellow_oval);
        else
            return context.getResources().getDrawable(R.drawable.shape_weather_blue_oval);
    }


    /**
     * Gathers the text of each activity whose value is non-null and above zero, in the fixed order
     * below, and joins them with ", ". No selections give an empty string; a null function throws
     * NullPointerException.
     */
    public static String getStringForAbilityToFunction(Context context, PsoriasisTrackers.Function function) {
        StringBuilder resultSb = new StringBuilder();
        List<String> selectedItems = new ArrayList<>();

        // The null check comes first because unboxing a null value in the comparison would throw.
        if (function.getDressing() != null && function.getDressing() > 0)
            selectedItems.add(context.getString(R.string.dressing));

        if (function.getArising() != null && function.getArising() > 0)
            selectedItems.add(context.getString(R.string.arising));

        if (function.getEasting() != null && function.getEasting() > 0)
            selectedItems.add(context.getString(R.string.eating));

        if (function.getWalking() != null && function.getWalking() > 0)
            selectedItems.add(context.getString(R.string.walking));

        if (function.getHygiene() != null && function.getHygiene() > 0)
            selectedItems.add(context.getString(R.string.hygiene));

        if (function.getReach() != null && function.getReach() > 0)
            selectedItems.add(context.getString(R.string.reach));

        if (function.getGrip() != null && function.getGrip() > 0)
            selectedItems.add(context.getString(R.string.grip));

        if (function.getActivities() != null && function.getActivities() > 0)
            selectedItems.add(context.getString(R.string.activities));

        // A separator is added only when another item follows. Example: with dressing and grip
        // selected, the result is their two texts as "A, B", with no trailing comma.
        Iterator<String> iterator = selectedItems.iterator();
        while (iterator.hasNext()) {
            resultSb.append(iterator.next());
            if (iterator.hasNext()) {
                resultSb.append(", ");
            }
        }

        return resultSb.toString();
    }

    /**
     * Same scheme for four symptoms, fatigue, fever, chills and malaise, in that order; a null
     * symptom throws NullPointerException.
     */
    public static String getStringOtherSymptoms(Context context, PsoriasisTrackers.Symptom symptom) {
        StringBuilder resultSb = new StringBuilder();
        List<String> selectedItems = new ArrayList<>();

        if (symptom.getFatigue() != null && symptom.getFatigue() > 0)
            selectedItems.add(context.getString(R.string.fatigue));

        if (symptom.getFever() != null && symptom.getFever() > 0)
            selectedItems.add(context.getString(R.string.fever));

        if (symptom.getChills() != null && symptom.getChills() > 0)
            selectedItems.add(context.getString(R.string.chills));

        if (symptom.getMalaise() != null && symptom.getMalaise() > 0)
            selectedItems.add(context.getString(R.string.malaise));

        Iterator<String> iterator = selectedItems.iterator();
        while (iterator.hasNext()) {
            resultSb.append(iterator.next());
            if (iterator.hasNext()) {
                resultSb.append(", ");
            }
        }

        return resultSb.toString();
    }
}
