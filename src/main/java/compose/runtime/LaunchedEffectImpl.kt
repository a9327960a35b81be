/*
 * Holds the suspend block and a CoroutineScope built from the parent coroutine context.
 */
package compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
internal class LaunchedEffectImpl(
    parentCoroutineContext: CoroutineContext,
    private val task: suspend CoroutineScope.() -> Unit
) {
    private val scope = CoroutineScope(parentCoroutineContext)
}
