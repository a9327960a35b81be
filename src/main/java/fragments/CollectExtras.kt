package fragments

// Wallpaper category titles, in the order of the server's thumbnail list.
fun collectExtras(): List<String> = listOf(
    "Animals", "Abstract", "Cars", "Flowers", "Nature", "Space", "Sports", "Love", "Dark", "Art"
)
