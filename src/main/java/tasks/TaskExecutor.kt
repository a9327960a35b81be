package tasks

import java.util.concurrent.Executor

/**
 * Runs each task listener at once on the thread that completes the task.
 */
enum class TaskExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }
}
