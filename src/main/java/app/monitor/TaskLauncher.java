package app.monitor;

public class TaskLauncher {
  public static void executeAsync(TaskRequest task, ExposureListener callback) {
    new ExecuteTask(task, callback, StringDecoder.decode("")).execute(new String[0]);
  }

  public static void executeAsyncWithCallback(TaskRequest task, ExposureListener callback) {
    new ExecuteTask(task, callback, StringDecoder.decode(""))
            .execute(new String[0]);
  }
}
