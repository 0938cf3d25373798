/*
 * Shows one page per parking order in a swipeable pager, filling in the plate, the amount, the lot
 * name and two switches from the list passed in. If an item lookup finds nothing, the page's views
 * are hidden instead. Each switch is tagged with its page position and uses the adapter as its
 * listener. The adapter passes each change on to one registered outer listener, along with that
 * index. Pages are rebuilt rather than reused whenever the data set is reported as changed.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.trinity.widget.SwitchView;
import com.lanlatro.epark.util.MathsUtil;

import java.io.Serializable;
import java.util.List;

public class FastParkLotBottomPagerAdapter extends PagerAdapter implements
        SwitchView.OnSwitchStateChangeListener, Serializable {

    Activity mActivity;
    /**
     * Held by reference and may be null, in which case getCount reports zero pages.
     */
    List<ParkingLotOrderInfo> mList;


    public FastParkLotBottomPagerAdapter(Activity context, List<ParkingLotOrderInfo> list) {

        this.mActivity = context;
        this.mList = list;
    }

    /**
     * Returns null for a null list or for a position at or past the end, which makes
     * instantiateItem fall back to hidden views.
     */
    public ParkingLotOrderInfo getItem(int position) {
        return mList != null && mList.size() > position ? mList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added by hand; the view itself is returned as the
        // page key, which isViewFromObject matches by identity.
        View v = inflater.inflate(R.layout.trinity_page_home_park_list_bottom, container, false);
        container.addView(v);

        TextView carPlate = v.findViewById(R.id.park_list_car_plate);
        TextView parkAmount = v.findViewById(R.id.park_list_park_amount);
        TextView address = v.findViewById(R.id.park_list_address);
        SwitchView lockSw = v.findViewById(R.id.park_list_lock_switch);
        SwitchView payAutoSw = v.findViewById(R.id.park_list_pay_switch);

        ParkingLotOrderInfo item = getItem(position);
        if (item != null) {
            carPlate.setText(item.carnumber != null ? item.carnumber : "");

            // Card orders show a fixed label instead of an amount; otherwise payprice is formatted
            // by MathsUtil and placed into the rmb_zh string resource.
            String payprice = item.isCard() ? "月卡畅行" : context.getString(R.string.rmb_zh,
                    MathsUtil.formatMoneyData(item.payprice));
            parkAmount.setText(payprice);

            address.setText(item.ploname != null ? item.ploname : "");
            // On only when orderlock is exactly "1"; null or any other value leaves the switch
            // off.
            lockSw.setOn("1".equals(item.orderlock));
            // Reflects a stored app setting read through ConfigInfo, so every page shows the same
            // auto-pay state whatever the order.
            payAutoSw.setOn(1 == ConfigInfo.getAutoPay(context));

            // The position is stored as a boxed Integer, which onSwitchStateChange unboxes to
            // report which order's switch moved.
            lockSw.setTag(position);
            payAutoSw.setTag(position);
            lockSw.setOnSwitchStateChangeListener(this);
            payAutoSw.setOnSwitchStateChangeListener(this);
        } else {
            carPlate.setVisibility(View.INVISIBLE);
            parkAmount.setVisibility(View.INVISIBLE);
            address.setVisibility(View.INVISIBLE);
            lockSw.setVisibility(View.INVISIBLE);
            payAutoSw.setVisibility(View.INVISIBLE);
            // With the listeners removed, the hidden switches never report changes.
            lockSw.setOnSwitchStateChangeListener(null);
            payAutoSw.setOnSwitchStateChangeListener(null);
        }

        LinearLayout liner = v.findViewById(R.id.tv_liner);
        if (liner != null) {
            // TextUtils.equals tolerates null, so the row is hidden only when the build flavor is
            // exactly "zhenjiang" and shown for every other flavor.
            if (TextUtils.equals("zhenjiang", BuildConfig.FLAVOR)) {
                liner.setVisibility(View.GONE);
            } else {
                liner.setVisibility(View.VISIBLE);
            }
        }
        return v;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // so list edits and a changed auto-pay setting are redrawn.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Only one outer listener is kept; while it is null, switch changes are dropped.
     */
    private OnSwitchStateChangeListener mOnSwitchStateChangeListener;

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener onSwitchStateChangeListener) {
        this.mOnSwitchStateChangeListener = onSwitchStateChangeListener;
    }

    @Override
    public void onSwitchStateChange(SwitchView switchView, boolean isOn) {
        if (mOnSwitchStateChangeListener != null) {
            // Only switches wired in instantiateItem reach here, and each one carries an Integer
            // position tag.
            int index = (int) switchView.getTag();
            mOnSwitchStateChangeListener.onSwitchStateChange(switchView, isOn, index);
        }
    }

    /**
     * Adds the page index to the switch event so the receiver can fetch the order with getItem.
     */
    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(SwitchView switchView, boolean isOn, int index);
    }
}
