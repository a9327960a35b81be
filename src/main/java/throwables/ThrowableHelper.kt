/*
 * Provides overridable hooks that attach a suppressed exception through reflection and create a
 * Random; the reflective method lookups run once and are cached.
 */
package throwables

import java.lang.reflect.Method
import kotlin.random.Random
import random.RandomProvider

abstract class ThrowableHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When no matching addSuppressed method was found, the null lookup makes this call do
        // nothing.
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random {
        return RandomProvider()
    }

    // Looks up the Throwable suppression methods once by reflection
    private class ReflectionCache {
        companion object {
            val instance = ReflectionCache()

            val addSuppressedMethod: Method? =
                Throwable::class.java.methods.firstOrNull { method: Method ->
                    method.name == "addSuppressed" && method.parameterTypes.size == 1 && method.parameterTypes[0] == Throwable::class.java
                }
            /**
             * Matches by name alone and takes the first such public method.
             */
            val getSuppressedMethod: Method? =
                Throwable::class.java.methods.firstOrNull { method ->
                    method.name == "getSuppressed"
                }
        }
    }
}
