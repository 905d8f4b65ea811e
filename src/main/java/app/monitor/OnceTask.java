package app.monitor;

import android.content.Context;

/**
 * A task that executes only once during its lifetime.
 * After successful upload, the task marks itself as done and won't execute again.
 */
class OnceTask extends EventTask {
  private boolean done;

  OnceTask(Context context, AppConfig appConfig, EventStore eventStore) {
    super(context, appConfig, eventStore);
  }

  /**
   * Returns the next execution time for this task.
   * If the task is done, returns Long.MAX_VALUE to prevent further execution,
   * otherwise returns 0 to allow immediate execution.
   */
  @Override
  long getNextTime() {
    return done ? Long.MAX_VALUE : 0;
  }

  /**
   * Attempts to send the event and marks the task as done if successful.
   */
  @Override
  public boolean tryRequest() {
    return done = super.tryRequest();
  }
}
