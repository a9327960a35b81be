/*
 * Gson model for one clock entry in a category. Every field has a default, so Kotlin emits a
 * no-argument constructor and missing JSON keys keep these defaults.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OnlineClockSubCategory(
    @SerializedName(value = "index")
    var index: Int = 0,

    @SerializedName(value = "isEnable")
    var isEnable: Boolean = false,

    @SerializedName(value = "name")
    var name: String = "",

    @SerializedName(value = "preview")
    var preview: String? = "",

    @SerializedName(value = "json")
    var json: String? = "null",

    @SerializedName(value = "video")
    var video: String? = "",

    @SerializedName(value = "offlinePreview")
    var offlinePreview: Int = 0
)
