/*
 * Gson model for one online clock category: the JSON keys map to name, thumbnail and a
 * sub_category list that is empty when the key is absent.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OnlineClockData(
    @SerializedName(value = "name")
    var name: String? = null,

    @SerializedName(value = "thumbnail")
    var thumbnail: String? = null,

    @SerializedName(value = "sub_category")
    var subCategory: List<OnlineClockSubCategory> = arrayListOf(),
)
