package app.model

/** Notification texts, speak type (alarmText) and options of a new alarm. */
data class AlarmConfig(
    val smallIcon: Int,
    val title: String,
    val message: String,
    val bigText: String,
    val firstButton: String,
    val secondButton: String,
    val alarmText: String,
    val infoPairs: List<Pair<String, String>>,
    val speakAlarm: Boolean,
    val speakWeather: Boolean
)
