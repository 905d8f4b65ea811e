package app.monitor;

import io.reactivex.functions.Consumer;

final class SuccessConsumer<T> implements Consumer {
    final FeedbackContract.View view;

    SuccessConsumer(FeedbackContract.View view) {
        this.view = view;
    }

    @Override
    public void accept(Object result) {
        handleResult((FeedbackResult) result);
    }

    public final void handleResult(FeedbackResult result) {
        if (result != null) {
            view.dismiss(0);
        } else {
            view.dismiss(500);
        }
    }
}
