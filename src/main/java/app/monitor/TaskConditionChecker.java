package app.monitor;

public interface TaskConditionChecker {
    boolean matches(long taskId, long startTime, TaskCallback callback);
}
