/*
 * Login screen that turns on the login button only for an 11-character user name and a password of
 * at least six characters, then sends the name and an MD5 hash to LoginPresenter. When credentials
 * are saved, it shows an obscured phone and a placeholder password. getUserName and requestLogin
 * swap these back to the stored phone and the stored hash. The text watcher and getUserName share
 * phoneStr to tell an untouched mask from an edited one. A successful registration started from
 * here also closes this screen.
 */
package com.lanlatro.epark.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.interfaces.LoginContract;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.login.presenter.LoginPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.push.PushManager;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.NetworkUtils;
import com.lanlatro.epark.util.StringsUtil;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.SimpleTextWatcher;

public class LoginActivity extends BasisActivity<LoginPresenter> implements
		View.OnClickListener, LoginContract.IViewSub, View.OnFocusChangeListener {
	View ivClose, ivHead;
	EditText etName, etPwd;
	Button btnLogin;
	TextView tx_forget;
	TextView tx_register;
	public String phoneStr = "";
	private String pwMD5 = "";
	private String phoneNo ="";
	/**
	 * Placeholder shown in the password field when a saved password exists. requestLogin
	 * recognises it and reuses the stored hash instead of hashing it. Its ten characters meet the
	 * six-character minimum, so the button can be enabled without retyping.
	 */
	private String PW = "&&%%$$&&&&";
	private SettingPreferences spf;
	protected static final int REQUEST_CODE_REGISTER = 1;
	protected static final String PHONENUMBER = "phonenumber";
	public static boolean hasCheckVersion = false;
	/** Clears an obscured phone number once it is edited and enables login for valid input. */
	public TextWatcher loginWatch = new SimpleTextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			super.beforeTextChanged(s, start, count, after);
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String str = etName.getText().toString();
			// A masked value that no longer equals the saved obscured phone can't be mapped back
			// to a real number, so it is cleared. setText re-enters this watcher with empty text.
			if (str.contains("*") && (TextUtils.isEmpty(phoneStr)||!str.equals(phoneStr))) {
				etName.setText(null);
			}

			// getUserName resolves an untouched mask to the stored phone, so the length check
			// applies to the real number and not to the masked text.
			if ( getPassword().length()>=6 &&
					getUserName().length()==11) {
				btnLogin.setEnabled(true);
			} else {
				btnLogin.setEnabled(false);
			}
		}
		
	};

	public static void to(Context context) {
		context.startActivity(new Intent(context, Subclass.getClass(LoginActivity.class)));
	}

	/**
	 * activity跳到这 回来
	 */
	public static void to(Activity activity, int requestCode) {
		to(activity, null, requestCode);
	}

	/**
	 * activity跳到这 回来
	 */
	public static void to(Activity activity, Bundle bundle, int requestCode) {
		// The bundle is optional; with null, no extras are added.
		Intent intent = new Intent(activity, Subclass.getClass(LoginActivity.class));
		
		if (null != bundle)
			intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void initPresenter() {
		mPresenter = new LoginPresenter(this, this, new LoginModel());
	}

	@Override
	protected void initData() {
		initRxbus();
	}

	@Override
	public void initView() {
		spf = SettingPreferences.getInstance();
		ivClose.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		btnLogin.setEnabled(false);
		tx_register.setOnClickListener(this);

		tx_forget.setOnClickListener(this);
		// STATUS 1 comes with a phone number in the intent, which takes precedence over saved
		// settings. Otherwise the saved phone and password fill the form, or the saved phone alone
		// does.
		if (getIntent().getIntExtra("STATUS", 0) == 1) {
			String str = getIntent().getStringExtra(PHONENUMBER);
			etName.setText(str);
			etPwd.setText("");
			etPwd.requestFocus();
		} else if (!"".equals(spf.getUserPhone()) && !"".equals(spf.getUserPassword())) {
			phoneStr = spf.getUserPhoneObscure();
			etName.setText(phoneStr);
			etPwd.setText(PW);
			
		}else if(!"".equals(spf.getUserPhone())){
			phoneStr = spf.getUserPhoneObscure();
			etName.setText(phoneStr);
			etPwd.setText("");
			etPwd.requestFocus();
		}
		// The screen's own rule (for the subclass, also the ticked agreement) decides.
		loginWatch.onTextChanged(getPassword(), 0, 0, 0);
		// Listeners are attached only after prefilling, so the setText calls above never run the
		// clearing rule.
		etName.addTextChangedListener(loginWatch);
		etPwd.addTextChangedListener(loginWatch);
		etName.setOnFocusChangeListener(this);
		etPwd.setOnFocusChangeListener(this);
		etPwd.getRootView().setBackgroundColor(Color.WHITE);
		// Opening the login screen logs the device out of push and analytics before any new login.
		PushManager.logout(this);
		UMAnalyzer.onSignOff();
		UMAnalyzer.onEvent(mContext,"Login_page");

	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		UMAnalyzer.onEvent(mContext,"Login_return");
	}
	/**
	 * 单击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_login_close:
			finish();
			UMAnalyzer.onEvent(mContext,"Login_return");
			break;

		case R.id.login_btn:
			// Without a network it shows a toast and sends nothing.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				TagUtil.showToast(this, "无法连接网络");
				return;
			}
			UMAnalyzer.onEvent(mContext,"Login_submit");
			requestLogin(getUserName(), getPassword());
			break;
			
		case R.id.tx_forget:
			// Passes both the raw field text, which may be masked, and the resolved phone number.
			ForgetPwdActivity.to(this,etName.getText().toString().trim(),getUserName());
			break;
		case R.id.tx_register_tips:
			RegisterActivity.to(this,REQUEST_CODE_REGISTER);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Registration reported success, so the login screen is no longer needed.
		if (REQUEST_CODE_REGISTER==requestCode&&resultCode== Activity.RESULT_OK){
			finish();
		}
	}
	private void requestLogin(String name, String pw) {
		// The placeholder means the saved password was left unchanged, and the stored hash is
		// sent. Any other text, such as "abc123", is hashed with MD5 here.
		if(pw.equals(PW)){
			pwMD5=spf.getUserPassword();
		}else{
			pwMD5 = MathsUtil.getMD5Code(pw);
		}
		phoneNo=name;
		mPresenter.reqLogin(name, pwMD5);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}
	public String getUserName() {
		String str = etName.getText().toString();
		// Only the exact unchanged mask is replaced by the full stored phone. Other text is passed
		// to StringsUtil.deleterTrim as typed.
		if(str.contains("*")&&!TextUtils.isEmpty(phoneStr) && str.equals(phoneStr)){
			str = spf.getUserPhone();
		}
		str = StringsUtil.deleterTrim(str);
		return str;
	}
	
	public String getPassword() {
		return etPwd.getText().toString();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}
}
