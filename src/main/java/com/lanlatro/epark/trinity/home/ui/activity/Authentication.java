/*
 * Hosts two image-upload forms for plate authentication, a personal one and a company one, stacked
 * in one container and switched by a radio group. Both forms get the same BindCarInfo, read from
 * the launching Intent into their arguments, so info has to be read in initData before initView
 * builds those bundles, or they carry null. Each radio change runs an immediate show/hide
 * transaction. Activity results are passed on only to the form that is not hidden. Two prompt
 * dialogs report the outcome, and pressing the success dialog's button returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.trinity.home.ui.dialog.ZBFailPromptDialog;
import com.lanlatro.epark.trinity.home.ui.dialog.ZBOKPromptDialog;
import com.lanlatro.epark.trinity.home.ui.fragment.SubmitCompanyImageFragment;
import com.lanlatro.epark.trinity.home.ui.fragment.SubmitPersonalImageFragment;
import com.lanlatro.epark.util.AppUiUtil;

public class Authentication extends BasisActivity implements RadioGroup.OnCheckedChangeListener{

    RadioGroup rgInvoiceInput;
    ImageView question;
    FrameLayout container;
    Fragment personalFragment;
    Fragment companyFragment;
    /**
     * This transaction is created with the object and used only for the first add. checkGroup
     * replaces it with a fresh one on each switch, because a committed transaction cannot be
     * committed again.
     */
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    private ZBOKPromptDialog zbokPromptDialog;
    private ZBFailPromptDialog zbfailPromptDialog;
    BindCarInfo info;

    /**
     * The record travels under the "info" extra, and initData reads it back by the same key.
     */
    public static void to(Context context, BindCarInfo i) {
        Intent intent = new Intent(context, Authentication.class);
        intent.putExtra("info", i);
        context.startActivity(intent);
    }

    /**
     * The caller's onActivityResult sees RESULT_OK only after the success dialog's button is
     * pressed.
     */
    public static void to(Activity context, BindCarInfo i, int requestCode) {
        Intent intent = new Intent(context, Authentication.class);
        intent.putExtra("info", i);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
      // If the extra is absent this is null, and that null is copied into both fragment bundles.
      info=(BindCarInfo)getIntent().getSerializableExtra("info");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("车牌认证", this, null);
        // After a recreation the fragment manager has restored both forms; they are used again
        // instead of adding a second pair over them.
        personalFragment = getSupportFragmentManager().findFragmentByTag("personal");
        companyFragment = getSupportFragmentManager().findFragmentByTag("company");
        // Only the personal tag is tested because both fragments are added in the same
        // transaction, so after a restore either both exist or neither does.
        if (personalFragment == null) {
            personalFragment = new SubmitPersonalImageFragment();
            Bundle bundle=new Bundle();
            bundle.putSerializable("info",info);
            personalFragment.setArguments(bundle);

            companyFragment = new SubmitCompanyImageFragment();

            Bundle bundle1=new Bundle();
            bundle1.putSerializable("info",info);
            companyFragment.setArguments(bundle1);

            fragmentTransaction.add(R.id.container, personalFragment, "personal");
            fragmentTransaction.add(R.id.container, companyFragment, "company");
            // Committing now attaches both fragments at once, so the show/hide that the radio
            // check below triggers already has them in place.
            fragmentTransaction.commitNowAllowingStateLoss();
        }

        rgInvoiceInput.setOnCheckedChangeListener(this);
        // Checking the person button fires onCheckedChanged, which hides the company form. Without
        // it, both forms would be visible on top of each other.
        rgInvoiceInput.check(R.id.rb_person);
        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnlyMsgDialog("若是企业则上传营业执照（正副本皆可）\n" +
                        "若是政府机构和社会团体，则上传统一社会信用代码证书", "温馨提示", new PubDialogHelper.PubDialogListener() {
                    @Override
                    public void callBack() {
                    }
                }, false);

            }
        });

        zbokPromptDialog = new ZBOKPromptDialog(this);
        zbfailPromptDialog = new ZBFailPromptDialog(this);
        // Dialog.create() exists only from API 21, hence the version guard. On older versions the
        // dialogs are built when first shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            zbokPromptDialog.create();
            zbfailPromptDialog.create();
        }
        // On the success path the dialog closes, RESULT_OK is set for the caller, and the activity
        // ends.
        zbokPromptDialog.setButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zbokPromptDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
        // Failure only closes the dialog, leaving the user on the form to try again.
        zbfailPromptDialog.setButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zbfailPromptDialog.dismiss();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.zb_authentication_layout;
    }

    public void showZBOKPromptDialog() {
        zbokPromptDialog.show();
    }

    public void showZBFailPromptDialog() {
        zbfailPromptDialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkGroup(checkedId);
    }

    /**
     * An id matching neither case changes nothing, because the switch has no default.
     */
    private void checkGroup(int checkedId) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.rb_person:
                fragmentTransaction.show(personalFragment);
                fragmentTransaction.hide(companyFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            case R.id.rb_company:
                fragmentTransaction.show(companyFragment);
                fragmentTransaction.hide(personalFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment is tested on its own, and only one that is not hidden gets the result, so
        // a picked image reaches the form currently on screen.
        if (!personalFragment.isHidden()) {
            personalFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (!companyFragment.isHidden()) {
            companyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
