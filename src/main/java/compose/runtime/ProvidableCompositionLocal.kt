/*
 * provides pairs this local with a value, marked overridable, for CompositionLocalProvider.
 */
package compose.runtime

abstract class ProvidableCompositionLocal<T>(
    defaultFactory: () -> T
) : CompositionLocal<T>(defaultFactory) {

    infix fun provides(value: T): ProvidedValue<T> =
        ProvidedValue(this, value, canOverride = true)
}
