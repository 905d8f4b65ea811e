/*
 * Callback for a task's start, its stop, and a result given as a path and a boolean.
 */
package app.monitor;

public interface TaskListener {

    void onStart();

    void onStop();

    boolean onResult(String path, boolean from);
}
