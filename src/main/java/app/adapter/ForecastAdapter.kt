/*
 * Shows one RecyclerView row per forecast entry in items. Each row has the city name, a formatted
 * temperature, the entry's date and time, a weather icon and label, and a notification switch.
 * onBindViewHolder reads the switch's saved state from AppPreference, keyed by the entry's dt, and
 * passes it to ForecastViewHolder.bindItems, which fills the row's views. When the user taps the
 * switch, handleCheckedChange passes the entry's time, the new state, its dt and the shown
 * temperature to listener; saving that state is left to whoever sets listener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import resources.LayoutIds
import app.di.ResourceIds
import app.di.StringIds
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.data.models.Forecast
import com.callanix.speakingclock.watchapp.data.models.List
import com.callanix.speakingclock.watchapp.utils.loadDrawable
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The city name comes from forecast, so it is the same on every row; only items varies per
 * position, and getItemCount follows its size.
 */
class ForecastAdapter(
    private val context: Context,
    private val useFahrenheit: Boolean,
    private var forecast: Forecast,
    private var appPreference: AppPreference,
    var items: ArrayList<List>,
) : RecyclerView.Adapter<ForecastAdapter.ForecastViewHolder>() {


    override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
        holder.bindItems(
            forecast = forecast,
            useFahrenheit = useFahrenheit,
            position = position,
            context = context,
            isChecked = appPreference.getBoolean(items[position].dt.toString(), false)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.itemForecast, parent, false)
        return ForecastViewHolder(v)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Receives the time part of dtTxt, the new checked state, dt as text and the temperature text
     * exactly as displayed; while this is null, switch toggles reach no one.
     */
    var listener: ((String, Boolean, String, String) -> Unit)? = null

    inner class ForecastViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @SuppressLint("SetTextI18n")
        fun bindItems(forecast: Forecast, useFahrenheit: Boolean, position: Int, context: Context, isChecked: Boolean) {
            // Any exception, such as an empty weather list at weather[0], is caught and logged,
            // and the views after the failing step keep whatever they held before.
            try {
                val imgCategory = itemView.findViewById<ImageFilterView>(ViewIds.imgCategory)
                val tvCityName = itemView.findViewById<TextView>(ViewIds.tvCityName)
                val tvTemperature = itemView.findViewById<TextView>(ViewIds.tvTemperature)
                val tvCondition = itemView.findViewById<TextView>(ViewIds.tvCondition)
                val tvDateAndTime = itemView.findViewById<TextView>(ViewIds.tvDateAndTime)
                val swt_notify = itemView.findViewById<SwitchCompat>(ViewIds.swtNotify)
                tvCityName.text = forecast.city?.name

                // The rest of the row is only filled in when a temperature is known
                val fahrenheit = items[position].main?.temp ?: return
                val temp = formatTemperature(useFahrenheit, fahrenheit)
                tvTemperature.text = temp

                // In 24-hour mode dtTxt is shown unchanged; otherwise only its time part is
                // rewritten.
                val is24HourFormat = android.text.format.DateFormat.is24HourFormat(context)
                if (is24HourFormat) {
                    tvDateAndTime.text = "${items[position].dtTxt}"
                } else {
                    // The text is split at the space into date and time. For a time part
                    // "15:00:00", parsing with HH:mm reads 15:00 and ignores the trailing seconds,
                    // and hh:mm a turns it into "03:00 PM", which is shown after the date part.
                    val list = "${items[position].dtTxt}".split(" ")
                    val outputFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                    val inputFormat: DateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                    // If there is no time part or it fails to parse, the result is null and the
                    // date-and-time text is not set.
                    val _24HourDt = try {
                        outputFormat.parse(list[1])
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    Log.d("TAG", "bindView: $_24HourDt")
                    _24HourDt?.let { Log.d("TAG", "bindView:_24HourDt " + inputFormat.format(it)) }
                    if (_24HourDt != null)
                        tvDateAndTime.text = list[0] + " " + inputFormat.format(_24HourDt)
                }

                val iconUrl: String = "http://openweathermap.org/img/w/" + items[position].weather[0].icon + ".png"
                Log.d("fundedIcon", "bindItems: $iconUrl")

                // Icon codes are matched by prefix in separate if blocks; no two prefixes are
                // alike, so at most one block runs, and a code none of them matches sets neither
                // the icon nor the label. 02d and 02n get different drawables but the same label,
                // while 03 and 04 share a drawable with different labels.
                val category = items[position].weather[0].icon

                if (category?.startsWith("01d") == true || category?.startsWith("01n") == true) {
                    imgCategory.loadDrawable(ResourceIds.clearSky)
                    tvCondition.text = context.getString(StringIds.clearSky)
                }
                if (category?.startsWith("02d") == true) {
                    imgCategory.loadDrawable(ResourceIds.fewCloudsDay)
                    tvCondition.text = context.getString(StringIds.fewClouds)
                }
                if (category?.startsWith("02n") == true) {
                    imgCategory.loadDrawable(ResourceIds.fewCloudsNight)
                    tvCondition.text = context.getString(StringIds.fewClouds)
                }
                if (category?.startsWith("03d") == true || category?.startsWith("03n") == true) {
                    imgCategory.loadDrawable(ResourceIds.clouds)
                    tvCondition.text = context.getString(StringIds.scatteredClouds)
                }
                if (category?.startsWith("04d") == true || category?.startsWith("04n") == true) {
                    imgCategory.loadDrawable(ResourceIds.clouds)
                    tvCondition.text = context.getString(StringIds.brokenClouds)
                }
                if (category?.startsWith("09d") == true || category?.startsWith("09n") == true) {
                    imgCategory.loadDrawable(ResourceIds.showerRain)
                    tvCondition.text = context.getString(StringIds.showerRain)
                }
                if (category?.startsWith("10d") == true || category?.startsWith("10n") == true) {
                    imgCategory.loadDrawable(ResourceIds.rain)
                    tvCondition.text = context.getString(StringIds.rain)
                }
                if (category?.startsWith("11d") == true || category?.startsWith("11n") == true) {
                    imgCategory.loadDrawable(ResourceIds.thunderstorm)
                    tvCondition.text = context.getString(StringIds.thunderstorm)
                }
                if (category?.startsWith("13d") == true || category?.startsWith("13n") == true) {
                    imgCategory.loadDrawable(ResourceIds.snow)
                    tvCondition.text = context.getString(StringIds.snow)
                }
                if (category?.startsWith("50n") == true || category?.startsWith("50d") == true) {
                    imgCategory.loadDrawable(ResourceIds.mist)
                    tvCondition.text = context.getString(StringIds.mist)
                }

                tvCondition?.isSelected = true
                // The state is set before the new listener is attached, but a listener from an
                // earlier bind of this recycled holder may still be attached; handleCheckedChange
                // ignores that call because the button is not pressed.
                swt_notify.isChecked = isChecked
                swt_notify.setOnCheckedChangeListener { compoundButton, b ->
                    handleCheckedChange(position, tvTemperature, compoundButton, b)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        private fun handleCheckedChange(
            position: Int,
            tvTemperature: TextView,
            compoundButton: CompoundButton,
            b: Boolean
        ) {
            // isPressed is true during a touch and not for changes made in code, such as the
            // assignment in bindItems, so those never reach listener.
            if (compoundButton.isPressed)
                listener.let {
                    it?.invoke(
                        "${items[position].dtTxt}".split(" ")[1],
                        b,
                        "${items[position].dt}",
                        tvTemperature.text.toString()
                    )
                }
        }

        // The value comes in Fahrenheit and is converted to Celsius unless Fahrenheit is wanted
        @Suppress("SameParameterValue")
        private fun formatTemperature(useFahrenheit: Boolean, fahrenheit: Double): String {
            try {
                // The pattern ##.# keeps at most one decimal, so 77.04 becomes "77" and 68.56
                // becomes "68.6".
                val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
                formatter.applyPattern("##.#")
                val f = formatter.format(fahrenheit)
                return if (useFahrenheit) f + " \u2109" else {
                    // The rounded text is converted, not the raw value: "77" gives (77 − 32) × 5 /
                    // 9 = 25.0, shown as "25.0 ℃".
                    val result: Double = (f.toDouble() - 32) * 5 / 9
                    @SuppressLint("DefaultLocale") val temp = String.format(Locale.ENGLISH, "%.1f", result)
                    "$temp \u2103"
                }
            } catch (e: Exception) {
                // If formatting or parsing fails, the raw value is shown unconverted with the
                // chosen unit symbol.
                return if (useFahrenheit) fahrenheit.toString() + " \u2109" else {
                    fahrenheit.toString() + " \u2103"
                }
            }
        }
    }

}
