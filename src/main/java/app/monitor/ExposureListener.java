package app.monitor;

public abstract interface ExposureListener
{
  public abstract void onExposureStarted();

  public abstract void onExposureLogged(String message);

  public abstract void onExposureEnded();
}
