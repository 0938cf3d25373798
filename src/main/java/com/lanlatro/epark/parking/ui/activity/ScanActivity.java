/*
 * Scan screen: it sets up the title bar, puts a ScanFragmentSub into the fl_scan container and may
 * offer a help action in the header. The SCAN_FROM_TYPE intent extra decides whether that help
 * action appears. Tapping it asks the HtmlPresenter, created in initPresenter and registered with
 * addOtherPs, for the address stored under the key "scanpayinstruction".
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.trinity.home.ui.fragment.ScanFragment;
import com.lanlatro.epark.trinity.home.ui.fragment.ScanFragmentSub;
import com.lanlatro.epark.trinity.utils.ImmerseModeUtils;
import com.lanlatro.epark.util.AppUiUtil;

public class ScanActivity extends BasisActivity implements View.OnClickListener {

  @BindView(R.id.fl_scan)
  FrameLayout flScan;

  @BindView(R.id.head_right_text)
  TextView txTitleRight;
  private ScanFragment scanFragment;

  private FragmentManager fm;
  private FragmentTransaction ft;
  private HtmlPresenter htmlPresenter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_scan;
  }

  @Override
  public void initPresenter() {
    // onClick calls htmlPresenter without a null check, so the presenter has to exist before the
    // help text can be tapped.
    htmlPresenter = new HtmlPresenter(this, this, null);
    addOtherPs(htmlPresenter);
  }

  @Override
  public void initView() {
    ImmerseModeUtils.fitsStatusBarMargin(this, findViewById(R.id.ll_title));
    AppUiUtil.initTitleLayout("扫码", this, this);

    // When the extra is absent the type defaults to 1. With type 3 the header text is never set
    // and gets no listener; with 1 or any other value the help text is shown and clickable.
    int type = getIntent().getIntExtra("SCAN_FROM_TYPE", 1);
    if (txTitleRight != null) {
      // no help entry when opened with type 3
      if (3 != type) {
        txTitleRight.setText("帮助");
        txTitleRight.setOnClickListener(this);
        txTitleRight.setVisibility(View.VISIBLE);
      }
    }

    showFragment();
  }


  @Override
  protected void initData() {}


  /**
   * fm and ft are fields because isScanFragment adds to ft; the transaction has to be begun before
   * that call and committed after it.
   */
  private void showFragment() {
    fm = getSupportFragmentManager();
    ft = fm.beginTransaction();
    isScanFragment();
    ft.commit();
  }


  /**
   * The first call creates the fragment and adds it under the tag "scan_fragment". If scanFragment
   * is already set, it is only shown, so the fragment is never added twice.
   */
  private void isScanFragment() {
    if (scanFragment == null) {
      scanFragment = new ScanFragmentSub();
      ft.add(R.id.fl_scan, scanFragment, "scan_fragment");
    } else {
      ft.show(scanFragment);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_btn:
        // back_btn closes the screen.
        finish();
        break;
      case R.id.head_right_text://显示帮助
        htmlPresenter.reqHtmlAddress("scanpayinstruction");
        break;
      default:
        break;
    }
  }
}
