package app.alarm

/** Click on a list item: its position, its title and a kind code. */
interface ClickCallback {
    fun onItemClick(position: Int, string: String, id: Long)
}
