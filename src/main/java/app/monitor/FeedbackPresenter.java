package app.monitor;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackPresenter extends BasePresenter<FeedbackContract.View> {
    public void submitFeedback()
    {
        FeedbackContract.View view = getView();
        if (view != null) {
            Stream observable = UserApiHolder.INSTANCE.getUserApi().userFeedBack(view.getContent(), view.getContact()).compose((Transformer) new ResultTransformer<>());
            SubscriptionHandle t = observable.subscribeOn(SchedulerFactory.background()).observeOn(MainThread.main()).subscribe((Handler) new SuccessConsumer(view),
            (Handler) new ErrorConsumer(view));
            Intrinsics.checkNotNullExpressionValue(t, StringDecoder.decode("U1kS"));

            addSubscription(t);
        }
    }
}
