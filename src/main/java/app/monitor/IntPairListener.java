package app.monitor;

/** Listener registered with activation.addTaskListener. */
public interface IntPairListener {
}
