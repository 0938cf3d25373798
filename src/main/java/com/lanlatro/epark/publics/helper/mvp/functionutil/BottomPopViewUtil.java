package com.lanlatro.epark.publics.helper.mvp.functionutil;

/**
 * A menu of choices shown at the bottom of the screen; a choice reports the item it was shown for.
 */
public interface BottomPopViewUtil {
    void setCallBack(CallBack callBack);

    void showBottomPop();

    void showBottomPop(Object item);

    void hideBottomPop();

    interface CallBack {
        void onClickItem(Object item, int position);
    }
}
