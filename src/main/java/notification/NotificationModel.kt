package notification

/** What a push message shows: texts, icon and big image addresses, and the link it opens. */
data class NotificationModel(
    val title: String? = null,
    val body: String? = null,
    val iconUrl: String? = null,
    val imageUrl: String? = null,
    val url: String? = null
)
