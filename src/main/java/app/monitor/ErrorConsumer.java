package app.monitor;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer {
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
