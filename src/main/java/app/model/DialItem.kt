package app.model

/** One picture in a pick list (events, hands, dials, wallpapers): its drawable, its title and its position. */
data class DialItem(val imageUrl: Int, val title: String, val index: Int) {
    val resId: Int get() = imageUrl
}
