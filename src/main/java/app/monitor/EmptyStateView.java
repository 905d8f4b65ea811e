package app.monitor;

/** The view that an {@link EmptyStatePresenter} is bound to. */
public interface EmptyStateView {
}
