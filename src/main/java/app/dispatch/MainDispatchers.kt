/*
 * Builds a coroutine HandlerDispatcher backed by an asynchronous Handler on the main looper, once,
 * when the object is first used. If that construction fails the dispatcher stays null, so callers
 * must handle null.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

object MainDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val dispatcher: HandlerDispatcher? = try {
        // Any failure here leaves dispatcher null instead of failing object initialization.
        HandlerContext(Looper.getMainLooper().createHandler(true))
    } catch (e: Throwable) {
        null
    }

    @JvmStatic
    fun Looper.createHandler(async: Boolean): Handler {
        // With async false a plain Handler is returned, whose messages are synchronous.
        return if (!async) {
            Handler(this)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above the static createAsync is invoked reflectively with a null
            // receiver; a reflection failure here is not caught locally and reaches the dispatcher
            // initializer.
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, this) as Handler
        } else {
            // Older releases only offer the async flag through a hidden constructor
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(this, null, true)
            } catch (e: NoSuchMethodException) {
                // Without the hidden constructor a plain synchronous Handler is used.
                Handler(this)
            }
        }
    }
}
