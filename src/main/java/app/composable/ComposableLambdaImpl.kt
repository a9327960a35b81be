/*
 * Holds a block under an integer key and serves it through the ComposableFunction invoke
 * overloads. Each overload takes the composer position out of its arguments, reads the changed
 * flags from the last argument as a Number, and forwards to the matching compose method. setBlock
 * stores the block and clears the tracked scope list only when it replaces an earlier, different
 * block.
 */
package app.composable

import androidx.compose.runtime.Composer

/**
 * key is handed to the composer in every compose method. When tracked is false, scope handling is
 * skipped entirely.
 */
class ComposableLambdaImpl(
    private val key: Int,
    private val tracked: Boolean,
) : ComposableFunction {
    /**
     * Stays null until the first setBlock call.
     */
    private var block: Any? = null
    private var scopes: MutableList<Any?>? = null

    // The composer argument is only handed to the helper; null is passed on, so these calls always fail.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        android.support.v4.media.session.b_2.a(p1)
        // The last argument must be a Number; any other type throws ClassCastException before the
        // compose method runs.
        return composeBlock(null, (p2 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        android.support.v4.media.session.b_2.a(p2)
        return composeWithArg(p1, null, (p3 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        android.support.v4.media.session.b_2.a(p3)
        return composeWithTwoArgs(p1, p2, null, (p4 as Number).toInt())
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
    ): Any? {
        android.support.v4.media.session.b_2.a(p5)
        return composeWithThreeArgs(p1, p2, p3, p4, null, (p6 as Number).toInt())
    }

    fun composeBlock(composer: Composer?, changed: Int): Any? {
        composer!!.f(key)
        registerTrackedScope(null)
        throw NullPointerException()
    }

    fun composeWithArg(first: Any?, composer: Composer?, changed: Int): Any? {
        composer!!.f(key)
        registerTrackedScope(null)
        throw NullPointerException()
    }

    fun composeWithTwoArgs(
        first: Any?,
        second: Any?,
        composer: Composer?,
        changed: Int,
    ): Any? {
        composer!!.f(key)
        registerTrackedScope(null)
        throw NullPointerException()
    }

    fun composeWithThreeArgs(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        composer: Composer?,
        changed: Int,
    ): Any? {
        composer!!.f(key)
        registerTrackedScope(null)
        throw NullPointerException()
    }

    /**
     * Blocks are compared with equals, so setting an equal block is a no-op. For example,
     * setBlock(a) then setBlock(a) changes nothing. A first assignment never clears, while
     * setBlock(b) after a clears the scopes.
     */
    fun setBlock(value: Any) {
        if (block != value) {
            val wasNull = block == null
            block = value
            if (!wasNull) clearScopes()
        }
    }

    /**
     * Does nothing when tracked is false or when no scope list has been created.
     */
    private fun clearScopes() {
        if (tracked) {
            val list = scopes
            if (list != null) {
                if (list.size > 0) {
                    android.support.v4.media.session.b_2.a(list.get(0))
                    throw NullPointerException()
                }
                list.clear()
            }
        }
    }

    private fun registerTrackedScope(composer: Composer?) {
        if (tracked) {
            composer!!.b()
        }
    }
}
