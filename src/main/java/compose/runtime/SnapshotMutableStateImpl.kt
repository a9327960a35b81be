/*
 * Keeps a value as snapshot state records headed by next. Reads resolve the record readable in the
 * current snapshot. Writes first ask the policy, so an equivalent value writes nothing and
 * notifies no one. prependStateRecord is how the snapshot system installs a new head record.
 */
package compose.runtime

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.current
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.notifyWrite
import androidx.compose.runtime.snapshots.overwritableRecord
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.snapshots.snapshotInitializer
import l0.StateObject
import l0.StateRecord
import l0.WritableState

internal abstract class SnapshotMutableStateImpl<T>(
    value: T,
    val policy: SnapshotMutationPolicy<T>
) : StateObject, WritableState<T> {
    private var next: MutableStateRecord<T> = MutableStateRecord(value)

    override val firstStateRecord: StateRecord
        get() = next

    @Suppress("UNCHECKED_CAST")
    override fun prependStateRecord(value: StateRecord) {
        next = value as MutableStateRecord<T>
    }

    private class MutableStateRecord<T>(value: T) : StateRecord() {
        override fun create() = MutableStateRecord(value)

        var value: T = value
    }

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = (readable(next, this) as MutableStateRecord<T>).value
        set(value) {
            val current = current(next) as MutableStateRecord<T>
            // With the structural policy, setting "a" over a current "a" returns here and leaves
            // the record and observers untouched.
            if (!policy.equivalent(current.value, value)) {
                val record = next
                // Overwrite the record while holding the snapshot lock, then notify observers outside it
                var snapshot: Snapshot = snapshotInitializer
                synchronized(lock) {
                    snapshot = Snapshot.current
                    (overwritableRecord(record, this, snapshot, current) as MutableStateRecord<T>).value = value
                }
                // Uses the snapshot captured under the lock, so the notification goes to the
                // snapshot that received the write.
                notifyWrite(snapshot, this)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String =
        "MutableState(value=${(current(next) as MutableStateRecord<T>).value})@${hashCode()}"
}
