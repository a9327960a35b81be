/*
 * Joins list elements into a StringBuilder with separator, prefix, postfix and an optional limit,
 * reading by index rather than through an iterator.
 */
package util

private fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // A null element matches this branch, and Appendable appends the text "null" for a null
        // sequence.
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

private fun <T, A : Appendable> fastJoinTo(
    list: List<T>,
    buffer: A,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null): A
{
    buffer.append(prefix)
    var count = 0
    for (index in list.indices) {
        val element = list[index]
        // The separator goes in before the limit check, so [a, b, c] with limit 2 gives "a, b,
        // ..." and limit 0 gives "..."; an empty list yields just prefix and postfix.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            buffer.appendElement(element, transform)
        } else break
    }
    if (limit in 0..<count) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null): String
{
    return fastJoinTo(this, StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}
