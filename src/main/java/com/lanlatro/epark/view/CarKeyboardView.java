package com.lanlatro.epark.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plate keyboard: provinces for slot 0, letters for slot 1, letters and digits after that, with
 * delete and confirm keys. It starts at slot 1 (the province is preset) and follows the slot as
 * keys are typed or deleted.
 */
public class CarKeyboardView extends LinearLayout {

    public interface OnTextListener {
        void onText(String text);

        void onSure();

        void onDelete();
    }

    private static final String PROVINCES = "京沪浙苏粤鲁晋冀豫川渝辽吉黑皖鄂湘赣闽陕甘宁蒙津贵云桂琼青新藏";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";

    private OnTextListener listener;
    private int index;

    public CarKeyboardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#FFEDEFF2"));
        // Slot 1 is the first keyboard shown, so the letter keys come up first.
        setKeyboard(1);
    }

    public void setOnTextItemOnClickListener(OnTextListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the keys for the plate slot at index.
     */
    public void setKeyboard(int index) {
        this.index = index;
        // Old rows are removed first; without this each keyboard would stack below the last one.
        removeAllViews();
        // Slot 0 gets 31 province keys in 4 rows. Slot 1 gets 24 letters in rows of 10, 10 and 4.
        // Every later slot gets 34 digit and letter keys in 4 rows.
        String keys = index == 0 ? PROVINCES : index == 1 ? LETTERS : DIGITS + LETTERS;
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            // A short last row splits its width among fewer keys, so those keys come out wider.
            if (i % 10 == 0) {
                row = addRow();
            }
            final String key = keys.substring(i, i + 1);
            addKey(row, key, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onText(key);
                    }
                    // The field is read at click time, not captured, and has no upper limit, so
                    // after the last slot the digit and letter keyboard just keeps being rebuilt.
                    setKeyboard(CarKeyboardView.this.index + 1);
                }
            });
        }
        row = addRow();
        addKey(row, "删除", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete();
                }
                // The slot never drops below 1, so the province keys come back only through an
                // outside call to setKeyboard(0).
                setKeyboard(Math.max(1, CarKeyboardView.this.index - 1));
            }
        });
        addKey(row, "确定", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        // 44 dp in pixels; on a density-3 screen that is 132 px.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        return row;
    }

    private void addKey(LinearLayout row, String text, OnClickListener click) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setBackgroundColor(Color.WHITE);
        key.setOnClickListener(click);
        // Zero width with weight 1 gives every key in the row an equal share.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        lp.setMargins(2, 2, 2, 2);
        row.addView(key, lp);
    }
}
