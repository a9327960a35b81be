/*
 * Writable Extras that copies the given Extras' entries into its own map at construction, so later
 * writes to either do not affect the other.
 */
package viewmodel

class MutableExtras(initialExtras: Extras = Extras.Empty): Extras() {
    init {
        map.putAll(initialExtras.map)
    }

    operator fun <T: Any> set(key: Key, value: T?) {
        map[key] = value
    }

    override fun <T: Any> get(key: Key): T? {
        return map[key] as? T
    }
}
