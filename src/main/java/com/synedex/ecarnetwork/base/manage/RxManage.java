package com.synedex.ecarnetwork.base.manage;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a screen's running requests; clear() unsubscribes them all and stays usable.
 */
public class RxManage {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.clear();
    }
}
