package app.monitor;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackPresenter extends BasePresenter<FeedbackContract.View> {
    public void submitFeedback()
    {
        FeedbackContract.View view = getView();
        if (view != null) {
            Observable observable = UserApiHolder.INSTANCE.getUserApi().userFeedBack(view.getContent(), view.getContact()).compose((ObservableTransformer) new ResultTransformer<>());
            Disposable t = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new SuccessConsumer(view),
            (Consumer) new ErrorConsumer(view));
            Intrinsics.checkNotNullExpressionValue(t, StringDecoder.decode("U1kS"));

            addSubscription(t);
        }
    }
}
