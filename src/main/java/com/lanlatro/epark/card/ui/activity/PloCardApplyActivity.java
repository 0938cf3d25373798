/*
 * Collects a monthly parking card application for the lot passed in the launching intent. The user
 * picks one of their bound plates and a card type from a shared picker, enters a name and phone
 * number, sets a count bounded by the type, and accepts the agreement. Submitting runs the checks
 * in checkData twice: the first pass asks ArrearsPresenter whether the plate owes fees, and the
 * arrears callback runs them again with the plate it reports before PloCardApplyPresenter submits.
 * A successful submission stores the returned card id and opens the details screen for payment.
 * The picker callback, the counter and the validation all read the selected plate, the selected
 * card type and the current picker target.
 */
package com.lanlatro.epark.card.ui.activity;

import android.content.Context;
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
import com.lanlatro.epark.card.interfaces.PloCardApplyContract;
import com.lanlatro.epark.card.model.ArrearsModel;
import com.lanlatro.epark.card.model.PloCardApplyModel;
import com.lanlatro.epark.card.presenter.ArrearsPresenter;
import com.lanlatro.epark.card.presenter.PloCardApplyPresenter;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.entity.PloCardTypeInfo;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.EmojiTools;
import com.lanlatro.epark.util.StringsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 月卡申请
 */
public class PloCardApplyActivity extends BasisActivity<PloCardApplyPresenter> implements PloCardApplyContract.IViewSub
        , ArrearsContract.IViewSub
{

    /**
     * Request code matched in onActivityResult for the plate selection result; only results with
     * RESULT_OK reach the switch.
     */
    public static final int REQUEST_CODE_SELECT_PLATE = 0x36d;

    @BindView(R.id.plo_card_park_name)
    TextView mTvParkName;

    @BindView(R.id.plo_card_user_name)
    EditText mEtName;

    @BindView(R.id.plo_card_phone)
    EditText mEtPhone;

    @BindView(R.id.plo_card_plate)
    TextView mTvPlate;

    @BindView(R.id.plo_card_type)
    TextView mTvType;

    @BindView(R.id.plo_card_agreement_cb)
    CheckBox mCheckBox;

    @BindView(R.id.plo_card_ok)
    View mBtn;

    @BindView(R.id.month_card_count)
    TextView mTvCount;

    @BindView(R.id.month_card_minus)
    View mViewMinus;

    @BindView(R.id.month_card_plus)
    View mViewPlus;

    @BindView(R.id.month_card_valid_time)
    TextView mTvValidTime;

    /**
     * Built on the first showDataDialog call and reused for both plates and card types;
     * mCurrentDataView tells its callback which list the chosen index belongs to.
     */
    private OptionsPickerView mOptionsPickerView;
    /**
     * Filled by onBindPlateData, which clears and refills this same instance on each response so
     * the picker index maps into the latest list.
     */
    private List<BindCarInfo> mBindCarInfoList;
    /**
     * Holds the list from onCardTypeData exactly as received, including null or empty.
     */
    private List<PloCardTypeInfo> mCardTypeInfoList;

    private PloSearchInfo mPloSearchInfo;

    /**
     * Set only when the user confirms a plate in the picker; checkData compares its car number
     * with the text shown in mTvPlate.
     */
    private BindCarInfo mBindCarInfo;
    /**
     * Set only when a type is picked; setCount, refreshValidTime and the plus/minus handler all
     * treat null as no type chosen.
     */
    private PloCardTypeInfo mCardTypeInfo;
    private TextView mCurrentDataView;

    private HtmlPresenter mHtmlPresenter;
    private ArrearsPresenter mArrearsPresenter;
    /**
     * Card id returned by the last successful submission; it is null until then and is passed back
     * on later submissions from this screen.
     */
    private String mMonthCardId;

    /**
     * Starts the screen with the parking lot under the "data" extra; initData ignores any value
     * that is not a PloSearchInfo, and initView then closes the screen.
     */
    public static void to(Context context, Serializable data)
    {
        context.startActivity(new Intent(context, PloCardApplyActivity.class)
                .putExtra("data", data));
    }


    @Override
    public void initPresenter()
    {
        mPresenter = new PloCardApplyPresenter(this, this, new PloCardApplyModel());
        mHtmlPresenter = new HtmlPresenter(this, this, null);
        mArrearsPresenter = new ArrearsPresenter(this, this, new ArrearsModel());

        addOtherPs(mHtmlPresenter);
        addOtherPs(mArrearsPresenter);
    }

    @Override
    protected void initData()
    {
        Serializable serializable = getIntent().getSerializableExtra("data");
        if (serializable == null || !(serializable instanceof PloSearchInfo))
            return;
        mPloSearchInfo = (PloSearchInfo) serializable;
    }

    @Override
    public void initView()
    {
        AppUiUtil.initTitleLayout("月卡办理", this, null);
        // mPloSearchInfo is assigned only in initData; without it there is no lot name to show and
        // no comid for the card type request, so the screen closes.
        if (mPloSearchInfo == null)
        {
            finish();
            return;
        }
        // With no card type chosen yet, this disables both counter buttons and shows 0.
        setCount(0);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                mBtn.setEnabled(isChecked);
            }
        });
        // Syncs the button with the box's starting state, since the listener fires only on later
        // changes.
        mBtn.setEnabled(mCheckBox.isChecked());
        mTvParkName.setText(mPloSearchInfo.getName());
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.cz_activity_plo_card_apply;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode)
        {
            case REQUEST_CODE_SELECT_PLATE:
                // Reloads plates only when the plate screen reports a change; a non-empty reload
                // also reopens the plate picker.
                if (data.getBooleanExtra(BindPlatesActivity.EXTRA_PLATE_CHANGE, false))
                {
                    reqBindCarList();
                }
                break;

        }

    }

    @OnClick({R.id.plo_card_plate_layout, R.id.plo_card_type_layout
            , R.id.plo_card_ok, R.id.plo_card_agreement_web
            , R.id.month_card_minus, R.id.month_card_plus})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.plo_card_plate_layout:
                reqBindCarList();
                break;
            case R.id.plo_card_type_layout:
                reqCardTypeList();
                break;
            case R.id.plo_card_ok:
                checkData();
                break;
            case R.id.plo_card_agreement_web:
                reqHtmlAddress("monthCardNoticeParkinglot");
                break;
            case R.id.month_card_minus:
            case R.id.month_card_plus:
                // The count is bounded by the chosen type, so the counter does nothing until a
                // type is picked; setCount clamps the +1 or -1 result, e.g. count 3 with max 3
                // stays 3 after plus.
                if (mCardTypeInfo == null)
                {
                    showMsg("请先选择月卡类型");
                    return;
                }
                setCount(v.getId() == R.id.month_card_plus ? getCount() + 1 : getCount() - 1);
                break;
        }
    }

    /**
     * First submission pass: a null plateNumber means validation ends with the arrears check
     * instead of a submission.
     */
    private void checkData()
    {
        checkData(null);
    }

    /**
     * Checks the fields in order and stops at the first failure, showing that field's hint or a
     * message. With a null plateNumber it requests the arrears check; when onArrearsResult calls
     * back with the checked plate, it validates again and submits, so edits made while the arrears
     * request ran are caught.
     */
    private void checkData(String plateNumber)
    {
        String userName = mEtName.getText().toString().trim();
        if (userName.isEmpty())
        {
            showMsg(mEtName.getHint().toString());
            return;
        }
        if (EmojiTools.containsEmoji(userName))
        {
            showMsg("不支持表情输入");
            return;
        }
        String plate = mTvPlate.getText().toString().trim();
        if (plate.isEmpty() || mBindCarInfo == null)
        {
            showMsg(mTvPlate.getHint().toString());
            return;
        }
        String phone = mEtPhone.getText().toString().trim();
        if (phone.isEmpty())
        {
            showMsg(mEtPhone.getHint().toString());
            return;
        }
        if (!StringsUtil.isPhone(phone))
        {
            showMsg("请输入正确的手机号码");
            return;
        }
        if (mTvType.getText().toString().trim().isEmpty()
                || mCardTypeInfo == null)
        {
            showMsg(mTvType.getHint().toString());
            return;
        }
        if (!mCheckBox.isChecked())
        {
            showMsg("请仔细阅读" + mCheckBox.getText().toString());
            return;
        }
        // The shown plate must still match the picked BindCarInfo, and on the second pass it must
        // also match the plate the arrears check used; otherwise the plate is cleared and must be
        // picked again.
        if (!plate.equals(mBindCarInfo.getCarnumber()) ||
                (plateNumber != null && !plateNumber.equals(plate)))
        {
            mTvPlate.setText("");
            showMsg(mTvPlate.getHint().toString());
            return;
        }
        int count = getCount();
        // Catches the 0 that setCount shows when the type's min/max range is unusable.
        if (count <= 0)
        {
            showMsg("办理个数不可用");
            return;
        }
        if (plateNumber == null)
        {
            reqCheckArrears(mBindCarInfo.getCarnumber(), mCardTypeInfo.getCardtypeid());
            return;
        }
        reqAddMonthCard(mMonthCardId, userName, phone, count, mPloSearchInfo, mBindCarInfo, mCardTypeInfo);
    }

    //获取申请数量
    private int getCount()
    {
        try
        {
            // Reads the count back from the view that setCount writes; any parse failure counts as
            // 0.
            return Integer.parseInt(mTvCount.getText().toString());
        }catch (Exception e){
            return 0;
        }
    }

    //设置申请数量
    private void setCount(int count)
    {
        // Clamps the count to the card type's [min, max] range and enables the buttons to match.
        // For example, with min 1 and max 3, a count of 5 shows 3 and disables plus. If there is
        // no type, min <= 0 or max < min, both buttons are disabled and 0 is shown, which
        // checkData rejects.
        int min = 0, max = 0;
        int shown = 0;
        if (mCardTypeInfo != null)
        {
            min = mCardTypeInfo.getMinNumInteger();
            max = mCardTypeInfo.getMaxNumInteger();
            if (min <= 0 || max < min)
            {
                mViewMinus.setEnabled(false);
                mViewPlus.setEnabled(false);
            } else
            {

                mViewMinus.setEnabled(true);
                mViewPlus.setEnabled(true);
                if (count <= min)
                {
                    mViewMinus.setEnabled(false);
                    count = min;
                }
                if (count >= max)
                {
                    mViewPlus.setEnabled(false);
                    count = max;
                }
                shown = count;
            }
        } else
        {
            mViewMinus.setEnabled(false);
            mViewPlus.setEnabled(false);
        }
        mTvCount.setText(String.valueOf(shown));
        refreshValidTime();
    }

    private void refreshValidTime()
    {
        if (mCardTypeInfo == null)
        {
            mTvValidTime.setText("");
            return;
        }
        // The validity length is count times the type's number; e.g. count 2 with number 4 gives
        // 8.
        int validTime = getCount() * mCardTypeInfo.getNumberInteger();
        if (validTime <= 0)
        {
            mTvValidTime.setText("");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Starts from the stored server time when it is positive, otherwise from the device clock.
        long now = SettingPreferences.getDefault(this).getServersTime();
        if (now > 0)
            calendar.setTimeInMillis(now);
        // Whole multiples of 6 are added as months and the remainder as 30 days each: 8 gives 6
        // months plus 60 days, and 5 gives 0 months plus 150 days.
        int months = validTime / 6 * 6;
        int days = (validTime % 6) * 30;
        if (months > 0)
            calendar.add(Calendar.MONTH, months);
        if (days > 0)
            calendar.add(Calendar.DAY_OF_MONTH, days);
        // One millisecond is subtracted so the shown end falls just before the computed instant.
        long time = calendar.getTime().getTime() - 1;
        mTvValidTime.setText(DateDeserializer.formatToZh(time));
    }

    private void reqBindCarList()
    {
        if (mPresenter != null)
            mPresenter.reqBindCarList();
    }

    private void reqCardTypeList()
    {
        // Card types are requested per lot, using its comid.
        if (mPresenter != null && mPloSearchInfo != null)
            mPresenter.getCardTypeList(mPloSearchInfo.getComid());
    }

    private void reqCheckArrears(String carNO, String cardTypeId)
    {
        if (mArrearsPresenter != null)
            mArrearsPresenter.isArrears(carNO, cardTypeId);
    }

    private void reqAddMonthCard(String monthCardId, String name, String mobile, int count, PloSearchInfo ploSearchInfo, BindCarInfo bindCarInfo, PloCardTypeInfo cardTypeInfo)
    {
        // If any required value is missing, nothing is submitted and no message is shown.
        if (mPresenter != null && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(mobile) && bindCarInfo != null
                && ploSearchInfo != null && cardTypeInfo != null)
            mPresenter.reqAddMonthCard(monthCardId, name, mobile, count, ploSearchInfo, bindCarInfo, cardTypeInfo);
    }

    @Override
    public void onBindPlateData(List<BindCarInfo> plates)
    {
        if (mBindCarInfoList == null)
            mBindCarInfoList = new ArrayList<>();
        mBindCarInfoList.clear();
        if (plates != null && !plates.isEmpty())
        {
            mBindCarInfoList.addAll(plates);
            // Opens the picker at once, so tapping the plate row, or returning with a plate
            // change, leads straight to selection.
            showDataDialog("车牌号码", mBindCarInfoList, mTvPlate);
        } else
            showMsg("请绑定车牌后办理月卡");
    }

    @Override
    public void onCardTypeData(List<PloCardTypeInfo> types)
    {
        mCardTypeInfoList = types;
        if (types == null || types.isEmpty())
            showMsg("暂无月卡类型");
        else
            showDataDialog("月卡类型", types, mTvType);
    }

    @Override
    public void onArrearsResult(ArrearsResultInfo data, String plateNumber)
    {
        // When the plate owes fees, the presenter's dialog is shown and submission stops here;
        // otherwise the second checkData pass runs with the plate this result carries.
        if (data.isArrear())
        {
            if (mArrearsPresenter != null)
                mArrearsPresenter.showSelectDialog(data);
        }else
            checkData(plateNumber);
    }

    @Override
    public void onAddCardComplete(String cardId)
    {
        // Kept so that a later submission from this screen passes the same card id.
        mMonthCardId = cardId;
        PloCardDetailsActivity.to(this, PloCardDetailsActivity.CODE_PAY, cardId);
    }

    //数据选择弹窗
    private void showDataDialog(String title, List data, TextView view)
    {
        // Nothing opens for an empty list; the callers show their own messages for that case
        // before calling.
        if (data == null || data.isEmpty() || view == null)
            return;
        // Recorded before the picker is shown so the shared callback knows whether the chosen
        // index refers to plates or to types.
        mCurrentDataView = view;
        if (mOptionsPickerView == null)
        {
            mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener()
            {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v)
                {
                    if (mCurrentDataView == null)
                        return;
                    switch (mCurrentDataView.getId())
                    {
                        case R.id.plo_card_plate:
                            if (mBindCarInfoList != null && mBindCarInfoList.size() > options1)
                                mCurrentDataView.setText((mBindCarInfo = mBindCarInfoList.get(options1)).getPickerViewText());
                            break;
                        case R.id.plo_card_type:
                            if (mCardTypeInfoList != null && mCardTypeInfoList.size() > options1)
                            {
                                mCurrentDataView.setText((mCardTypeInfo = mCardTypeInfoList.get(options1)).getPickerViewText());
                                // A newly chosen type resets the count to the type's minimum, and
                                // setCount then refreshes the validity time.
                                setCount(mCardTypeInfo.getMinNumInteger());
                            }
                            break;
                    }
                }
            })
                    .setCancelText("取消")
                    .setSubmitText("确定")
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
        // Falls back to the first option when the current text is not found in the list.
        int position = data.indexOf(mCurrentDataView.getText().toString());
        mOptionsPickerView.setSelectOptions(position == -1 ? 0 : position);
        mOptionsPickerView.show();
    }

    private void reqHtmlAddress(String htmlKey)
    {
        if (mHtmlPresenter != null)
            mHtmlPresenter.reqHtmlAddress(htmlKey);
    }
}
