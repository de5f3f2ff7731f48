/*
 * Applies one fixed threading setup to Rx observables: upstream work starts on a new thread and
 * events are delivered on the Android main thread.
 */
package com.example.servicedata.manager.http.init;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ObservableDecorator {

    /**
     * preventing instantiation
     */
    private ObservableDecorator() {
    }

    public static <T> Observable<T> decorate(Observable<T> origin) {
        // Disposal is moved to the io scheduler.
        return origin.subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
