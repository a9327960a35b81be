/*
 * Holds a local, its supplied value and an override flag.
 */
package compose.runtime

class ProvidedValue<T>(
    private val compositionLocal: CompositionLocal<T>,
    private val value: T,
    private val canOverride: Boolean
)
