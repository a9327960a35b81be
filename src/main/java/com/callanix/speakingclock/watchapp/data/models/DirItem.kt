package com.callanix.speakingclock.watchapp.data.models

import androidx.annotation.Keep

@Keep
data class DirItem(val file: String? = null)
