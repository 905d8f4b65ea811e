package app.monitor;

public abstract class Action {
    public abstract void perform();
}
