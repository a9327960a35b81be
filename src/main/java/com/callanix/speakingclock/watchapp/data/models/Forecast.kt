package com.callanix.speakingclock.watchapp.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// The OpenWeatherMap 5-day forecast answer, with the fields the forecast list reads.
@Keep
data class Forecast(val city: City? = null, val list: ArrayList<List> = ArrayList())

@Keep
data class City(val name: String? = null)

@Keep
data class List(
    val dt: Long? = null,
    @SerializedName("dt_txt") val dtTxt: String? = null,
    val main: Main? = null,
    val weather: ArrayList<Weather> = ArrayList()
)

@Keep
data class Main(val temp: Double? = null)

@Keep
data class Weather(val icon: String? = null)
