/*
 * Tests the electronic invoice flow under Robolectric: before each test it logs in and opens
 * ElectronicInvoiceAreaActivitySub through its controller, and afterwards it stops the Backend
 * server. The tab helper finds a tab's fragment by its type argument, 1 for road orders and 2 for
 * lot orders as the tests use them, and waits until its list shows the expected number of rows, so
 * assertions only run on settled lists. Orders are ticked on a tab, next opens
 * InvoiceApplyMoreActivity, and submit confirms the application dialog. Later steps read the
 * invoice records, detail, order list and downloaded PDF that an application leaves on the server.
 */
package com.lanlatro.epark.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.invoice.ui.activity.ElectronicInvoiceAreaActivitySub;
import com.lanlatro.epark.invoice.ui.activity.ElectronicInvoiceDetailActivity_List;
import com.lanlatro.epark.invoice.ui.activity.ElectronicInvoiceRecordActivity;
import com.lanlatro.epark.invoice.ui.activity.InvoiceApplyMoreActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Backend;

/**
 * Electronic invoices against the backend stand-in, as the seed's user 13800000000, who paid road
 * orders O1003 (2025-05, 2.00) and O1006 (2025-06, 4.00, another's car) and lot order O1004 (12.00).
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    private Backend backend;
    /**
     * The controller is kept, not only the activity, so a test can drive pause and resume on the
     * same instance.
     */
    private ActivityController<ElectronicInvoiceAreaActivitySub> area;

    @Before
    public void logInAndOpen() {
        backend = Stand.backend();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Stand.logIn(host, "13800000000", "123456");
        // to() only starts the area screen from host; the activity is then built from that intent,
        // so it receives the exact extras the app passes.
        ElectronicInvoiceAreaActivitySub.to(host);
        area = Robolectric.buildActivity(ElectronicInvoiceAreaActivitySub.class, Stand.next(host)).setup();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    @Test
    public void tabsListPaidOrdersByMonthAndSumTheTicked() {
        // The road tab lists two paid orders, 2.00 and 4.00; ticking both gives a count of 2 and a
        // sum of 6.00.
        View road = tab(1, 2);
        tick(road, 0);
        tick(road, 1);
        assertEquals("2", text(road, R.id.tx_check_info_count));
        assertEquals("6.00", text(road, R.id.tx_check_info_money));

        road.findViewById(R.id.invoice_tips_tv).performClick();
        // Tapping the month label opens a picker dialog; the first NumberPicker's parent holds the
        // year wheel at child 0 and the month wheel at child 1.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(2025);
        ((NumberPicker) wheels.getChildAt(1)).setValue(5);
        // Confirming reloads the tab for 2025-05, which leaves only the 2.00 order, and the
        // earlier ticks are cleared to 0.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stand.await(() -> "2025-05".equals(text(road, R.id.invoice_tips_tv)));
        assertEquals("2.00元", text(row(tab(1, 1), 0), R.id.item_invoice_amount));
        assertEquals("0", text(road, R.id.tx_check_info_count));

        // Select-all ticks every row now listed, here only the 2.00 order.
        road.findViewById(R.id.cb_invoice_all).performClick();
        assertEquals("1", text(road, R.id.tx_check_info_count));
        assertEquals("2.00", text(road, R.id.tx_check_info_money));

        ((ViewGroup) area.get().findViewById(R.id.invoice_tab_layout)).getChildAt(1).performClick();
        assertEquals("12.00元", text(row(tab(2, 1), 0), R.id.item_invoice_amount));
    }

    @Test
    public void nextWithNothingTickedIsRefused() {
        tab(1, 2).findViewById(R.id.btn_invoice_next).performClick();
        Stand.await(() -> "未选择发票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(area.get()).getNextStartedActivity());
    }

    @Test
    public void applyingTakesTheOrdersOffTheListAndTheFormIsRemembered() {
        InvoiceApplyMoreActivity form = applyForm(tab(1, 2), 0, 1);
        assertEquals("停车费", text(form, R.id.invoice_apply_content));
        assertEquals("6.00元", text(form, R.id.invoice_apply_amont));
        fillPerson(form);
        submit(form);
        // On success the form finishes itself with RESULT_OK for its caller.
        Stand.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Pausing and resuming the area makes the road tab reload; tab(1, 0) then waits for its
        // no-data view, since both orders are now invoiced.
        area.pause().resume();
        assertEquals("0", text(tab(1, 0), R.id.tx_check_info_count));
        ((ViewGroup) area.get().findViewById(R.id.invoice_tab_layout)).getChildAt(1).performClick();
        // The next form, for the lot order, comes prefilled with the person type and the title,
        // email and phone submitted before.
        InvoiceApplyMoreActivity next = applyForm(tab(2, 1), 0);
        assertTrue(((RadioButton) next.findViewById(R.id.rb_person)).isChecked());
        assertEquals("张三", text(next, R.id.invoice_apply_title));
        assertEquals("zhangsan@example.com", text(next, R.id.invoice_apply_email));
        assertEquals("13800000000", text(next, R.id.invoice_apply_phone));

        // Starting the form directly with these arguments gives a different content line than the
        // order tabs' 停车费.
        InvoiceApplyMoreActivity.to(area.get(), 1, "4", "150.00", "R1");
        assertEquals("路边月卡", text(Stand.open(Stand.next(area.get())), R.id.invoice_apply_content));
    }

    @Test
    public void formRefusesMissingTitleTaxNumberAndEmail() {
        InvoiceApplyMoreActivity form = applyForm(tab(1, 2), 0);
        View apply = form.findViewById(R.id.invoice_apply);
        // The button starts disabled, but performClick calls its listener regardless of the
        // enabled state, so each missing field still produces its toast.
        assertFalse(apply.isEnabled());
        refused(apply, "请输入发票抬头");
        type(form, R.id.invoice_apply_title, "某某科技有限公司");
        // Fields are checked in order: title, then tax number, then email; filling address and
        // phone does not lift the email refusal.
        refused(apply, "请输入纳税人识别号");
        type(form, R.id.invoice_apply_num, "91370300MA3C000000");
        type(form, R.id.invoice_apply_address, "淄博市张店区");
        type(form, R.id.invoice_apply_phone, "13800000000");
        refused(apply, "请输入电子邮箱");
        assertFalse(apply.isEnabled());
        type(form, R.id.invoice_apply_email, "finance@example.com");
        // The button is enabled only once the email is filled as well.
        assertTrue(apply.isEnabled());
    }

    @Test
    public void anOrderInvoicedMeanwhileIsRefused() {
        View road = tab(1, 2);
        // The first form ticks row 0; that tick stays on the list, so the second call with no
        // positions still opens a form for the same order.
        InvoiceApplyMoreActivity first = applyForm(road, 0);
        InvoiceApplyMoreActivity second = applyForm(road);
        fillPerson(first);
        submit(first);
        Stand.await(first::isFinishing);
        fillPerson(second);
        submit(second);
        // The server refuses the second application because the first already invoiced the order,
        // and the form stays open.
        Stand.await(() -> "订单不可开票".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void recordsOpenTheDetailItsOrdersAndThePdf() throws Exception {
        InvoiceApplyMoreActivity form = applyForm(tab(1, 2), 0, 1);
        fillPerson(form);
        submit(form);
        Stand.await(form::isFinishing);

        area.get().findViewById(R.id.head_right_tv).performClick();
        Intent recordsIntent = Stand.next(area.get());
        assertEquals(ElectronicInvoiceRecordActivity.class.getName(), recordsIntent.getComponent().getClassName());
        Activity records = Stand.open(recordsIntent);
        RecyclerView list = ((PullToRefreshRecyclerView) records.findViewById(R.id.invoice_record_list)).getRefreshableView();
        // The record list loads asynchronously, so its first child is awaited.
        View row = Stand.await(() -> list.getChildAt(0));
        assertEquals("张三", text(row, R.id.item_record_title));
        assertEquals("6.00元", text(row, R.id.item_record_amount));
        row.performClick();
        Intent detailIntent = Stand.next(records);
        // invoiceid is taken from the intent so the PDF name can be checked below.
        String invoiceid = detailIntent.getStringExtra("invoiceid");
        Activity detail = Stand.open(detailIntent);
        Stand.await(() -> "6.00元".equals(text(detail, R.id.tx_invoice_detail_price)));
        assertEquals("张三", text(detail, R.id.tx_invoice_detail_company));
        // num2 must read 2, matching the two orders in the list checked below.
        assertEquals("2", text(detail, R.id.num2));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_detail_company_code).getVisibility());

        detail.findViewById(R.id.rl_invoiced_view).performClick();
        Intent ordersIntent = Stand.next(detail);
        assertEquals(ElectronicInvoiceDetailActivity_List.class.getName(), ordersIntent.getComponent().getClassName());
        Activity orders = Stand.open(ordersIntent);
        assertEquals(2, ((RecyclerView) orders.findViewById(R.id.invoice_orders_list)).getAdapter().getItemCount());

        // Storage permissions are granted before the download click so it goes straight to saving
        // and opening the file.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.rl_invoiced_view2).performClick();
        Intent chooser = Stand.next(detail);
        // The view intent is wrapped in a chooser; the inner intent carries the PDF type and a
        // content URI for invoice_<id>.pdf from the app's provider.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.lanlatro.epark.provider/files/invoice_" + invoiceid + ".pdf", view.getData().toString());
        File pdf = new File(detail.getExternalFilesDir(null), "invoice_" + invoiceid + ".pdf");
        // ISO-8859-1 maps each byte to one char, so the header check works on the binary file.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void theExplanationShowsTheServersText() {
        tab(1, 2).findViewById(R.id.description).performClick();
        // Other dialogs may be shown first, so the lookup returns null until the latest dialog is
        // a PromptDialog and Stand.await keeps polling.
        AlertDialog prompt = Stand.await(() -> ShadowDialog.getLatestDialog() instanceof PubDialogHelper.PromptDialog
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        TextView message = prompt.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("1. 可对近一年内已支付的订单开具电子发票"));
    }

    /** The view of the area's tab of this order type once its list shows this many rows. */
    private View tab(int type, int rows) {
        return Stand.await(() -> {
            for (Fragment f : area.get().getSupportFragmentManager().getFragments()) {
                View v = f.getView();
                // Fragments with no view yet, or of another order type, are skipped.
                if (v == null || f.getArguments().getInt("type") != type) continue;
                RecyclerView list = ((PullToRefreshRecyclerView) v.findViewById(R.id.ptr_invoice)).getRefreshableView();
                // rows 0 means waiting for the no-data view; otherwise both the adapter count and
                // the laid-out child count must match, so row() can reach every row by getChildAt.
                boolean shown = rows == 0 ? v.findViewById(R.id.invoice_no_data).getVisibility() == View.VISIBLE
                        : list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
                if (shown) return v;
            }
            // null keeps Stand.await polling until a matching tab has settled.
            return null;
        });
    }

    private static View row(View tab, int position) {
        // getChildAt counts laid-out children, which matches adapter positions only while every
        // row fits on screen, as with these few orders.
        return ((PullToRefreshRecyclerView) tab.findViewById(R.id.ptr_invoice)).getRefreshableView().getChildAt(position);
    }

    private static void tick(View tab, int position) {
        row(tab, position).findViewById(R.id.item_invoice_cb).performClick();
    }

    /** Ticks these rows and opens the form that "next" starts. */
    private InvoiceApplyMoreActivity applyForm(View tab, int... positions) {
        // With no positions nothing new is ticked, and ticks already on the tab are used.
        for (int p : positions) tick(tab, p);
        tab.findViewById(R.id.btn_invoice_next).performClick();
        // The intent is read from the area activity, since the tab fragments start the form
        // through their host.
        return Stand.open(Stand.next(area.get()));
    }

    private static void fillPerson(Activity form) {
        form.findViewById(R.id.rb_person).performClick();
        type(form, R.id.invoice_apply_title, "张三");
        type(form, R.id.invoice_apply_email, "zhangsan@example.com");
        type(form, R.id.invoice_apply_phone, "13800000000");
    }

    /** Applies and confirms the dialog. */
    private static void submit(Activity form) {
        form.findViewById(R.id.invoice_apply).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog must show the typed title before it is accepted.
        assertTrue(((TextView) confirm.findViewById(R.id.invoice_confirm_text)).getText().toString().contains("发票抬头：张三"));
        confirm.findViewById(R.id.invoice_confirm_ok).performClick();
    }

    private static void refused(View apply, String msg) {
        apply.performClick();
        // The toast is awaited because validation may post it after the click returns.
        Stand.await(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View find(View root, Class<?> cls) {
        // Depth-first search that checks root itself first and returns the first match, or null
        // when none is found.
        if (cls.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
