/*
 * Counts trailing zero bits of a Long by narrowing the search in halves, and binary-searches a
 * sorted IntArray.
 */
package util

fun trailingZeros(v: Long): Int = countTrailingZeros(v)

// Returns -1 when v is 0.
private fun countTrailingZeros(v: Long): Int {
    var value = v
    var count = 0
    // Trace for v = 256: the low 32 and 16 bits are nonzero, the low 8 are zero, so count becomes
    // 8 and value becomes 1, giving 8.
    if ((value and 0xFFFFFFFFL) == 0L) {
        count = 32
        value = value shr 32
    }
    if ((value and 0xFFFFL) == 0L) {
        count += 16
        value = value shr 16
    }
    if ((value and 0xFFL) == 0L) {
        count += 8
        value = value shr 8
    }
    if ((value and 0xFL) == 0L) {
        count += 4
        value = value shr 4
    }
    return when {
        (value and 0b1L) != 0L -> count
        (value and 0b10L) != 0L -> count + 1
        (value and 0b100L) != 0L -> count + 2
        (value and 0b1000L) != 0L -> count + 3
        else -> -1
    }
}

fun IntArray.binarySearchIndex(value: Int): Int {
    var low = 0
    var high = lastIndex

    while (low <= high) {
        val mid = (low + high).ushr(1) // safe from overflows
        val midVal = this[mid]

        if (value > midVal)
            low = mid + 1
        else if (value < midVal)
            high = mid - 1
        else
            return mid
    }
    // Encodes the insertion point: searching 4 in [1, 3, 5] ends with low = 2 and returns -3; the
    // array must be sorted ascending.
    return -(low +  1)  // key not found
}
