/*
 * Wraps the default factory so it runs only on first read.
 */
package compose.runtime

sealed class CompositionLocal<T>(defaultFactory: () -> T) {
    private val defaultValue = LazyValueState(defaultFactory)
}
