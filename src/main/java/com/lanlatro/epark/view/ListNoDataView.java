package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * What a list shows in place of its rows: "no data" (with the screen's own button, if it set one)
 * or a failure with a reload button.
 */
public class ListNoDataView extends LinearLayout {
    private final TextView mText;
    private final Button mBtnEmpty;
    private String mBtnText;
    private OnClickListener mBtnListener;

    public ListNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_list_no_data, this);
        mText = findViewById(R.id.list_no_data_text);
        mBtnEmpty = findViewById(R.id.list_no_data_btn);
    }

    public Button getBtnEmpty() {
        return mBtnEmpty;
    }

    /**
     * The button that the "no data" state shows.
     */
    public void setBtnClick(String text, OnClickListener listener) {
        mBtnText = text;
        mBtnListener = listener;
        setButton(text, listener);
    }

    public void showNoData() {
        mText.setText(R.string.list_no_data);
        setButton(mBtnText, mBtnListener);
    }

    public void showFail(String msg, OnClickListener reload) {
        mText.setText(msg);
        setButton(getContext().getString(R.string.list_reload), reload);
    }

    private void setButton(String text, OnClickListener listener) {
        mBtnEmpty.setText(text);
        mBtnEmpty.setOnClickListener(listener);
        mBtnEmpty.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
