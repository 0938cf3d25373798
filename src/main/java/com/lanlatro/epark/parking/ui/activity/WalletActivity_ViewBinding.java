/*
 * Looks up the four text views WalletActivity uses: the two right-hand title labels, the balance
 * and the tips line. It searches the activity window and assigns them to the activity's fields.
 * This must happen before WalletActivity.initView, which calls methods on txTitleRight and
 * txTitleRights. No click listeners are attached here. unbind nulls the four fields and throws if
 * called again.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.txTitleRight = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'txTitleRight'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'mBalance'", TextView.class);
    target.txTitleRights = Utils.findRequiredViewAsType(source, R.id.head_right_texts, "field 'txTitleRights'", TextView.class);
    target.tvTips=Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txTitleRight = null;
    target.mBalance = null;
    target.txTitleRights = null;
    target.tvTips=null;
  }
}
