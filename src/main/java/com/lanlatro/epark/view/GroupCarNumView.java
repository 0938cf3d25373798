/*
 * Builds all eight slot views in the constructor and keeps them. count (7 or 8) limits reading,
 * filling and the full check, while the array length only limits clearing and highlighting. index
 * is the next slot to fill. It may equal count, which means every slot after the province is
 * filled. Tapping a slot moves index there and turns on focus, which is what makes the current
 * slot show in highlight colour.
 */
package com.lanlatro.epark.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.BuildConfig;

/**
 * The plate as a row of one-character slots: the province first (the flavour's until set), 7 slots
 * in all, 8 for a new-energy plate. Typed characters fill the selected slot and move on; the
 * province is only replaced, never deleted.
 */
public class GroupCarNumView extends LinearLayout {

    public interface IGroupCarNumClick {
        void onClickNum(int index);
    }

    private final TextView[] slots = new TextView[8];
    private int count = 7;
    private int index = 1;
    private boolean focus;
    private IGroupCarNumClick carNumClick;

    public GroupCarNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < slots.length; i++) {
            final int n = i;
            TextView slot = new TextView(context);
            slot.setGravity(Gravity.CENTER);
            slot.setTextSize(18);
            slot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping slot 0 points the cursor at the province, so the next setContent
                    // replaces it.
                    index = n;
                    focus = true;
                    select();
                    if (carNumClick != null) {
                        carNumClick.onClickNum(n);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(2, 0, 2, 0);
            addView(slot, lp);
            slots[i] = slot;
        }
        // Until setFirstContent runs, the first slot holds the value set for the build.
        slots[0].setText(BuildConfig.CityAbbreviation);
        slots[7].setVisibility(GONE);
        select();
    }

    /**
     * Puts the province in the first slot; the cursor goes to the second, shown when focus is true.
     */
    public void setFirstContent(String province, boolean focus) {
        slots[0].setText(province);
        index = 1;
        this.focus = focus;
        select();
    }

    public void setCarNumClick(IGroupCarNumClick carNumClick) {
        this.carNumClick = carNumClick;
    }

    /**
     * true: new-energy plate (8 characters).
     */
    public void setOnChecked(boolean energy) {
        count = energy ? 8 : 7;
        slots[7].setVisibility(energy ? VISIBLE : GONE);
        if (!energy) {
            slots[7].setText("");
            // Going from 8 slots back to 7 with the cursor at 8 pulls it to 7, just past the last
            // visible slot.
            index = Math.min(index, count);
        }
        select();
    }

    /**
     * Empties all slots but the province.
     */
    public void clear() {
        for (int i = 1; i < slots.length; i++) {
            slots[i].setText("");
        }
        index = 1;
        select();
    }

    public String getAllNums() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(slots[i].getText());
        }
        return sb.toString();
    }

    public void setContent(String text) {
        if (index < count) {
            // With index 6 of 7 this fills slot 6 and moves to 7, and later calls do nothing until
            // a delete.
            slots[index++].setText(text);
            select();
        }
    }

    public void delete() {
        // Step back when past the end, or when the current slot is empty and later than slot 1.
        // For example, with all 7 filled, index 7 becomes 6 and slot 6 is cleared; with index 3
        // empty, slot 2 is cleared. At index 1 the cursor stays put.
        if (index >= count || (index > 1 && slots[index].length() == 0)) {
            index--;
        }
        // With the cursor on slot 0 (after a tap) nothing is cleared, so the province survives any
        // number of deletes.
        if (index > 0) {
            slots[index].setText("");
        }
        select();
    }

    /**
     * The province slot counts too, so a plate is full only when all count slots hold text.
     */
    public boolean isFull() {
        for (int i = 0; i < count; i++) {
            if (slots[i].length() == 0) {
                return false;
            }
        }
        return true;
    }

    private void select() {
        for (int i = 0; i < slots.length; i++) {
            // Without focus no slot is highlighted, even though index still moves.
            slots[i].setBackgroundColor(focus && i == index ? Color.parseColor("#FF1E88E5") : Color.parseColor("#FFEDEFF2"));
        }
    }
}
