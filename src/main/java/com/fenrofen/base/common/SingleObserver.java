package com.fenrofen.base.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer of a stream that yields one result: each item goes to onSuccess, an error to
 * onFailed.
 */
public abstract class SingleObserver<T> implements Observer<T> {
    public abstract void onSuccess(T t);

    public abstract void onFailed(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onComplete() {
    }
}
