/*
 * Supplies a Random by handing every getRandom call to a single RandomHolder.
 */
package random

import java.util.Random

internal class RandomProvider : RandomSource() {
    private val randomHolder = RandomHolder()

    override fun getRandom(): Random {
        return randomHolder.get()
    }
}
