/*
 * Lets the user type a licence plate on a popup plate keyboard and then either bind it through the
 * presenter or, in violation-query mode, open the violation record for that plate. The
 * "isViolationInquiry" extra chooses the mode and its texts. A "type" extra of 1 marks arrival
 * from registration, which swaps the back button for a skip link and sends exits to MainActivity.
 * On first window focus the screen either shows the entry section with the keyboard or asks the
 * presenter for bound plates. The presenter answers through setAdapter, showListView, hideAddBtn
 * and initBindView.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.adapter.CarNumAdpater;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.ResCarPlate;
import com.lanlatro.epark.parking.interfaces.BindCarPlateContract;
import com.lanlatro.epark.parking.model.BindCarPlateModel;
import com.lanlatro.epark.parking.presenter.BindCarPlatePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PopupWindowHelper;
import com.lanlatro.epark.publics.helper.mvp.functionutil.BottomPopViewUtil;
import com.lanlatro.epark.publics.helper.mvp.functionutil.utilimpl.BottomPopViewUtilImpl;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.CarKeyboardView;
import com.lanlatro.epark.view.GroupCarNumView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BindCarPlateActivityNew extends BasisActivity<BindCarPlatePresenter> implements BindCarPlateContract.IViewSub, View.OnClickListener {

    /**
     * Created lazily by showKeyboard, so it stays null until the keyboard has been opened once.
     */
    private CarKeyboardView carKeyboardView;
    /**
     * Latest plate text, refreshed by setSubBtnBg after every edit; the submit button sends this
     * cached value rather than reading the plate view again.
     */
    private String carNums;
    /**
     * Popup that hosts the keyboard; hidePopcity and onKeyDown check it for null because it is
     * only built on the first showKeyboard call.
     */
    private PopupWindowHelper mHelper;
    private View mRootView;
    /**
     * Guards onWindowFocusChanged so the first-focus data request runs once, although focus can
     * change many times.
     */
    private boolean hasReq;
    private CarNumAdpater adpater;
    /**
     * List position last tapped, kept so reqUnBindCar knows which plate to unbind after the bottom
     * popup choice.
     */
    private int indexCar;
    /**
     * Value of the "type" extra; FROM_REGISTER_TO_MAIN (1) means the screen was opened from
     * registration.
     */
    private int state = 0;
    private boolean isViolationInquiry;
    private final static int FROM_REGISTER_TO_MAIN = 1;
    private BottomPopViewUtil utilBottomPop;

    /**
     * Both arrays hold 31 entries in matching order; only this one is turned into listProFuName
     * here.
     */
    private String[] provincesFuName = {"北京", "上海", "浙江", "苏州", "广东", "山东", "山西", "河北", "河南", "四川", "重庆", "辽宁", "吉林", "黑龙", "安徽", "湖北", "湖南", "江西", "福建", "陕西", "甘肃", "宁夏", "内蒙", "天津", "贵州", "云南", "广西", "海南", "青海", "新疆", "西藏"};
    private String[] provinces = {"京", "沪", "浙", "苏", "粤", "鲁", "晋", "冀", "豫", "川", "渝", "辽", "吉", "黑", "皖", "鄂", "湘", "赣", "闽", "陕", "甘", "宁", "蒙", "津", "贵", "云", "桂", "琼", "青", "新", "藏"};
    private List<String> listProFuName;
    /**
     * The same list instance is handed to the adapter, so setAdapter refills it in place instead
     * of replacing it.
     */
    private List<ResCarPlate> mCarPlateList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter = new BindCarPlatePresenter(this, this, new BindCarPlateModel());
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent, which keeps the normal back behaviour.
        state = getIntent().getIntExtra("type", 0);
        boolean ishasCar = viewAddCarParent.getVisibility() == View.VISIBLE;
        // Seeds the first plate cell with "鲁", passing whether the entry section is currently
        // visible as the flag.
        groupCarNumView.setFirstContent("鲁", ishasCar);
        listProFuName = Arrays.asList(provincesFuName);
        String province = SettingPreferences.getInstance().getProvince();
        listProFuName.indexOf(province);

        // initView reads this flag to pick its texts, so it must be set before initView runs.
        isViolationInquiry = getIntent().getBooleanExtra("isViolationInquiry", false);
    }


    @Override
    public void initView() {
        String titleName = isViolationInquiry ? "违规违停查询" : "绑定车牌";
        String tips = isViolationInquiry ? "请输入需要查询的有效车牌号" : "请绑定真实有效车牌";
        String btnText = isViolationInquiry ? "开始查询" : "确认";
        txPlateTips.setText(tips);
        btnSubmit.setText(btnText);
        AppUiUtil.initTitleLayout(titleName, this, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the registration flow, leaving this screen opens MainActivity first and then
                // finishes through toBack.
                if (state == FROM_REGISTER_TO_MAIN) {
                    AppFunctionUtil.openActivity(BindCarPlateActivityNew.this, MainActivity.class);
                }
                toBack();
            }
        });
        btnSubmit.setOnClickListener(this);
        viewAdd.setOnClickListener(this);
        // Tapping a plate cell opens the keyboard and switches it to the layout for that cell's
        // index.
        groupCarNumView.setCarNumClick(new GroupCarNumView.IGroupCarNumClick() {
            @Override
            public void onClickNum(int index) {
                showKeyboard();
                carKeyboardView.setKeyboard(index);
            }
        });
        // Passes the new-energy state to the plate view, then re-checks fullness so the submit
        // button matches the new format.
        cbEnergy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                groupCarNumView.setOnChecked(b);
                setSubBtnBg();
            }
        });

        setBackLocation();
        setSubBtnBg();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFoucs) {
        super.onWindowFocusChanged(hasFoucs);
        if (!hasReq) {
            hasReq = true;
            distinguishBusiness();
        }
    }

    //页面业务区分
    private void distinguishBusiness() {
        if (isViolationInquiry) {//查询违规违停
            showListView(false);
        } else {//绑定车牌
            refreshCarPlateData();
        }
    }

    //配置返回显示
    private void setBackLocation() {
        // Registration flow only: a skip link in the header replaces the back button, and its
        // click is handled in onClick.
        if (state == FROM_REGISTER_TO_MAIN) {
            txPass.setText("跳过");
            txPass.setOnClickListener(this);
            txPass.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }
    }

    //底部弹框
    private void setBottomView() {
        // Built once and reused; item order matters because position 0 ("解绑") and 1 ("取消") map to
        // the branches in unBindCar.
        if (utilBottomPop == null) {
            final List<String> mListItem = new ArrayList();
            mListItem.add("解绑");
            mListItem.add("取消");

            utilBottomPop = new BottomPopViewUtilImpl(this, mListItem);
            utilBottomPop.setCallBack(new BottomPopViewUtil.CallBack() {
                @Override
                public void onClickItem(Object mode, int pos) {
                    unBindCar(pos);
                }
            });
        }
        utilBottomPop.showBottomPop();
    }

    //解绑 取消操作
    private void unBindCar(int pos) {
        // Position 0 unbinds the plate at indexCar; position 1 only closes the popup; other
        // positions do nothing.
        if (pos == 0) {
            reqUnBindCar();
        } else if (pos == 1) {
            utilBottomPop.hideBottomPop();
        }
    }

    //相关按钮背景色的设置
    private void setSubBtnBg() {
        // Caches the text for submit, and enables the submit button only when every cell is
        // filled.
        carNums = groupCarNumView.getAllNums();
        AppUiUtil.setBtnEnableBg(btnSubmit, groupCarNumView.isFull());
    }

    /**
     * 拦截回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the keyboard popup first if it is showing; otherwise it leaves through
        // toBack, opening MainActivity in the registration flow. The key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mHelper != null && (mHelper.isShowing())) {
                hidePopcity();
                return true;
            } else {
                if (state == FROM_REGISTER_TO_MAIN) {
                    AppFunctionUtil.openActivity(this, MainActivity.class);
                    toBack();
                    return true;
                } else {
                    toBack();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        // Submit goes to the violation record in query mode and closes the keyboard, or starts
        // plate verification in bind mode; the list's add view switches to the entry section.
        switch (v.getId()) {
            case R.id.btn_add_car:
                if (isViolationInquiry) {
                    AppFunctionUtil.toViolationInquiryRecord(this, carNums);
                    hidePopcity();
                } else {
                    reqBindCar(carNums);//绑定车牌
                }
                break;
            case R.id.head_right_tv://跳过 直接进主页
                if (state == FROM_REGISTER_TO_MAIN) {
                    AppFunctionUtil.openActivity(this, MainActivity.class);
                }
                toBack();
                break;
            case R.id.view_car_list_add:
                showListView(false);
                break;
        }
    }

    private void hidePopcity() {
        if (mHelper != null) {
            mHelper.dismissPopupWindow();
        }
    }

    //弹出车牌键盘
    private void showKeyboard() {
        // First call builds the popup, the keyboard and its anchor view. Every key, delete and
        // confirm action then updates the plate view and re-runs setSubBtnBg.
        if (mHelper == null) {
            mHelper = new PopupWindowHelper(this);
            mHelper.setFocusableTouch(false, false);
            carKeyboardView = new CarKeyboardView(this);
            mRootView = findViewById(R.id.carnum_root);
            carKeyboardView.setOnTextItemOnClickListener(new CarKeyboardView.OnTextListener() {
                @Override
                public void onText(String num) {
                    groupCarNumView.setContent(num);
                    setSubBtnBg();
                }

                @Override
                public void onSure() {
                    hidePopcity();
                    setSubBtnBg();
                }

                @Override
                public void onDelete() {
                    groupCarNumView.delete();
                    setSubBtnBg();
                }
            });

        }

        // Shows the popup only when it is not already visible, so repeated cell taps don't open it
        // twice.
        if (!mHelper.isShowing()) {
            mHelper.showPopupWindow(carKeyboardView, mRootView, 1.0f);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_car_num_new;
    }

    //控制绑定车牌显示
    @Override
    public void showListView(boolean show) {
        // True shows the bound-plate list; false shows the entry section and opens the keyboard.
        if (show) {
            viewAddCarParent.setVisibility(View.GONE);
            viewListCarParent.setVisibility(View.VISIBLE);
        } else {
            viewListCarParent.setVisibility(View.GONE);
            viewAddCarParent.setVisibility(View.VISIBLE);
            showKeyboard();
        }
    }

    //设置适配器
    @Override
    public void setAdapter(List<ResCarPlate> datas) {
        // Refills the shared list. The first call creates the adapter and the item click handler;
        // later calls only notify the adapter.
        mCarPlateList.clear();
        mCarPlateList.addAll(datas);
        if (adpater == null) {
            adpater = new CarNumAdpater(this, mCarPlateList);
            listView.setAdapter(adpater);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Remembers the tapped row, then offers unbind or cancel in the bottom popup.
                    indexCar = i;
                    setBottomView();
                }
            });
        } else {
            adpater.notifyDataSetChanged();
        }
    }

    //绑定车牌
    @Override
    public void initBindView() {
        // Called after a bind: clears the entry, re-seeds the first cell from the first character
        // getAllNums returns, resets the keyboard to index 1 if the entry section is shown, closes
        // the popup and refreshes the submit button.
        groupCarNumView.clear();
        groupCarNumView.setFirstContent(groupCarNumView.getAllNums().substring(0, 1), false);
        boolean ishasCar = (viewAddCarParent.getVisibility() == View.VISIBLE);
        if (ishasCar) {
            carKeyboardView.setKeyboard(1);
        }
        hidePopcity();
        setSubBtnBg();
    }

    @Override
    public void hideAddBtn(int maxNum, boolean isAllBind) {
        // When every slot is taken, the add view is disabled and labelled with the limit, e.g.
        // maxNum 3 gives "最多只能绑定3个车牌".
        String maxNumBinTips = "最多只能绑定" + maxNum + "个车牌";
        String defaultBinTips = "绑定车牌";
        String btnTips = isAllBind ? maxNumBinTips : defaultBinTips;
        viewAdd.setEnabled(!isAllBind);
        viewAdd.setText(btnTips);
    }

    //请求车牌数据
    private void refreshCarPlateData() {
        mPresenter.reqCarList();
    }

    //请求解绑操作
    private void reqUnBindCar() {
        // Unbinds the plate number of the row saved in indexCar.
        mPresenter.reqUnBindCar(mCarPlateList.get(indexCar).carnumber);
    }

    //请求绑定操作
    private void reqBindCar(String carNum) {
        // The new-energy checkbox state goes with the plate into the verification request.
        boolean isNew = cbEnergy.isChecked();
        mPresenter.reqVeriCar(carNum, isNew);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 7 is handled: it reloads the plate list and resets the
        // entry.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7:
                    mPresenter.reqCarList();
                    initBindView();
                    break;
            }
        }
    }

    public void toBack() {
        // Always returns RESULT_OK with the presenter's current plate list under
        // BindPlatesActivity.EXTRA_PLATE_LIST, cast to Serializable for the intent.
        Intent intent = new Intent();
        intent.putExtra(BindPlatesActivity.EXTRA_PLATE_LIST, (Serializable) (mPresenter.getCarPlateList()));
        setResult(RESULT_OK, intent);
        finish();
    }

    ListView listView;
    GroupCarNumView groupCarNumView;
    CheckBox cbEnergy;
    Button btnSubmit;
    TextView viewAdd;
    TextView txPlateTips;
    TextView txPass;
    View backButton;
    View viewAddCarParent;
    View viewListCarParent;
}
