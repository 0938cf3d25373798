/*
 * Builds a confirmation dialog that lists the invoice fields as "label：value" lines in a fixed
 * order and leaves out empty ones. The constructor sets the title and layout and makes cancel
 * dismiss. show fills the text and attaches the caller's confirm listener each time it is called.
 */
package com.lanlatro.epark.invoice.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * Shows the filled-in invoice data (empty fields left out) before it is sent.
 */
public class InvoiceConfirmDialog extends Dialog {

    public InvoiceConfirmDialog(Activity activity) {
        super(activity);
        setTitle("请确认发票信息");
        setContentView(R.layout.hz_dialog_invoice_confirm);
        findViewById(R.id.invoice_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only cancel dismisses by itself; the confirm listener decides whether the dialog closes. The
     * amount is formatted with rmb_zh before the empty check, so that check sees the formatted
     * text rather than the raw amount. trim drops the newline left after the last line.
     */
    public void show(String invoiceType, String title, String num, String address, String content, String amount, String email,
                     String phone, String khhname, String khhaccount, View.OnClickListener onConfirm) {
        StringBuilder text = new StringBuilder();
        line(text, "发票类型", invoiceType);
        line(text, "发票抬头", title);
        line(text, "纳税人识别号", num);
        line(text, "地址", address);
        line(text, "开户行", khhname);
        line(text, "开户账号", khhaccount);
        line(text, "发票内容", content);
        line(text, "发票金额", getContext().getString(R.string.rmb_zh, amount));
        line(text, "电子邮箱", email);
        line(text, "联系电话", phone);
        ((TextView) findViewById(R.id.invoice_confirm_text)).setText(text.toString().trim());
        findViewById(R.id.invoice_confirm_ok).setOnClickListener(onConfirm);
        show();
    }

    /**
     * Null or empty values are skipped through TextUtils.isEmpty, and each kept line ends with
     * '\n'.
     */
    private static void line(StringBuilder text, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            text.append(label).append("：").append(value).append('\n');
        }
    }
}
