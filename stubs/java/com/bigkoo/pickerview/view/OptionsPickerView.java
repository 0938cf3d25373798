// Stand-in for Android-PickerView (bigkoo): a one-column picker shown as a dialog; rows show
// IPickerViewData.getPickerViewText() (else the item's text), submit reports the chosen row.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String cancelText;
    private final String submitText;
    private final boolean outSideCancelable;
    private String title;
    private CharSequence[] items = new CharSequence[0];
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String cancelText,
                             String submitText, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.outSideCancelable = outSideCancelable;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setPicker(List<?> options) {
        items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            Object item = options.get(i);
            items[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
    }

    public void setSelectOptions(int option) {
        selected = option;
    }

    /**
     * Always opens an AlertDialog; the library lays the picker over the activity's content unless
     * it was built as a dialog.
     */
    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = which;
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onOptionsSelect(selected, 0, 0, dialog.getButton(which));
            }
        });
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}
