package app.monitor;

public interface LifecycleListener {
  void onStart();

  void onStop();

  void onFinish();
}
