package com.callanix.speakingclock.watchapp.classes

data class WallpaperDataClass(val titleWp: String, val imageWp: String)
