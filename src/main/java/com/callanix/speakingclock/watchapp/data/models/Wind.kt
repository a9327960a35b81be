/*
 * Gson-mapped wind reading whose speed, degree and gust fields default to zero and may be null.
 */
package com.callanix.speakingclock.watchapp.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Wind(
    @SerializedName("speed") var speed: Double? = 0.0,
    @SerializedName("deg") var deg: Int? = 0,
    @SerializedName("gust") var gust: Double? = 0.0
)
