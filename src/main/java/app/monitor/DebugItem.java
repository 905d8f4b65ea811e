package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

public abstract class DebugItem<T> {
    private ObservableTask<T> controller;
    private ViewBinder<T> renderer;

    protected final ObservableTask<T> getController() {
        return this.controller;
    }

    public abstract String getName();

    public final void attach() {
        controller.setListener(renderer);
        controller.start();
    }

    public final void detach() {
        controller.removeListener(renderer);
        controller.stop();
    }

    public final void refresh() {
        controller.reset();
    }

    public final View createView(ViewGroup parent) {
        return renderer.createView(parent);
    }

    public DebugItem(ObservableTask<T> controller, ViewBinder<T> renderer) {
        super();
        Intrinsics.checkParameterIsNotNull(controller, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(renderer, StringDecoder.decode(""));
        this.controller = controller;
        this.renderer = renderer;
    }
}
