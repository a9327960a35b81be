package loader

/**
 * Holds the activity class the application registers as its start screen.
 */
object ImageLoader {
    var startActivity: Class<*>? = null
        private set

    @JvmStatic
    fun register(activityClass: Class<*>) {
        startActivity = activityClass
    }
}
