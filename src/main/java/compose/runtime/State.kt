package compose.runtime

/**
 * A holder of a value that is read through [value].
 */
interface State<out T> {
    val value: T
}
