/*
 * Adds a plate to the user's account. The plate is typed cell by cell on a popup keyboard, the
 * new-energy box changes the plate view, and submitting hands the full plate and the box's state
 * to BindPlatesPresenterZB for verification. The submit button's look follows whether the plate
 * view is full, and it is updated after every key, delete and tick. A verified or directly bound
 * plate ends the screen with RESULT_OK, while a refused bind offers an appeal.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PopupWindowHelper;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContractSub;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelZB;
import com.lanlatro.epark.trinity.home.presenter.BindPlatesPresenterZB;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.CarKeyboardView;
import com.lanlatro.epark.view.GroupCarNumView;
import com.synedex.ecarnetwork.bean.ResBase;

/**
 * Adds a plate: typed on the plate keyboard, new-energy ticked or not, verified and bound. A plate
 * another owner has certified can be appealed (Authentication without a car id).
 */
public class BindPlatesActivityNew extends BasisActivity<BindPlatesPresenterZB> implements BindPlatesContractSub.IViewSub {
    private GroupCarNumView mGroupCarNumView;
    private CheckBox mEnergyCb;
    private Button btnSubmit;
    private PopupWindowHelper mHelper;
    private CarKeyboardView carKeyboardView;

    public static void to(Activity activity) {
        activity.startActivity(new Intent(activity, BindPlatesActivityNew.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.trinity_activity_bind_plates_new;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BindPlatesPresenterZB(this, this, new BindPlatesModelZB());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("添加车牌", this, null);
        mGroupCarNumView = findViewById(R.id.bind_plates_num);
        mEnergyCb = findViewById(R.id.bind_plates_energy);
        btnSubmit = findViewById(R.id.bind_plates_submit);
        // The first cell is filled with BuildConfig.CityAbbreviation, so the user starts from that
        // prefix.
        mGroupCarNumView.setFirstContent(BuildConfig.CityAbbreviation, true);
        // Tapping a cell opens the keyboard and switches it to the layout for that cell's index.
        // The keyboard is created on the first tap, before setKeyboard is used.
        mGroupCarNumView.setCarNumClick(new GroupCarNumView.IGroupCarNumClick() {
            @Override
            public void onClickNum(int index) {
                showKeyboard();
                carKeyboardView.setKeyboard(index);
            }
        });
        mEnergyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The plate view is told about the tick, and the button is updated because ticking
                // can change whether the plate counts as full.
                mGroupCarNumView.setOnChecked(isChecked);
                setSubBtnBg();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before the request, so it does not cover the progress
                // display or a dialog.
                dismissKeyboard();
                mPresenter.reqVeriCar(mGroupCarNumView.getAllNums(), mEnergyCb.isChecked());
            }
        });
        setSubBtnBg();
    }

    /**
     * The popup and keyboard are built only once, on first use, and reused after that; their
     * listener feeds keys to the plate view and updates the button each time.
     */
    private void showKeyboard() {
        if (mHelper == null) {
            mHelper = new PopupWindowHelper(this);
            mHelper.setFocusableTouch(false, false);
            carKeyboardView = new CarKeyboardView(this);
            carKeyboardView.setOnTextItemOnClickListener(new CarKeyboardView.OnTextListener() {
                @Override
                public void onText(String text) {
                    mGroupCarNumView.setContent(text);
                    setSubBtnBg();
                }

                @Override
                public void onSure() {
                    dismissKeyboard();
                }

                @Override
                public void onDelete() {
                    mGroupCarNumView.delete();
                    setSubBtnBg();
                }
            });
        }
        // This avoids showing the popup twice and avoids showing it on an activity that is
        // closing.
        if (!mHelper.isShowing() && !isFinishing()) {
            mHelper.showPopupWindow(carKeyboardView, findViewById(R.id.root_view), 1.0f);
        }
    }

    private void dismissKeyboard() {
        if (mHelper != null) {
            mHelper.dismissPopupWindow();
        }
    }

    private void setSubBtnBg() {
        AppUiUtil.setBtnEnableBg(btnSubmit, mGroupCarNumView.isFull());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 7 matches the request code the presenter uses to open VeriCarPlateActivity. A
        // verified plate is handled as bound with a null reply, so no message is shown.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            onBindPlateSuccess(null);
        }
    }

    /**
     * Bound (also after verification, with no reply): back to the list, which reloads.
     */
    @Override
    public void onBindPlateSuccess(ResBase result) {
        if (result != null) {
            showMsg(result.msg);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBindPlateFail(ResBase result, final BindCarInfo info) {
        // The dialog shows the server's message; confirming opens Authentication with the refused
        // plate's info and closes this screen, while cancelling keeps it open.
        showSelectDialog(result.msg, new PubDialogHelper.PubDialogListener() {
            @Override
            public void callBack() {
                Authentication.to(mContext, info);
                finish();
            }
        }, null, false, "申诉", "取消");
    }

    /**
     * This screen has no plate list, so the list callbacks from the shared contract do nothing
     * here.
     */
    @Override
    public void onOverBindPlatesCount(boolean isOver, int max, int bound) {
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void notifyBindPlates(boolean show) {
    }
}
