package compose.runtime

/**
 * Objects are considered equal if `a == b`.
 */
private object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    /**
     * Uses equals, so distinct instances with equal contents count as unchanged.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b
    override fun toString() = "StructuralEqualityPolicy"
}
