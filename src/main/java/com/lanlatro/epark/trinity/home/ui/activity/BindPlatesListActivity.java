/*
 * Shows the user's bound licence plates and the actions on each one. The presenter owns the plate
 * list, and the adapter renders it. The list is requested again on every onResume. A tap on the
 * last row opens the add-plate screen. A tap on any other row branches on the plate's
 * certifiedstatus: it either opens a bottom popup (certify, unbind, cancel) that dims the window,
 * or first shows a notice dialog. Back always finishes the screen with RESULT_OK, returning the
 * presenter's change flag and plate list.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synedex.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.entity.BindCarResult;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PopupWindowHelper;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.mvp.functionutil.BottomPopViewUtil;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContractSub;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelZB;
import com.lanlatro.epark.trinity.home.presenter.BindPlatesPresenterZB;
import com.lanlatro.epark.trinity.home.ui.adapter.BindPlatesAdapterZB;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.CarKeyboardView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 绑定车辆列表界面
 */
public class BindPlatesListActivity extends BasisActivity<BindPlatesPresenterZB>
        implements BindPlatesContractSub.IViewSub, MultiItemTypeAdapter.OnItemClickListener, View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Assigned by BindPlatesListActivity_ViewBinding from bind_plates_recycler_view, which writes
     * the field directly, so it cannot be private.
     */
    RecyclerView mRecyclerView;

    /**
     * Extra keys are the class name with the suffix appended and no separator, e.g.
     * "com.lanlatro.epark.trinity.home.ui.activity.BindPlatesListActivityEXTRA_BIND_GO".
     */
    public static final String EXTRA_BIND_GO = BindPlatesListActivity.class.getName().concat("EXTRA_BIND_GO");
    /**
     * In the result from toBack, this extra holds the presenter's plate list, cast to
     * Serializable.
     */
    public static final String EXTRA_PLATE_LIST = BindPlatesListActivity.class.getName().concat("EXTRA_PLATE_LIST");
    /**
     * In the result from toBack, this extra holds the presenter's isChange flag, which becomes
     * true after any onBindPlateSuccess.
     */
    public static final String EXTRA_PLATE_CHANGE = BindPlatesListActivity.class.getName().concat("EXTRA_PLATE_CHANGE");

    private BindPlatesAdapterZB mBindPlatesAdapter;
    /**
     * While this helper is showing, toBack consumes back presses without finishing.
     */
    private PopupWindowHelper mHelper;
    /**
     * The popup currently shown for a plate; the certify, unbind and cancel handlers dismiss it
     * through this reference.
     */
    private PopupWindow popupWindow;

    /**
     * Pixel height of the system navigation bar, used as the popup's bottom offset so it sits
     * above that bar.
     */
    private int navigationHeight;

    private BottomPopViewUtil utilBottomPop;

    /**
     * Two-character province names, parallel to provinces: index i here matches index i there, 31
     * entries each.
     */
    private String[] provincesFuName = {"北京", "上海", "浙江", "苏州", "广东",
            "山东", "山西", "河北", "河南", "四川", "重庆", "辽宁", "吉林", "黑龙", "安徽",
            "湖北", "湖南", "江西", "福建", "陕西", "甘肃", "宁夏", "内蒙", "天津", "贵州",
            "云南", "广西", "海南", "青海", "新疆", "西藏"
    };

    private String[] provinces = {"京", "沪", "浙", "苏", "粤", "鲁", "晋", "冀",
            "豫", "川", "渝", "辽", "吉", "黑", "皖", "鄂", "湘", "赣", "闽", "陕", "甘", "宁", "蒙", "津",
            "贵", "云", "桂", "琼", "青", "新", "藏"
    };
    private CarKeyboardView carKeyboardView;
    private View mRootView;
    /**
     * Set on the first window focus gain, so the EXTRA_BIND_GO notification runs only once per
     * instance.
     */
    private boolean isFirstGo;

    @Override
    public void initPresenter() {
        // The activity is passed both as context and as the view the presenter reports back to.
        mPresenter = new BindPlatesPresenterZB(this, this, new BindPlatesModelZB());
    }

    /**
     * Opens the list without the bind-go flag and without expecting a result.
     */
    public static void to(Context context) {
        to(context, false);
    }

    /**
     * The target class comes from Subclass.getClass rather than this class directly; isBind is
     * stored under EXTRA_BIND_GO.
     */
    public static void to(Context context, boolean isBind) {
        Intent intent = new Intent(context, Subclass.getClass(BindPlatesListActivity.class));
        intent.putExtra(EXTRA_BIND_GO, isBind);
        context.startActivity(intent);
    }

    /**
     * The Activity and Fragment overloads that take only a requestCode always set EXTRA_BIND_GO to
     * true; their caller gets the extras set in toBack.
     */
    public static void to(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, Subclass.getClass(BindPlatesListActivity.class));
        intent.putExtra(EXTRA_BIND_GO, true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void to(Activity activity, boolean isBind, int requestCode) {
        Intent intent = new Intent(activity, Subclass.getClass(BindPlatesListActivity.class));
        intent.putExtra(EXTRA_BIND_GO, isBind);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting through the fragment delivers the result to the fragment's onActivityResult rather
     * than to its host activity.
     */
    public static void to(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), Subclass.getClass(BindPlatesListActivity.class));
        intent.putExtra(EXTRA_BIND_GO, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void to(Fragment fragment, boolean isBind, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), Subclass.getClass(BindPlatesListActivity.class));
        intent.putExtra(EXTRA_BIND_GO, isBind);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // Without the bind-go flag, notifyBindPlates(false) runs here; with it,
        // notifyBindPlates(true) is deferred until the first window focus in onWindowFocusChanged.
        if (!getIntent().getBooleanExtra(EXTRA_BIND_GO, false)) {
            notifyBindPlates(false);
        }
        int index = Arrays.asList(provincesFuName).indexOf(SettingPreferences.getInstance().getProvince());
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("绑定车牌", this, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBack();
            }
        });
        // Looks up the platform's navigation_bar_height dimension by name in the android package.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        navigationHeight = getResources().getDimensionPixelSize(resourceId);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list that getBindCarInfoList returns; onItemClick indexes that same
        // list by adapter position.
        mBindPlatesAdapter = getBindPlatesAdapter(this, mPresenter.getBindCarInfoList());
        mRecyclerView.setAdapter(mBindPlatesAdapter);
        mBindPlatesAdapter.setOnItemClickListener(this);
        UMAnalyzer.onEvent(mContext, "Bound_page");
    }

    /**
     * Protected so a subclass can supply its own adapter for the same list.
     */
    protected BindPlatesAdapterZB getBindPlatesAdapter(Context context, List<BindCarInfo> carList) {
        return new BindPlatesAdapterZB(context, carList);
    }

    /**
     * Returns early when a popup is already showing, so repeated taps do not stack popups.
     * Otherwise it inflates a fresh view_popupwindow each time and shows it full width at the
     * bottom, offset by navigationHeight. It then wires the buttons for this plate and dims the
     * window to 0.5.
     */
    private void openPopupWindow(View view, int methodType, BindCarInfo bindCarInfo) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_popupwindow, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹出动画
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        //在底部显示
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, navigationHeight);
        // Every dismissal, whether by button, outside tap or back, goes through onDismiss, which
        // restores full window alpha.
        popupWindow.setOnDismissListener(this);
        setOnPopupViewClick(contentView, bindCarInfo);
        // 设置背景半透明
        setBackgroundAlpha(0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the plates every time the screen returns to the front, for example after the
        // add-plate or Authentication screens.
        if (mPresenter != null)
            mPresenter.reqCarList();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isFirstGo) {
            isFirstGo = true;
            if (getIntent().getBooleanExtra(EXTRA_BIND_GO, false)) {
                notifyBindPlates(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here, because toBack returns true in both of its
            // paths.
            return toBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A RESULT_OK for request 7 counts as a bind success with a null response. No
                // message is shown and no request is made there; the reload comes from the
                // following onResume.
                case 7:
                    onBindPlateSuccess(null);
                    break;
            }
        }
    }

    @Override
    public void onBindPlateSuccess(ResBase resbase) {
        UMAnalyzer.onEvent(mContext, "Bound_succeed");
        // Marks the list as changed, so toBack reports EXTRA_PLATE_CHANGE as true to the caller.
        mPresenter.setChange(true);
        if (resbase != null) {
            showMsg(resbase.msg);
        }
        if (resbase != null) mPresenter.reqCarList();
        notifyBindPlates(false);
    }

    @Override
    public void onBindPlateFail(ResBase resbase, BindCarInfo bindcarinfo) {
        BindCarResult data = (BindCarResult) resbase;
    }

    public boolean toBack() {
        // While mHelper is showing, back is swallowed and the screen stays open.
        if (mHelper != null && mHelper.isShowing()) {
            return true;
        }
        Intent intent = new Intent();

        intent.putExtra(EXTRA_PLATE_CHANGE, mPresenter.isChange());
        // The cast requires the presenter's list to be a Serializable implementation; otherwise it
        // throws ClassCastException.
        intent.putExtra(EXTRA_PLATE_LIST, (Serializable) mPresenter.getBindCarInfoList());
        setResult(RESULT_OK, intent);

        UMAnalyzer.onEvent(mContext, "Bound_return");

        finish();
        return true;
    }

    @Override
    public void onItemClick(final View view, RecyclerView.ViewHolder holder, int position) {
        // When AppFunctionUtil.isNotLogin reports true, the screen closes and the tap is not
        // handled.
        if (AppFunctionUtil.isNotLogin(this, 10)) {
            finish();
            return;
        }
        List<BindCarInfo> data = mPresenter.getBindCarInfoList();
        if (data == null) {
            return;
        } else if (data.size() - 1 == position) {
            if (!mPresenter.isOverBindPlates()) {
                UMAnalyzer.onEvent(mContext, "Bound_add");
                BindPlatesActivityNew.to(this);
            }
        } else if (position >= 0 && position < data.size()) {
            UMAnalyzer.onEvent(mContext, "Bound_clickplate");
            final BindCarInfo info = data.get(position);

            // 车牌认证状态
            if (info.certifiedstatus.equals("0")) {
                // Status "0" goes straight to the action popup.
                openPopupWindow(view, 2, info);
            } else if (info.certifiedstatus.equals("7")) {
                //车辆解绑
                String bindtime = info.unbindtime != null ? DateDeserializer.formatToZh(info.unbindtime) : "无日期";
                showOnlyMsgDialog("您的车牌在" + bindtime + "被其他车主成功认证，我们将车牌为"+ info.carnumber + "从您的账号解绑，则该车牌不享有绑定车牌的权益；若有疑问请联系客服电话" + customerPhone(),
                        "温馨提示", new PubDialogHelper.PubDialogListener() {
                            @Override
                            public void callBack() {
                                // After the notice is confirmed, the presenter is told the plate
                                // with this id should disappear.
                                mPresenter.carnumDisapper(info.id);
                            }
                        }, false);
            } else if (info.certifiedstatus.equals("5") ||
                    info.certifiedstatus.equals("6")) {
                String carnumber = info.carnumber;
                String customerPhone = customerPhone();
                // Statuses "5" and "6" first show the failed-review notice; the action popup opens
                // only from its callback.
                showOnlyMsgDialog("您在" + info.getBindtime() + "提交的车辆绑定/申诉认证申请未通过审核，" +
                                "若有疑问请联系客服电话" + customerPhone, "车辆申诉/认证失败",
                        new PubDialogHelper.PubDialogListener() {
                            @Override
                            public void callBack() {
                                openPopupWindow(view, 1, info);
                            }
                        }, false);
            } else {
                // Any other status, including the "3" and "4" handled inside the popup, opens the
                // popup directly.
                openPopupWindow(view, 1, info);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onOverBindPlatesCount(boolean isOver, int max, int bound) {
        // Passes the bind limit and the current bound count to the adapter, which decides how to
        // present the add row.
        mBindPlatesAdapter.onOverBindPlatesCount(isOver, max, bound);
    }

    @Override
    public void notifyBindPlates(boolean has) {

    }

    @Override
    public void notifyDataSetChanged() {
        // Guards calls that arrive before initView has created the adapter.
        if (mBindPlatesAdapter != null) {
            mBindPlatesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.trinity_activity_bind_plates_list;
    }

    /**
     * The service phone of home's base info; "" until that has loaded (e.g. opened from the mine tab).
     */
    private String customerPhone() {
        return HomePresenter.getBaseInfo() == null ? "" : HomePresenter.getBaseInfo().customerPhone;
    }

    protected void reqUnBindCar(BindCarInfo bindCarInfo) {
        // Skips the request when the presenter is absent or no plate is given.
        if (mPresenter != null && bindCarInfo != null) {
            mPresenter.reqUnBindCar(bindCarInfo);
        }
    }

    private void setOnPopupViewClick(View view, final BindCarInfo bindCarInfo) {
        TextView bindCar = view.findViewById(R.id.tv_bind_car);
        TextView unbindCar = view.findViewById(R.id.tv_unbind_car);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        //车牌认证状态为3或4时隐藏认证按钮
        if ("3".equals(bindCarInfo.certifiedstatus) || "4".equals(bindCarInfo.certifiedstatus)) {
            bindCar.setVisibility(View.GONE);
        }
        bindCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses "1" and "2" show a message and leave the popup open; any other status
                // closes the popup and opens Authentication for this plate.
                if ("1".equals(bindCarInfo.certifiedstatus) || "2".equals(bindCarInfo.certifiedstatus)) {
                    showMsg("已在认证中/审核中");
                } else {
                    popupWindow.dismiss();
                    Authentication.to(mContext, bindCarInfo);
                }
            }
        });
        unbindCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For statuses "1" and "2", unbinding is refused with a message; otherwise the
                // unbind request is sent before the popup is dismissed.
                if ("1".equals(bindCarInfo.certifiedstatus) || "2".equals(bindCarInfo.certifiedstatus)) {
                    showMsg("认证中/审核中不能解绑");
                } else {
                    reqUnBindCar(bindCarInfo);
                    popupWindow.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, so everything behind the popup fades
        // together.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    // 关闭弹窗监听
    @Override
    public void onDismiss() {
        // Undoes the 0.5 dimming set in openPopupWindow.
        setBackgroundAlpha(1);
    }
}
