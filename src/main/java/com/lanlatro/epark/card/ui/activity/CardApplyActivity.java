/*
 * Collects a month-card application: name, phone, a bound plate, a road section, a card type and a
 * card count that drives an expiry preview. Submitting runs checkData twice. The first pass
 * validates the fields and asks ArrearsPresenter about the plate. onArrearsResult re-enters with
 * that plate when nothing is owed, and only that pass calls reqAddMonthCard. Plate and type lists
 * arrive through onBindPlateData and onCardTypeData and share one OptionsPickerView, whose
 * callback writes to the TextView opened last. onAddCardComplete stores the returned ids and opens
 * the card details screen for payment.
 */
package com.lanlatro.epark.card.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.synedex.ecarnetwork.db.SettingPreferences;
import com.lanlatro.epark.R;
import com.lanlatro.epark.card.interfaces.ArrearsContract;
import com.lanlatro.epark.card.interfaces.CardApplyContract;
import com.lanlatro.epark.card.model.ArrearsModel;
import com.lanlatro.epark.card.model.CardApplyModel;
import com.lanlatro.epark.card.presenter.ArrearsPresenter;
import com.lanlatro.epark.card.presenter.CardApplyPresenter;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.entity.CardTypeInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.EmojiTools;
import com.lanlatro.epark.util.StringsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CardApplyActivity extends BasisActivity<CardApplyPresenter> implements CardApplyContract.IViewSub, ArrearsContract.IViewSub {

    /**
     * Matched in onActivityResult. The plate code reloads the bound plates when the result flags a
     * change, and the section code adopts the returned section.
     */
    public static final int REQUEST_CODE_SELECT_PLATE = 0x36D;
    public static final int REQUEST_CODE_SECTION_CHOOSE = 0x36E;

    EditText mEtName;
    EditText mEtPhone;
    EditText mEtIDCard;
    TextView mTvPlate;
    TextView mTvSection;
    TextView mTvType;
    CheckBox mCheckBox;
    View mBtn;

    TextView mTvCount;
    View mViewMinus;
    View mViewPlus;
    TextView mTvValidTime;

    private HtmlPresenter mHtmlPresenter;
    private ArrearsPresenter mArrearsPresenter;
    /**
     * Current selections, null until picked. mCardTypeInfo is reset whenever a new section is
     * chosen.
     */
    private CardSectionInfo mCardSectionInfo;
    private CardTypeInfo mCardTypeInfo;
    private BindCarInfo mBindCarInfo;
    private List<CardTypeInfo> mCardTypeInfoList;
    private List<BindCarInfo> mBindCarInfoList;
    private OptionsPickerView mOptionsPickerView;
    /**
     * Tells the shared picker callback which list the chosen index refers to, by the view's id.
     */
    private TextView mCurrentDataView;
    /**
     * Filled by onAddCardComplete and sent with later submissions; null before the first
     * completes.
     */
    private String mMonthCardId;
    private String mMonthCardOrderId;

    @Override
    public int getLayoutId() {
        return R.layout.cz_activity_card_apply;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CardApplyPresenter(this, this, new CardApplyModel());
        mHtmlPresenter = new HtmlPresenter(this, this, null);
        mArrearsPresenter = new ArrearsPresenter(this, this, new ArrearsModel());
        // Registered with the base activity next to mPresenter, so the screen drives three
        // presenters.
        addOtherPs(mHtmlPresenter);
        addOtherPs(mArrearsPresenter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("月卡办理", this, null);

        // With no type chosen, setCount disables both steppers and shows 0.
        setCount(0);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBtn.setEnabled(isChecked);
            }
        });
        // Sets the initial state to match the box, since the listener fires only on later changes;
        // checkData checks the box again.
        mBtn.setEnabled(mCheckBox.isChecked());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves every current selection untouched.
        if (resultCode != Activity.RESULT_OK)
            return;

        if (requestCode == REQUEST_CODE_SELECT_PLATE) {
            boolean changed = data.getBooleanExtra(BindPlatesActivity.EXTRA_PLATE_CHANGE, false);
            if (changed)
                reqBindCarList();
        } else if (requestCode == REQUEST_CODE_SECTION_CHOOSE) {
            mCardSectionInfo = (CardSectionInfo) data.getSerializableExtra("data");
            mTvSection.setText(mCardSectionInfo.getSectionString());
            // Card types are fetched per section id, so a type chosen under the old section is
            // dropped along with its count.
            clearCardType();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_apply_agreement_web:
                reqHtmlAddress("monthCardNotice");
                break;
            case R.id.card_apply_plate_layout:
                reqBindCarList();
                break;
            case R.id.card_apply_section_layout:
                startActivityForResult(new Intent(this, SectionChooseActivity.class), REQUEST_CODE_SECTION_CHOOSE);
                break;
            case R.id.card_apply_type_layout:
                // The type list is requested by section id, so a section must be picked first.
                if (mCardSectionInfo == null)
                    showMsg("请先选择需要办理的路段");
                else
                    reqCardTypeList(mCardSectionInfo.getSectionid());
                break;
            case R.id.month_card_plus:
            case R.id.month_card_minus:
                // The steppers do nothing until a type is chosen. setCount clamps the new value to
                // the type's bounds.
                if (mCardSectionInfo == null || mCardTypeInfo == null) {
                    showMsg("请先选择月卡类型");
                    return;
                }

                int num = getCount();
                if (view.getId() == R.id.month_card_plus)
                    num++;
                else
                    num--;
                setCount(num);
                break;
            case R.id.card_apply_ok:
                checkData();
                break;
        }
    }

    private void checkData() {
        checkData(null);
    }

    // ignorePlate不为空时表示欠费校验已通过，直接提交办理
    private void checkData(String ignorePlate) {
        // Fields are checked in screen order, and the first one missing shows its own hint as the
        // message.
        String name = mEtName.getText().toString().trim();
        if (name.isEmpty()) {
            showMsg(mEtName.getHint().toString());
            return;
        } else if (EmojiTools.containsEmoji(name)) {
            showMsg("不支持表情输入");
            return;
        }
        String plate = mTvPlate.getText().toString().trim();
        if (plate.isEmpty() || mBindCarInfo == null) {
            showMsg(mTvPlate.getHint().toString());
            return;
        }
        String phone = mEtPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            showMsg(mEtPhone.getHint().toString());
            return;
        } else if (!StringsUtil.isPhone(phone)) {
            showMsg("请输入正确的手机号码");
            return;
        }
        String section = mTvSection.getText().toString().trim();
        if (section.isEmpty()) {
            showMsg(mTvSection.getHint().toString());
            return;
        }
        String type = mTvType.getText().toString().trim();
        if (type.isEmpty() || mCardTypeInfo == null) {
            showMsg(mTvType.getHint().toString());
            return;
        }

        if (!mCheckBox.isChecked()) {
            showMsg("请仔细阅读" + mCheckBox.getText().toString());
            return;
        }

        // The plate text must still equal the selected car's number. On the second pass, the plate
        // returned by the arrears check must match as well. A mismatch clears the plate text,
        // forcing a fresh pick.
        if (!plate.equals(mBindCarInfo.getCarnumber()) || (ignorePlate != null && !ignorePlate.equals(plate))) {
            mTvPlate.setText("");
            showMsg(mTvPlate.getHint().toString());
            return;
        }

        // The count is 0 when the type's bounds are unusable, so such a type cannot be submitted.
        int num = getCount();
        if (num <= 0) {
            showMsg("办理个数不可用");
            return;
        }

        // The first pass stops at the arrears request; the card is added only after
        // onArrearsResult calls back with the plate.
        if (ignorePlate == null)
            reqCheckArrears(mBindCarInfo.getCarnumber(), mCardTypeInfo.getCardtypeid());
        else
            reqAddMonthCard(mMonthCardId, mMonthCardOrderId, name, phone, num, mBindCarInfo, mCardSectionInfo, mCardTypeInfo);

    }

    private void clearCardType() {
        mTvType.setText("");
        mCardTypeInfo = null;
        setCount(0);
    }

    /**
     * Text that is empty or not a number counts as 0.
     */
    private int getCount() {
        try {
            return Integer.parseInt(mTvCount.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Clamps num into the type's [min, max] and disables the button at the bound reached. With no
     * type, min <= 0 or max < min, both buttons are disabled and the count is forced to 0.
     * Example with min 1, max 12: setCount(0) shows 1 with minus disabled, and setCount(13) shows
     * 12 with plus disabled.
     */
    private void setCount(int num) {
        if (mCardTypeInfo == null) {
            mViewMinus.setEnabled(false);
            mViewPlus.setEnabled(false);
            num = 0;
        } else {
            int min = mCardTypeInfo.getMinNumInteger(), max = mCardTypeInfo.getMaxNumInteger();
            if (min <= 0 || max < min) {
                mViewMinus.setEnabled(false);
                mViewPlus.setEnabled(false);
                num = 0;
            } else {
                mViewMinus.setEnabled(true);
                mViewPlus.setEnabled(true);

                if (num <= min) {
                    mViewMinus.setEnabled(false);
                    num = min;
                }
                if (num >= max) {
                    mViewPlus.setEnabled(false);
                    num = max;
                }

            }
        }

        mTvCount.setText(String.valueOf(num));
        refreshValidTime();
    }

    private void refreshValidTime() {
        if (mCardTypeInfo == null) {
            mTvValidTime.setText("");
            return;
        }

        // The total is count times the type's number. Example: count 2 with number 4 gives 8,
        // which splits into 6 months plus 2 × 30 = 60 days.
        int time = getCount() * mCardTypeInfo.getNumberInteger();
        if (time <= 0) {
            mTvValidTime.setText("");
            return;
        }

        Calendar ca = Calendar.getInstance();
        // The stored server time is used when positive; otherwise the device clock's current time
        // stands.
        long st = SettingPreferences.getDefault(this).getServersTime();
        if (st > 0)
            ca.setTimeInMillis(st);

        // 满6的部分按月累加，余下部分每个按30天累加
        int month = time / 6 * 6;
        int day = time % 6 * 30;
        if (month > 0)
            ca.add(Calendar.MONTH, month);
        if (day > 0)
            ca.add(Calendar.DAY_OF_MONTH, day);
        // One millisecond is subtracted so the shown expiry is the instant just before the
        // computed end.
        String timeStr = DateDeserializer.formatToZh(ca.getTime().getTime() - 1);

        mTvValidTime.setText(timeStr);
    }

    private void reqBindCarList() {
        if (mPresenter != null)
            mPresenter.reqBindCarList();
    }

    private void reqCardTypeList(String sectionId) {
        if (mPresenter != null)
            mPresenter.getCardTypeList(sectionId);
    }

    private void reqCheckArrears(String plate, String cardTypeId) {
        if (mArrearsPresenter != null)
            mArrearsPresenter.isArrears(plate, cardTypeId);
    }

    private void reqAddMonthCard(String monthCardId, String monthCardOrderId, String name,
                                 String phone, int number, BindCarInfo carInfo, CardSectionInfo sectionInfo, CardTypeInfo cardTypeInfo) {
        // Does nothing, with no message, if any required value is empty or null.
        if (mPresenter != null
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(phone)
                && carInfo != null
                && sectionInfo != null
                && cardTypeInfo != null)
            mPresenter.reqAddMonthCard(monthCardId, monthCardOrderId, name,
                    phone, number, carInfo, sectionInfo, cardTypeInfo);
    }

    @Override
    public void onBindPlateData(List<BindCarInfo> bindCarInfos) {
        // The list is reused and cleared on each reply, so plates from an earlier reply never stay
        // selectable.
        if (mBindCarInfoList == null)
            mBindCarInfoList = new ArrayList<>();
        mBindCarInfoList.clear();
        if (bindCarInfos == null || bindCarInfos.isEmpty())
            showMsg("请绑定车牌后办理月卡");
        else {
            mBindCarInfoList.addAll(bindCarInfos);
            showDataDialog("车牌号码", mBindCarInfoList, mTvPlate);
        }
    }

    @Override
    public void onCardTypeData(List<CardTypeInfo> data) {
        // Stored even when empty, so the picker's index check rejects any selection afterwards.
        mCardTypeInfoList = data;
        if (data == null || data.isEmpty())
            showMsg("暂无月卡类型");
        else {
            showDataDialog("月卡类型", data, mTvType);
        }
    }

    @Override
    public void onArrearsResult(ArrearsResultInfo data, String plate) {
        // With no arrears, the plate from the check starts the second validation pass. Otherwise
        // the presenter shows its selection dialog and nothing is submitted here.
        if (!data.isArrear()) {
            checkData(plate);
        } else if (mArrearsPresenter != null) {
            mArrearsPresenter.showSelectDialog(data);
        }
    }

    @Override
    public void onAddCardComplete(String monthCardId, String monthCardOrderId) {
        mMonthCardId = monthCardId;
        mMonthCardOrderId = monthCardOrderId;
        // The ids are kept first, so a later submission from this screen carries them.
        CardDetailsActivity.to(this, CardDetailsActivity.CODE_PAY, monthCardId);
    }

    private void showDataDialog(String title, List data, TextView dataView) {
        if (data == null || data.isEmpty() || dataView == null)
            return;
        mCurrentDataView = dataView;
        // The picker is built once and reused for both lists. Title, data and preselection are set
        // again on every show.
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (mCurrentDataView == null)
                        return;
                    switch (mCurrentDataView.getId()) {
                        case R.id.card_apply_type:
                            // Guards against an index outside the list currently held for that
                            // view.
                            if (mCardTypeInfoList == null || mCardTypeInfoList.size() <= options1)
                                return;
                            mCardTypeInfo = mCardTypeInfoList.get(options1);
                            mCurrentDataView.setText(mCardTypeInfo.getPickerViewText());
                            // Picking a type starts the count at its minimum. setCount then also
                            // refreshes the steppers and the expiry.
                            setCount(mCardTypeInfo.getMinNumInteger());
                            break;
                        case R.id.card_apply_plate:
                            if (mBindCarInfoList == null || mBindCarInfoList.size() <= options1)
                                return;
                            mBindCarInfo = mBindCarInfoList.get(options1);
                            mCurrentDataView.setText(mBindCarInfo.getPickerViewText());
                            break;
                        default:
                            break;
                    }
                }
            })
                    .setCancelText("取消").setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(14)
                    .setTitleColor(getResources().getColor(R.color.text_02))
                    .setSubmitColor(getResources().getColor(R.color.text_theme_01))
                    .setCancelColor(getResources().getColor(R.color.text_03))
                    .setTitleBgColor(getResources().getColor(R.color.background_02))
                    .setBgColor(getResources().getColor(R.color.background_01))
                    .setTextColorCenter(getResources().getColor(R.color.text_02))
                    .setTextColorOut(getResources().getColor(R.color.text_03))
                    .setDividerColor(getResources().getColor(R.color.background_02))
                    .setOutSideCancelable(true)
                    .setCyclic(false, false, false)
                    .isCenterLabel(true)
                    .isDialog(false)
                    .build();
        }
        mOptionsPickerView.setTitleText(title);
        mOptionsPickerView.setPicker(data);
        // Preselects the row equal to the view's current text, and falls back to the first row
        // when none is equal.
        int openPos = data.indexOf(mCurrentDataView.getText().toString());
        mOptionsPickerView.setSelectOptions(openPos == -1 ? 0 : openPos);
        mOptionsPickerView.show();
    }

    /**
     * The name is a key passed to HtmlPresenter, which resolves the page to show.
     */
    private void reqHtmlAddress(String htmlName) {
        if (mHtmlPresenter != null)
            mHtmlPresenter.reqHtmlAddress(htmlName);
    }
}
