/*
 * Collects invoice details for one order and submits an invoice application through the presenter.
 * initData reads the InvoiceInfo and order type from the launching Intent. initView sets the
 * content label and amount, wires a shared watcher that re-checks completeness when the title,
 * number, address, email or phone changes, and prefills the form from the server detail
 * (invoiceStat "4") or from the last form saved in ACache. The apply button validates required
 * fields, caches the entered values and shows a confirmation dialog whose confirm button calls
 * presenter.applyInvoice. The radio group switches between person and company modes and shows or
 * hides the company-only rows.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cache.ecar.com.ecarcache.ACache;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.InvoiceInfo;
import com.lanlatro.epark.entity.ReInvoiceInfo;
import com.lanlatro.epark.invoice.interfaces.InvoiceApplyContract;
import com.lanlatro.epark.invoice.model.InvoiceApplyModel;
import com.lanlatro.epark.invoice.presenter.InvoiceApplyPresenter;
import com.lanlatro.epark.invoice.ui.dialog.InvoiceConfirmDialog;
import com.lanlatro.epark.invoice.ui.fragment.InvoiceListFragment;
import com.lanlatro.epark.mine.entity.ResInvoiceSave;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.view.SimpleTextWatcher;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InvoiceApplyActivity extends BasisActivity<InvoiceApplyPresenter> implements InvoiceApplyContract.IViewSub {
    /**
     * View fields are assigned by InvoiceApplyActivity_ViewBinding and set back to null by its
     * unbind.
     */
    View btnApply;
    RadioGroup mRadioGroup;
    RadioButton rbPerson;
    RadioButton rbCompany;
    View mLayoutNum;
    View mLayoutAddress;
    EditText tvTitle;
    EditText khhaccount;
    EditText khh;
    TextView tvNum;
    TextView phonelabel;
    TextView tvAddress;
    TextView tvContent;
    TextView tvAmount;
    TextView tvEmail;
    TextView tvPhone;
    View khhaccountLayout;
    View khhLayout;

    /**
     * Created lazily on the first confirmation and reused after that.
     */
    private InvoiceConfirmDialog dialog;
    /**
     * Stays null when the "data" extra is not an InvoiceInfo, which initView, toApply and the
     * confirm listener each check.
     */
    private InvoiceInfo mInfo;
    /**
     * Compared as a string against the InvoiceListFragment constants and passed through to the
     * presenter on submit.
     */
    private String ordertype;

    /**
     * The extra keys "data" and "ordertype" must match the ones initData reads; the result returns
     * to the caller under requestCode.
     */
    public static void to(Activity activity, int requestCode, InvoiceInfo info, String ordertype) {
        Intent _intent = new Intent(activity, InvoiceApplyActivity.class);
        _intent.putExtra("data", info);
        _intent.putExtra("ordertype", ordertype);
        activity.startActivityForResult(_intent, requestCode);

    }

    @Override
    public void initPresenter() {
        mPresenter = new InvoiceApplyPresenter(this, this, new InvoiceApplyModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.hz_activity_invoice_apply;
    }

    @Override
    protected void initData() {
        // finish() does not end this method, so mInfo is simply left null for later checks.
        Serializable temp = getIntent().getSerializableExtra("data");
        ordertype = getIntent().getStringExtra("ordertype");
        if (temp instanceof InvoiceInfo) {
            mInfo = (InvoiceInfo) temp;
        } else {
            finish();
        }
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("申请发票", this, null);

        if (mInfo == null) {
            return;
        }
        // ordertype must be non-null here or equals throws; any value other than the three
        // constants gets the default parking-fee label.
        if (ordertype.equals(String.valueOf(InvoiceListFragment.MOTHROAD)))
            tvContent.setText("路边月卡");
        else if (ordertype.equals(String.valueOf(InvoiceListFragment.MOTHPOL)))
            tvContent.setText("停车场月卡");
        else if (ordertype.equals(String.valueOf(InvoiceListFragment.Merchant)))
            tvContent.setText("停车券");
        else
            tvContent.setText("停车费");
        // The amount is formatted by MathsUtil and inserted into the rmb_zh format string.
        tvAmount.setText(getResources().getString(R.string.rmb_zh, MathsUtil.formatMoneyData(mInfo.amount)));
        //监听
        tvTitle.addTextChangedListener(textWatcher);
        // The bank fields khh and khhaccount get no watcher, so editing them never changes the
        // apply button state.
        tvNum.addTextChangedListener(textWatcher);
        tvAddress.addTextChangedListener(textWatcher);
        tvEmail.addTextChangedListener(textWatcher);
        tvPhone.addTextChangedListener(textWatcher);
        // Validity is re-checked first because the required fields differ by mode; person mode
        // hides the tax number, address and both bank rows.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                invalidData();
                switch (checkedId) {
                    case R.id.rb_person:
                        tvTitle.setHint("个人姓名");
                        phonelabel.setText("手机号码");
                        tvPhone.setHint("请输入手机号码");
                        mLayoutNum.setVisibility(View.GONE);
                        mLayoutAddress.setVisibility(View.GONE);
                        khhaccountLayout.setVisibility(View.GONE);
                        khhLayout.setVisibility(View.GONE);
                        break;
                    case R.id.rb_company:
                        tvTitle.setHint("公司名称");
                        phonelabel.setText("联系方式");
                        tvPhone.setHint("请输入公司电话号码");
                        mLayoutNum.setVisibility(View.VISIBLE);
                        mLayoutAddress.setVisibility(View.VISIBLE);
                        khhaccountLayout.setVisibility(View.VISIBLE);
                        khhLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The listener is registered just above, so a selection change here applies the company
        // hints and layout before any prefill.
        rbCompany.setChecked(true);
        Object params = null;
        // For invoiceStat "4" the detail is fetched and applied in onGetInvoiceDetailSuccess, and
        // params stays null so the cache is skipped.
        if (mInfo.invoiceStat.equals("4")) {
            mPresenter.getInvoiceDetail(mInfo.id, mInfo.ploComId, ordertype);
        } else {
            // Reads the form that showConfirmDialog stored under the same key.
            params = AppFunctionUtil.getAsObject(ACache.get(this), "CACKE_USER_INVOICE_INFO");
        }

        if (params != null) {
            // The cast relies on showConfirmDialog being what stores this key, and it always
            // stores a ResInvoiceSave.
            ResInvoiceSave params_save = (ResInvoiceSave) params;
            tvTitle.setText(MajorEx.getNotEmptyStr(params_save.companyName));
            tvNum.setText(MajorEx.getNotEmptyStr(params_save.companyCode));
            tvAddress.setText(MajorEx.getNotEmptyStr(params_save.companyAddress));
            tvEmail.setText(MajorEx.getNotEmptyStr(params_save.userEmail));
            tvPhone.setText(MajorEx.getNotEmptyStr(params_save.phoneNumber));
            khh.setText(MajorEx.getNotEmptyStr(params_save.khhname));
            khhaccount.setText(MajorEx.getNotEmptyStr(params_save.khhaccount));
            // Places the cursor at the end of the prefilled title.
            tvTitle.setSelection(MajorEx.getNotEmptyStr(params_save.companyName).length());
            // "0" and "1" come from getInvoiceType; any other value picks company only when both
            // code and address are non-empty. A null type leaves company checked.
            if (params_save.type != null) {
                switch (params_save.type) {
                    case "0":
                        rbPerson.setChecked(true);
                        break;
                    case "1":
                        rbCompany.setChecked(true);
                        break;
                    default:
                        if (!TextUtils.isEmpty(params_save.companyCode) && !TextUtils.isEmpty(params_save.companyAddress))
                            rbCompany.setChecked(true);
                        else
                            rbPerson.setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * Called by the debounced listener that the view binding attaches to the apply button.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.invoice_apply) {
            toApply();
        }
    }

    /**
     * Checks run in order: title, then number and address in company mode, then email, then phone.
     * The first empty field shows a message, usually the field's own hint, and stops.
     */
    private void toApply() {
        if (mInfo == null)
            return;
        //发票拾头
        String title = tvTitle.getText().toString().trim();
        if (title.isEmpty()) {
            showMsg("请输入发票抬头");
            return;
        }
        //纳税人号，社会信用代码
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_company) {
            if (tvNum.getText().toString().trim().isEmpty()) {
                showMsg(tvNum.getHint().toString());
                return;
            }
            if (tvAddress.getText().toString().trim().isEmpty()) {
                showMsg(tvAddress.getHint().toString());
                return;
            }
        }

        if (tvEmail.getText().toString().trim().isEmpty()) {
            showMsg(tvEmail.getHint().toString());
            return;
        }
        String phone = tvPhone.getText().toString().trim();
        if (rbCompany.isChecked() && !checkPhone(phone))
        {
            showMsg("请填写正确的座机号码");
        }
        if (phone.isEmpty()) {
            showMsg(tvPhone.getHint().toString());
            return;
        }
        //发票类型
        RadioButton button = mRadioGroup.findViewById(mRadioGroup.getCheckedRadioButtonId());
        showConfirmDialog(button.getText().toString(), title, tvNum.getText().toString().trim(), tvAddress.getText().toString().trim(),
                tvContent.getText().toString(), mInfo.amount, tvEmail.getText().toString().trim(), phone,
                khh.getText().toString().trim(), khhaccount.getText().toString().trim());
    }

    /**
     * Forwards the values to the presenter unchanged.
     */
    private void toApplyInvoice(String invoiceType, String title, String num, String address, String content, String amount,
                                String email, String phone, String ordertype, String id, String ploComId) {
        mPresenter.applyInvoice(invoiceType, title, num, address, content, amount, email, phone, ordertype, id, ploComId);
    }

    /**
     * The form is cached before the user confirms, so even a cancelled dialog's values prefill the
     * next visit.
     */
    private void showConfirmDialog(final String invoiceType, final String title, final String num, final String address, final String content, final String amount, final String email, final String phone, final String khhname, final String khhaccount) {
        if (dialog == null) {
            dialog = new InvoiceConfirmDialog(InvoiceApplyActivity.this);
        }
        // The type is captured now, so confirming submits the mode that was selected when the
        // dialog opened.
        final String _invoiceType = getInvoiceType();
        ResInvoiceSave params = new ResInvoiceSave();
        params.companyName = title;
        params.userEmail = email;
        params.companyCode = num;
        params.type = _invoiceType;
        params.companyAddress = address;
        params.phoneNumber = phone;
        params.khhname = khhname;
        params.khhaccount = khhaccount;
        ACache cache = ACache.get(InvoiceApplyActivity.this);
        cache.put("CACKE_USER_INVOICE_INFO", params);

        dialog.show(invoiceType, title, num, address, content, amount, email, phone, khhname, khhaccount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mInfo == null)
                    return;
                // Dismisses the dialog, then submits the captured values with the order id and
                // ploComId from mInfo.
                toApplyInvoice(_invoiceType, title, num, address, content, amount, email, phone, InvoiceApplyActivity.this.ordertype, mInfo.id, mInfo.ploComId);
            }
        });

    }

    /**
     * Shared by all five watched inputs; every edit recomputes the apply button state.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            invalidData();
        }
    };

    /**
     * 判断当前数据是否完整
     */
    private void invalidData() {
        //发票拾头
        boolean title = !tvTitle.getText().toString().trim().isEmpty();
        //邮箱
        String email = tvEmail.getText().toString().trim();
        int emailIndex = email.indexOf("@");
        int dotIndex = email.lastIndexOf(".");
        int emailLength = email.length();
        boolean _email = emailIndex != -1 && dotIndex != -1 && dotIndex - 1 > emailIndex && dotIndex < emailLength - 1;
        _email &= emailLength > 8;
        // The phone format is whatever StringsUtil.isPhone accepts; the stricter landline check
        // runs only in toApply.
        boolean phone = StringsUtil.isPhone(tvPhone.getText().toString().trim());

        //纳税人号，社会信用代码

        boolean maker = false;
        // If no button is checked, maker stays false and the button is disabled.
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_company:
                maker = !tvNum.getText().toString().trim().isEmpty() && !tvAddress.getText().toString().trim().isEmpty();
                break;
            case R.id.rb_person:
                maker = true;
                break;
        }
        // Apply is enabled only when title, email, mode-specific fields and phone all pass.
        if (title && _email && maker && phone)
            btnApply.setEnabled(true);
        else
            btnApply.setEnabled(false);
    }

    /**
     * @return 获取发票类型，0 = 个人， 1 = 社会
     */
    private String getInvoiceType() {
        // Returns null when neither button is checked; a cached null type then skips the mode
        // switch on prefill.
        String type = null;
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_company:
                type = "1";
                break;
            case R.id.rb_person:
                type = "0";
                break;
        }
        return type;

    }

    /**
     * 初始化发票详细信息
     */
    @Override
    public void onGetInvoiceDetailSuccess(ReInvoiceInfo info) {
        // A title of "2" selects person mode and anything else selects company mode; the listener
        // then re-applies hints and visibility.
        if ("2".equals(info.title)) {
            rbPerson.setChecked(true);
            rbCompany.setChecked(false);

        } else {
            rbCompany.setChecked(true);
            rbPerson.setChecked(false);
        }

        tvTitle.setText(info.title);
        tvNum.setText(info.taxpayernum);
        tvAddress.setText(info.address);
        // The server amount replaces the one shown from the launching InvoiceInfo.
        tvAmount.setText(getResources().getString(R.string.rmb_zh, MathsUtil.formatMoneyData(info.amount)));
        tvEmail.setText(info.email);
        tvPhone.setText(info.mebtel);
    }


    /**
     * Accepts only exactly 11 characters matching 0, then 2–3 digits, a dash and 7–8 digits. With
     * the length fixed, only the form 0dd-ddddddd fits: "010-1234567" is 3+1+7=11 and passes,
     * while "0571-1234567" is 12 and fails.
     */
    public static boolean checkPhone(String phone) {
        if (phone == null || "".equalsIgnoreCase(phone)) {
            return false;
        }
        if (phone.length() != 11) {
            return false;
        }
        Pattern p = Pattern.compile("0\\d{2,3}-\\d{7,8}");
        Matcher m = p.matcher(phone);
        if (!m.matches()) {
            return false;
        }
        return true;
    }
}
