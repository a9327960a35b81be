/*
 * Local from compositionLocalOf, storing its mutation policy beside the default.
 */
package compose.runtime

internal class DynamicProvidableCompositionLocal<T>(
    private val policy: SnapshotMutationPolicy<T>,
    defaultFactory: () -> T
) : ProvidableCompositionLocal<T>(defaultFactory)
