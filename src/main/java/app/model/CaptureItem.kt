package app.model

/** A saved intruder photo, by its file path. */
data class CaptureItem(val path: String)
