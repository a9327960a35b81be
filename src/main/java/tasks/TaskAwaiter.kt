package tasks

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Suspends a coroutine until a Play services Task finishes, returning its result or throwing its
 * failure; a task that has already completed is answered at once, without registering a listener.
 */
object TaskAwaiter {
    suspend fun <T> await(task: Task<T>): T {
        return awaitTask(task, null)
    }

    private suspend fun <T> awaitTask(task: Task<T>, taskExecutor: CancellationTokenSource?): T {
        // The exception is checked before isCanceled, so a failed task throws its own exception
        // and only a cancelled one becomes a CancellationException.
        if (task.isComplete) {
            // Task is already complete
            val exception = task.exception
            if (exception != null) {
                // Task failed with an exception
                throw exception
            } else if (task.isCanceled) {
                // Task was cancelled normally
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                // Success case
                return task.result
            }
        } else {
            // Task is not already complete
            return suspendCancellableCoroutine { cancellableContinuation ->
                task.addOnCompleteListener(TaskExecutor.INSTANCE, OnCompleteListener<T> { task2: Task<T> ->
                    val exception = task2.exception
                    if (exception == null) {
                        // Cancelling the continuation makes the awaiting caller throw
                        // CancellationException, matching the already-complete path; cancelling
                        // the caller leaves the task running, since no cancellation handler is
                        // registered.
                        if (task2.isCanceled) {
                            cancellableContinuation.cancel()
                        } else {
                            cancellableContinuation.resume(task2.result)
                        }
                    } else {
                        cancellableContinuation.resumeWithException(exception)
                    }
                })
            }
        }
    }
}
