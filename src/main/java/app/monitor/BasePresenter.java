package app.monitor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter bound to its view while the view is shown; its running calls are disposed when the
 * view goes.
 */
public class BasePresenter<V> {
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    public V getView() {
        return view;
    }

    public void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }
}
