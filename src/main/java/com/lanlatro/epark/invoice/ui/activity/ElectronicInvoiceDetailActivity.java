/*
 * Shows one invoice's details and lets the user open its PDF. initData reads the invoice id from
 * the "invoiceid" extra and registers with the RX bus. initView asks the presenter for the detail,
 * and setSuccData fills the fields and keeps the invoice and its order list. Tapping
 * rlInvoicedView opens the order list screen, while tapping rlInvoicedView2 runs the storage
 * permission check; once permission is held, downPdf starts a DownPdfManager download. The PDF
 * opens either when startDownFile returns an existing file or when a path arrives on the
 * RX_PDF_DOWNED bus tag.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.invoice.entity.InvoiceDetail;
import com.lanlatro.epark.invoice.entity.InvoiceDetailEntity;
import com.lanlatro.epark.invoice.entity.InvoiceOrders;
import com.lanlatro.epark.invoice.interfaces.ElectronicInvoiceDetailContract;
import com.lanlatro.epark.invoice.model.ElectronicInvoiceDetailModel;
import com.lanlatro.epark.invoice.presenter.ElectronicInvoiceDetailPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.DateDeserializer;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.util.down.DownPdfManager;

import java.io.File;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;

public class ElectronicInvoiceDetailActivity extends BasisActivity<ElectronicInvoiceDetailPresenter> implements View.OnClickListener, ElectronicInvoiceDetailContract.IViewSub {
    /**
     * Bus tag on which getPdfInfo receives a downloaded file's path; an empty path is treated as a
     * failed download.
     */
    public static final String RX_PDF_DOWNED = "RX_PDF_DOWNED";
    Button btnDetailState;
    RelativeLayout rlInvoicedView;
    RelativeLayout rlInvoicedView2;
    TextView txDetailEmail;
    TextView txDetailCompany;
    TextView txDetailContent;
    TextView txDetailPrice;
    TextView txDetailApplyTime;
    TextView num1;
    TextView num2;
    TextView invoice_input_tips;
    View ll_detail_company_code;
    TextView tx_invoice_detail_code;

    /**
     * Invoice part of the last detail response. It is null until setSuccData runs, and downPdf
     * returns early while it is null.
     */
    private InvoiceDetailEntity resInvoiceDetailEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_invoice_detail_jdz;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ElectronicInvoiceDetailPresenter(this, this, new ElectronicInvoiceDetailModel());
    }

    /**
     * Invoice id from the launching intent, used both for the detail request and as the id given
     * to DownPdfManager.
     */
    private String invoiceid;
    @Override
    protected void initData() {
        invoiceid = this.getIntent().getStringExtra("invoiceid");
        initRxbus();
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("发票详情 ", this, this);
        initPtr();
        mPresenter.reqMebInvoiceDetail(invoiceid);
        rlInvoicedView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both taps do nothing until setSuccData has stored a non-null order list, so they
                // cannot act before the detail has arrived.
                if (invoiceOrders != null) {
                    ElectronicInvoiceDetailActivityPermissionsDispatcher.getPermissionWithCheck(ElectronicInvoiceDetailActivity.this);
                }
            }
        });
        rlInvoicedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (invoiceOrders != null)
                    ElectronicInvoiceDetailActivity_List.to(ElectronicInvoiceDetailActivity.this, invoiceOrders);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    /**
     * Order list of the last detail response. Its size is shown in num2, and the whole list is
     * passed to the order list screen.
     */
    List <InvoiceOrders>invoiceOrders;
    @Override
    public void setSuccData(InvoiceDetail  detail) {
        // Both fields are replaced on every response. If the invoice is null, no view is updated
        // at all.
        resInvoiceDetailEntity=detail.invoice;
        invoiceOrders=detail.invoiceOrders;
        if (resInvoiceDetailEntity != null) {
            btnDetailState.setVisibility(View.VISIBLE);
            btnDetailState.setText(resInvoiceDetailEntity.getInvoiceStatStr());
            txDetailEmail.setText(resInvoiceDetailEntity.getEmail());
            txDetailCompany.setText(resInvoiceDetailEntity.getTitle());
            txDetailContent.setText(resInvoiceDetailEntity.getContent());
            // num1 is fixed at "1" while num2 shows the order count; for example, three orders
            // show "3".
            num1.setText("1");
            num2.setText(invoiceOrders.size()+"");
            // The amount is formatted by MathsUtil and then suffixed with 元.
            txDetailPrice.setText(MathsUtil.formatMoneyData(resInvoiceDetailEntity.getAmount()).concat("元"));
            // createtime arrives as a string and is parsed as a long. A non-numeric value is only
            // logged, leaving the apply time text unchanged.
            try {
                txDetailApplyTime.setText(DateDeserializer.longDateToStr3(Long.valueOf(resInvoiceDetailEntity.getCreatetime())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The code row is shown only when an invoice code is present and hidden otherwise, so
            // an earlier value is never left showing.
            if(!TextUtils.isEmpty(resInvoiceDetailEntity.getInvoicecode())){
                ll_detail_company_code.setVisibility(View.VISIBLE);
                tx_invoice_detail_code.setText(resInvoiceDetailEntity.getInvoicecode());
            }else{
                ll_detail_company_code.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The loading indicator is dismissed in both outcomes, before the file is opened or the
     * failure message is shown.
     */
    @RxBusReact(clazz = String.class, tag = RX_PDF_DOWNED)
    public void getPdfInfo(String path) {
        dismissLoading();
        if (!TextUtils.isEmpty(path)) {
            openPdf(this, new File(path));
        } else {
            showMsg("下载失败");
        }
    }


    /**
     * Does nothing for a null or nonexistent file, so a path that points at no file opens nothing
     * and shows no message.
     */
    public void openPdf(Context context, File file) {
        if ( file!=null&&file.exists()) {
            Intent intent = getPdfFileIntent(context,file);
            startActivity(intent);
        }
    }


    public Intent getPdfFileIntent( Context context,File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/pdf");
        return Intent.createChooser(intent, "Open File");
    }

    /**
     * Reached from the dispatcher once both storage permissions are held or granted; it starts the
     * download.
     */
    void getPermission() {
        TagUtil.showLogDebug("permi---getPermission");
        downPdf();
    }


    /**
     * Continues straight to the system request without showing the user any rationale.
     */
    void showRationaleForCallPhone( PermissionRequest request) {
        TagUtil.showLogDebug("permi---showRationaleForCallPhone");
        request.proceed();
    }


    /**
     * Only logs, so after a denial nothing is downloaded or opened.
     */
    void showDeniedForCallPhone() {
        TagUtil.showLogDebug("permishow--showDeniedForCallPhone");
    }


    /**
     * Only logs; the PDF stays unopened when the user has chosen not to be asked again.
     */
    void showNeverAskForPhoneCall() {
        TagUtil.showLogDebug("permi---showNeverAskForPhoneCall");
    }


    /**
     * Results go to the dispatcher, which acts only on its own request code and calls
     * getPermission on grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ElectronicInvoiceDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Returns without a word when there is no id, no loaded invoice or no PDF URL. If
     * startDownFile returns a file that exists, it is opened at once; otherwise nothing is opened
     * here.
     */
    private void downPdf() {
        if (TextUtils.isEmpty(invoiceid) || resInvoiceDetailEntity == null || resInvoiceDetailEntity.getPdfurl() == null)
            return;
        String pdfurl = resInvoiceDetailEntity.getPdfurl();
        File file = new DownPdfManager(invoiceid, pdfurl).startDownFile(this, this);
        if (file != null && file.exists()) {
            openPdf(this, file);
        }

    }

    private void initPtr() {

    }


}
