/*
 * Adds two dialog calls to IInvalid, which must supply the showMsg, showLoading and dismissLoading
 * that PtrStateHelper also forwards to its IView.
 */
package com.lanlatro.epark.publics.interfaces;

import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.synedex.ecarnetwork.interfaces.security.IInvalid;

/**
 * What a presenter may ask of its screen.
 */
public interface IView extends IInvalid {

    void showOnlyMsgDialog(String msg, String title, PubDialogHelper.PubDialogListener listener, boolean cancelable);

    void showSelectDialog(String msg, PubDialogHelper.PubDialogListener okListener,
                          PubDialogHelper.PubDialogListener cancelListener, boolean cancelable,
                          String okText, String cancelText);
}
