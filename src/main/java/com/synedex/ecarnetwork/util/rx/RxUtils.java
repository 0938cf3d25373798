package com.synedex.ecarnetwork.util.rx;

import com.synedex.ecarnetwork.interfaces.security.IInvalid;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class RxUtils {

    /**
     * Runs the request on the io scheduler and delivers on the main thread; with showLoading the
     * view's loading indicator is shown when the request starts.
     */
    public static <T> Observable.Transformer<T, T> getScheduler(final boolean showLoading, final IInvalid view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (showLoading && view != null) {
                                    view.showLoading();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
