/*
 * Inflates view_weather and fills its temperature, humidity and pressure rows. Each of the three
 * rows gets its own click listener, and one call sets all the texts, icons and status visuals.
 */
package com.telrivel.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telrivel.common.R

/** The current weather tile: temperature with the condition icon, humidity and pressure with their status. */
class WeatherView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_weather, this)
    }

    /**
     * Each listener goes on a whole row container, not on its text, so a tap anywhere in the row
     * counts.
     */
    fun setOnClickListeners(temperature: OnClickListener, humidity: OnClickListener, pressure: OnClickListener) {
        findViewById<LinearLayout>(R.id.ll_temperature).setOnClickListener(temperature)
        findViewById<LinearLayout>(R.id.ll_humidity).setOnClickListener(humidity)
        findViewById<LinearLayout>(R.id.ll_pressure).setOnClickListener(pressure)
    }

    /**
     * Every field is set on every call, so a caller updating one value must pass the others again.
     */
    fun initWeatherView(
        temperature: String, humidity: String, pressure: String, icon: Int,
        pressureStatus: String, pressureDrawable: Drawable?, humidityStatus: String, humidityBackground: Drawable?
    ) {
        findViewById<TextView>(R.id.tv_temperature).text = temperature
        findViewById<TextView>(R.id.tv_humidity).text = humidity
        findViewById<TextView>(R.id.tv_pressure).text = pressure
        // icon is a drawable resource id, while the status visuals arrive as Drawable objects.
        findViewById<ImageView>(R.id.iv_weather_icon).setImageResource(icon)
        findViewById<TextView>(R.id.tv_pressure_status).text = pressureStatus
        // A null drawable clears the pressure status image.
        findViewById<ImageView>(R.id.iv_pressure_status).setImageDrawable(pressureDrawable)
        findViewById<TextView>(R.id.tv_humidity_status).run {
            text = humidityStatus
            // A null background removes the humidity status background.
            background = humidityBackground
        }
    }
}
