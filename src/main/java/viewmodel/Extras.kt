/*
 * Key-indexed bag of values handed to initializers; Empty answers null for every key.
 */
package viewmodel

abstract class Extras {
    interface Key

    val map: MutableMap<Key, Any?> = mutableMapOf()

    abstract operator fun <T: Any> get(key: Key): T?

    object Empty: Extras() {
        override fun <T: Any> get(key: Key): T? = null
    }
}
