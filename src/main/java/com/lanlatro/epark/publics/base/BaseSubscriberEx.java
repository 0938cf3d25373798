package com.lanlatro.epark.publics.base;

import android.content.Context;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.interfaces.security.IInvalid;

/**
 * The app's subscriber: BaseSubscriber as it stands, for callers that pass no context or view.
 */
public abstract class BaseSubscriberEx<T> extends BaseSubscriber<T> {
    public BaseSubscriberEx(Context context, IInvalid view) {
        super(context, view);
    }
}
