/*
 * Local from staticCompositionLocalOf, carrying only a default factory.
 */
package compose.runtime

internal class StaticProvidableCompositionLocal<T>(
    defaultFactory: () -> T
) : ProvidableCompositionLocal<T>(defaultFactory)
