/*
 * Callback that receives a coroutine's result and exposes its coroutine context.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
    void resumeWith(Object obj);

    CoroutineContext getContext();
}
