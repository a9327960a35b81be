/*
 * Maps Long keys to values by binary search over the first size entries of keys. The keys must be
 * sorted ascending and indexed in parallel with values; a missing key yields null.
 */
package app.composable

class SortedLongMap(
    private val size: Int,
    private val keys: LongArray,
    private val values: Array<Any?>,
) {
    fun get(key: Long): Any? {
        val it = binarySearchKey(key)
        return if (it >= 0) values.get(it) else null
    }

    private fun binarySearchKey(key: Long): Int {
        // Size 0 and size 1 are answered without the loop. Any negative result is a miss, and get
        // relies only on its sign.
        if (size - 1 == -1) return -1
        if (size - 1 == 0) {
            val first = keys[0]
            return if (first == key) 0 else if (first > key) -2 else -1
        }
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // This evaluates (lo + hi) ushr 1, because infix ushr binds looser than +. For
            // example, lo 0 and hi 6 give pivot 3.
            val pivot = lo + hi ushr 1
            val keyPivot = keys[pivot] - key
            if (keyPivot < 0) {
                lo = pivot + 1
                continue
            }
            if (keyPivot <= 0) {
                return pivot
            }
            hi = pivot - 1
        }
        // Encodes the insertion point as -(lo + 1); for example, a key greater than all 4 entries
        // returns -5.
        return -(lo + 1)
    }
}
