/*
 * Starts a suspending lambda with a receiver as a new coroutine, sending its outcome to
 * completion.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

public fun <R, T> (suspend (R.() -> T)).startCoroutine(receiver: R, completion:Continuation<T>) {
    createCoroutineUnintercepted<R,T>(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
