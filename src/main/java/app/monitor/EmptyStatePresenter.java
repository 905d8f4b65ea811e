package app.monitor;

public final class EmptyStatePresenter extends BasePresenter<EmptyStateView> {}
