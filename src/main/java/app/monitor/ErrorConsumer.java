package app.monitor;

final class ErrorConsumer<T> implements Handler {
    final FeedbackContract.View view;

    ErrorConsumer(FeedbackContract.View view) {
        this.view = view;
    }

    @Override
    public void accept(Object it) {
        handleError((Throwable) it);
    }

    public final void handleError(Throwable it) {
        view.dismiss(500);
    }
}
