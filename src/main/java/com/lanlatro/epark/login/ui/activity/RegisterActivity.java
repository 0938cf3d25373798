/*
 * Registration screen that collects a phone number, an SMS code, a password, an agreement checkbox
 * and, if configured, an image code. initPresenter creates the presenters: a timer presenter runs
 * the code button's countdown and is handed to RegisterPresenter, and an HtmlPresenter opens the
 * agreement and privacy pages. Each text change reruns checkCommit and refreshes the code button.
 * Submitting goes through the presenter's checkMsgCode, and the code button first asks the
 * presenter to check the phone. Subclasses may change the presenter and the layout.
 */
package com.lanlatro.epark.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.login.interfaces.RegiseterContract;
import com.lanlatro.epark.login.model.RegisterModel;
import com.lanlatro.epark.login.presenter.RegisterPresenter;
import com.lanlatro.epark.login.view.EImgVeriCodeView;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.publics.helper.mvp.presenter.MsgTimerPresenter;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.SimpleTextWatcher;

public class RegisterActivity extends BasisActivity<RegisterPresenter> implements View.OnClickListener, RegiseterContract.IViewSub, CompoundButton.OnCheckedChangeListener{

    public static final String RX_FLAG_REGISTER_SUCC="RX_FLAG_REGISTER_SUCC";

    View backBtn;
    TextView he;
    EditText etPhone, etSecurityCode, etPwd;
    CheckBox cbSave;
    TextView btnSecurityCode;
    Button btnCommit;
    TextView park_privacy_policy;
    View ivHead;

    public static void to(Context context){
        context.startActivity(new Intent(context, Subclass.getClass(RegisterActivity.class)));
    }
    public static void to(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context, Subclass.getClass(RegisterActivity.class)),requestCode);
    }

    @Override
    public void initPresenter() {
        // The timer presenter is created first because the following lines hand it to the register
        // presenter.
        addOtherPs(msgTimerPresenter=new MsgTimerPresenter(this,null,null,btnSecurityCode));//获取短信验证码
        mPresenter = getRegisterPresenter();//持久化界面所应处理的所有业务
        mPresenter.addMsgTimer(msgTimerPresenter);//注册倒计时
        addOtherPs(htmlPresenter = new HtmlPresenter(this,this,null));//html5
    }

    /**
     * Hook for subclasses that need a different register presenter.
     */
    protected RegisterPresenter getRegisterPresenter(){
        return new RegisterPresenter(this,this,new RegisterModel());
    }

    @Override
    protected void initData() {

    }
    @Override
    public void initView() {

        //注册监听
        btnCommit.setOnClickListener(this);
        btnCommit.setEnabled(false);
        cbSave.setOnCheckedChangeListener(this);
        btnSecurityCode.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        txRegisterUrl.setOnClickListener(this);
        //设置监听
        etPhone.addTextChangedListener(registerWatch);
        etSecurityCode.addTextChangedListener(registerWatch);
        etPwd.addTextChangedListener(registerWatch);
        btnCommit.setEnabled(false);
        initImgCode();
    }

    private void initImgCode(){
        // When the configuration turns image codes off, the view is hidden, its text is not
        // watched, and setBtnState receives false.
        hasImgCodeFun = Configurator.support().isNeedGraphicVeriCode();
        evcView.setVisibility(hasImgCodeFun?View.VISIBLE:View.GONE);
        if (hasImgCodeFun){
            evcView.addTextWatcher(registerWatch);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        UMAnalyzer.onEvent(mContext,"Register_return");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkCommit();
    }

    public boolean isPasswod(String passwod) {
        // Needs a non-empty password of at least six characters: "12345" fails and "123456"
        // passes.
        if (!TextUtils.isEmpty(passwod) && passwod.length() >= 6 )
            return true;
        else
            return false;
    }

    private void checkCommit() {
        // All four conditions must hold. Even then, the final enabled state is left to
        // evcView.setBtnState together with the image-code flag.
        if (StringsUtil.isPhone(etPhone.getText().toString()) && cbSave.isChecked()
                && !TextUtils.isEmpty(etSecurityCode.getText().toString().trim())
                && isPasswod(etPwd.getText().toString().trim())) {
            evcView.setBtnState(hasImgCodeFun,btnCommit);
        }else {
            btnCommit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        String phone;
        switch (v.getId()) {
            case R.id.btn_commit:
                phone = etPhone.getText().toString();
                String psdStr = etPwd.getText().toString().trim();
                String securityCode = etSecurityCode.getText().toString().trim();

                reqCheckMsgCode(StringsUtil.deleterTrim(phone),psdStr, securityCode);
                UMAnalyzer.onEvent(mContext,"Register_submit");
                break;
            case R.id.code_btn:
                phone = etPhone.getText().toString();
                // An empty phone and a badly formed phone get separate messages, and no request is
                // sent for either.
                if (TextUtils.isEmpty(phone)) {
                    showMsg("请输入手机号码");
                    return;
                }
                if (!StringsUtil.isPhone(phone)) {
                    showMsg("请输入正确的手机号码");
                    return;
                }

                // Asks the presenter whether the phone already exists; what follows is up to the
                // presenter.
                reqCheckPhoneExist(StringsUtil.deleterTrim(etPhone.getText().toString()));
                UMAnalyzer.onEvent(mContext,"Register_sendcode");
                break;

            case R.id.iv_register_close:
                finish();
                UMAnalyzer.onEvent(mContext,"Register_return");
                break;

            case R.id.tx_register_url:
                reqHtmlAddress("userprotocol");
                break;
            default:
                break;
        }
    }

    /**
     * Protected and null-guarded so subclasses can override these calls to the presenter.
     */
    protected void reqCheckPhoneExist(String phone){
        if (mPresenter!=null)
            mPresenter.checkPhoneExist(phone);
    }

    protected void reqCheckMsgCode(String phone,String psdStr, String securityCode){
        if (mPresenter!=null)
            mPresenter.checkMsgCode(StringsUtil.deleterTrim(phone),psdStr,securityCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
    /**
     * A field initializer, so it exists from construction on, before initView attaches it.
     */
    private TextWatcher registerWatch=new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkCommit();
            if (StringsUtil.isPhone(etPhone.getText().toString())) {
                // While a countdown runs, the code button is left alone, so typing doesn't
                // re-enable it mid-count.
                if (msgTimerPresenter==null||!msgTimerPresenter.isCounting())
                    evcView.setBtnState(hasImgCodeFun,btnSecurityCode);

            } else {
                btnSecurityCode.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }
        
    };
    private MsgTimerPresenter msgTimerPresenter;
    TextView txRegisterUrl;
    private HtmlPresenter htmlPresenter;
    EImgVeriCodeView evcView;
    private boolean hasImgCodeFun;

    protected void reqHtmlAddress(String flag){
        htmlPresenter.reqHtmlAddress(flag);
    }

    /**
     * <p>desc：隐私政策 </p><br>
     */
    public void onViewClicked() {reqHtmlAddress("privacypolicy");}
}
