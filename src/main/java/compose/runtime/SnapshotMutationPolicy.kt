package compose.runtime

/**
 * Decides whether a newly written value counts as a change of the old one.
 */
interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}
