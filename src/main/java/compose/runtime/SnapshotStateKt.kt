/*
 * Uses the structural equality policy unless the caller supplies another.
 */
package compose.runtime

import androidx.compose.runtime.createSnapshotMutableState

fun <T> mutableStateOf(
    value: T,
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()
): MutableState<T> = createSnapshotMutableState(value, policy)
