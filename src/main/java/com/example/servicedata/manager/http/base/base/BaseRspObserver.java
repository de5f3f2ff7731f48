package com.example.servicedata.manager.http.base.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Unwraps a server reply: code 200 hands the data to onSuccess, any other code (for example 444,
 * an expired token, which the callers turn into a log-out) and any transport error go to
 * onFailed with the code and message.
 */
public abstract class BaseRspObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 200) {
            onSuccess(response.getData());
        } else {
            Timber.e("http code: %s, msg: %s", response.getCode(), response.getMsg());
            onFailed(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "http error");
        onFailed(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
