package com.callanix.speakingclock.watchapp.data.models

import androidx.annotation.Keep

@Keep
data class HomeCategoryData(val dir: ArrayList<DirItem>? = null)
