package app.monitor;

/** A piece of work that {@link TaskLauncher} runs off the main thread through {@link ExecuteTask}. */
public interface TaskRequest extends Runnable {
}
