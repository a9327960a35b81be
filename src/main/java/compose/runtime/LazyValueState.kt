package compose.runtime

/**
 * A state holding an immutable lazy value of type [T].
 *
 * @see State
 */
internal class LazyValueState<out T>(
    valueProducer: () -> T
) : State<T> {
    /**
     * Kotlin's default lazy is synchronized, so valueProducer runs once even under concurrent
     * reads.
     */
    private val lazyValue by lazy(valueProducer)

    private fun readValue(): T {
        return lazyValue
    }

    override val value: T
        get() = readValue()
}
