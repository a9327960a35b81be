package random

/**
 * A kotlin.random.Random whose bits come from the java.util.Random given by getRandom().
 */
internal abstract class RandomSource : kotlin.random.Random() {
    abstract fun getRandom(): java.util.Random

    // Keeps the upper bitCount bits of the next int; 0 bits give 0.
    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
}
