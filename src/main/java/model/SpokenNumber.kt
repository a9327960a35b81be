package model

/** A number in words, in English, Hindi, Urdu and Arabic (CheckForImage.getNumber). */
data class SpokenNumber(val english: String, val hindi: String, val urdu: String, val arabic: String)
